/*
 * A LinearLayout that inflates a search box above a refreshable list with an empty-state view, and
 * binds those children through ButterKnife. Text changes reach performSearch through a 300 ms
 * debounced Rx stream. loadWithParams must be called first with a DataProvider and a parameter
 * map, or performSearch throws. Each search writes the box's current text into that shared map
 * under queryKey, reconfigures the SwipeRefreshview with the task and map, and refreshes. On
 * completion of a first page, the return code decides whether the list or the empty view is shown.
 */
package com.cs.insure.activity.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cs.android.data.DataProvider;
import com.cs.common.listener.SearchTextWatcher;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SearchView extends LinearLayout {

    /**
     * Stays null until loadWithParams; performSearch refuses to run without it.
     */
    private DataProvider task;
    /**
     * Stored by reference, so the caller's own map receives the query entry on every search.
     */
    Map<String, Object> extraParams;
    String queryKey = "q";//default query key is "q",this can change by user
    //控制显示toast
    private boolean showToast = true;

    private boolean showSearch = true;//显示搜索框

    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.delete)
    ImageView delete;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.waiting)
    ProgressBar waiting;
    @Bind(R.id.toast)
    TextView toast;
    @Bind(R.id.other_layout)
    LinearLayout otherLayout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.empty_image)
    ImageView emptyImage;
    @Bind(R.id.empty_text)
    TextView emptyText;
    @Bind(R.id.empty_btn)
    TextView emptyBtn;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshview swipeRefresh;
    @Bind(R.id.search_layout)
    LinearLayout searchLayout;
    /**
     * Read from resources in initView before setupListeners applies it as the search box hint.
     */
    private String hintText;
    /**
     * Still null when setupListeners runs from the constructor, so a listener takes effect only
     * through setOnItemClickListener.
     */
    private FlexibleAdapter.OnItemClickListener itemClickListener;
    /**
     * Consulted only for first-page results with return code 20000.
     */
    private NoDataTextProvider noDataTextProvider;


    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    private void initView(Context context) {

        // Inflating with this view as the root attaches the layout's children here, so the
        // returned view is this SearchView itself.
        View view = View.inflate(context, R.layout.activity_insure_company, this);
        // Must run before setupListeners, which uses swipeRefresh, search and delete.
        ButterKnife.bind(view);
        hintText = context.getString(R.string.hint_search_company);
        setupListeners();
    }

    /**
     * 开始加载数据
     *
     * @param task        任务
     * @param extraParams 参数
     */
    public void loadWithParams(DataProvider task, Map<String, Object> extraParams) {
        // Both values must be set before the first performSearch, which throws if either is null.
        this.task = task;
        this.extraParams = extraParams;
        // Starts the first load using whatever text the search box holds.
        performSearch("");
    }


    public void setOtherView(View otherView) {
        // Clearing first keeps at most the single view just passed inside otherLayout.
        this.otherLayout.removeAllViews();
        otherLayout.addView(otherView);
    }

    public SwipeRefreshview getSwipeRefresh() {
        return swipeRefresh;
    }

    public LinearLayout getOtherLayout() {
        return otherLayout;
    }

    public EditText getSearch() {
        return search;
    }

    public RecyclerView getRecyclerView() {
        return recyclerview;
    }

    protected void setupListeners() {
        swipeRefresh.setAdapter(recyclerview);
        // The watcher is given both the delete icon and the search box.
        final SearchTextWatcher searchWatcher = new SearchTextWatcher(delete, search);
        search.addTextChangedListener(searchWatcher);
        search.setHint(hintText);
        // Called from the constructor, this registers a null listener; setOnItemClickListener
        // registers the real one later.
        swipeRefresh.getAdapter().initializeListeners(itemClickListener);

        // reload the list when the search text changes
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // The callback is installed once, on subscription, and pushes every text change
                // into the stream, which never completes.
                searchWatcher.setTextChangeCallback(new SearchTextWatcher.TextChangeCallback() {
                    @Override
                    public void onTextChanged(String text) {
                        subscriber.onNext(text);
                    }
                });
            }
        }).debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String o) {
                        performSearch(o);
                    }
                });

    }


    private void performSearch(String text) {
        // Throws if loadWithParams has not been called yet. The message names what is missing:
        // with only the task null it reads "  task is null".
        if (extraParams == null || task == null) {
            String s1 = extraParams == null ? "params is null " : "  ";
            String s2 = task == null ? "task is null" : " ";
            throw new NullPointerException(s1 + s2);
        }
        // The query comes from the box itself, not from the argument.
        String key = search.getText().toString();
        // Overwrites the previous value under the same key. After setQueryKey changes the key, an
        // entry under the old key stays in the map.
        extraParams.put(queryKey, key);

        // A fresh Builder is configured on every search, and the current showToast value is
        // applied each time.
        swipeRefresh
                .configure(new SwipeRefreshview
                        .Builder()
                        .setTask(task)
                        .setParams(extraParams))
                .setShowToast(showToast);


        swipeRefresh.refresh();
        // Each search replaces the completion listener with a new one.
        swipeRefresh.setCompleteListener(new SwipeRefreshview.CompleteListener() {
            @Override
            public void onComplete(int retCode, String retMsg, boolean isLoadMore) {
                try {
                    // On a next page (isLoadMore true), the visibility of the list and the empty
                    // view is left as it was.
                    if (!isLoadMore) {
                        // no data
                        if (retCode == 20000) {
                            if (noDataTextProvider != null) {
                                if (noDataTextProvider.getNoDataText() != null) {
                                    emptyText.setText(noDataTextProvider.getNoDataText());
                                } else {
                                    emptyText.setText(retMsg == null ? "" : retMsg);
                                }
                            } else {
                                emptyText.setText(retMsg == null ? "" : retMsg);
                            }
                            emptyView.setVisibility(VISIBLE);
                            recyclerview.setVisibility(GONE);
                        } else if (retCode != 0) {
                            emptyText.setText(retMsg == null ? "" : retMsg);
                            emptyView.setVisibility(VISIBLE);
                            recyclerview.setVisibility(GONE);
                        } else {
                            emptyView.setVisibility(GONE);

                            recyclerview.setVisibility(VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replaces the default hint that setupListeners set from resources.
     */
    public void setHint(String hint) {
        search.setHint(hint);
    }

    /**
     * 设置查询的key
     *
     * @param key key
     */
    public void setQueryKey(String key) {
        // Takes effect on the next performSearch, which writes the query under this key.
        queryKey = key;
    }

    public void setOnItemClickListener(FlexibleAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        // Registers again on the existing adapter, because the constructor could only pass null.
        swipeRefresh.getAdapter().initializeListeners(itemClickListener);
    }

    public TextView getEmptyText() {
        return emptyText;
    }

    public TextView getEmptyBtn() {
        return emptyBtn;
    }

    public ImageView getEmptyImage() {
        return emptyImage;
    }

    public LinearLayout getEmptyView() {
        return emptyView;
    }

    public void setOnNoDataTxtListener(NoDataTextProvider noDataTxtListener) {
        this.noDataTextProvider = noDataTxtListener;
    }

    /**
     * Read only when performSearch configures the list, so it affects the next search.
     */
    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    public void setShowSearch(boolean showSearch) {
        this.showSearch = showSearch;

        // Only searchLayout is toggled. Searching by text still works if its text changes in code.
        if (this.showSearch) {
            searchLayout.setVisibility(VISIBLE);
        } else {
            searchLayout.setVisibility(GONE);
        }
    }

    public LinearLayout getSearchLayout() {
        return searchLayout;
    }

    public LinearLayout getLlSearch() {
        return llSearch;
    }

    public interface NoDataTextProvider {

        /**
         * A null return makes the view fall back to the server's message.
         */
        SpannableString getNoDataText();
    }
}
