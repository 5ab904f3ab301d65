/*
 * Provides a reusable search screen: the user enters a keyword, a request built by the subclass is
 * sent, and matches fill a result list while past keywords appear as a history list. doSearch
 * combines createParams, getParamKey and createRequest to send a DataRequest; success fills
 * resultAdapter from the response's "items", saves the keyword and calls onSearchResult, while
 * failure switches to the empty view. History is kept in a HistoryDao per type and is active only
 * when a subclass returns something other than -1 from getType. The result list, empty view and
 * history panel share one area, and showHistory, showEmptyState and showResults decide which of
 * them is visible.
 */
package com.cs.insure.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cs.android.data.DataProvider;
import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.listener.SearchTextWatcher;
import com.cs.common.loading.DataRequest;
import com.cs.common.loading.LoadingHandler;
import com.cs.common.util.ToastUtil;
import com.cs.insure.R;
import com.cs.insure.adapter.item.RiskCompanyItem2;
import com.cs.insure.db.HistoryDao;
import com.cs.insure.entity.History;
import com.cs.insure.utils.StatusBarUtil;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseMapSearchActivity<T, Item extends AbstractFlexibleItem> extends BaseActivity {

    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.delete)
    ImageView delete;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.empty_text)
    TextView emptyText;
    @Bind(R.id.empty_view)
    LinearLayout mEmptyView;
    @Bind(R.id.empty_image)
    ImageView emptyImg;
    @Bind(R.id.ll_search_list)
    LinearLayout searchHistory;
    @Bind(R.id.tv_title_history)
    TextView title;
    @Bind(R.id.tv_title_clear)
    TextView titleClear;
    @Bind(R.id.history_recyclerView)
    RecyclerView mHistoryRecyclerView;
    ItemAdapter<Item> resultAdapter;
    ItemAdapter<RiskCompanyItem2> historyAdapter;
    /**
     * Created in the constructor with this activity as its context, so it exists before onCreate
     * and before any history is read or written.
     */
    private HistoryDao historyStore;

    public BaseMapSearchActivity() {
        this.historyStore = new HistoryDao(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_map_search);
        // initViews dereferences the bound views, so the layout has to be set before it runs.
        this.initViews();
    }

    protected void initViews() {
        SearchTextWatcher watcher = new SearchTextWatcher(delete, search);
        search.addTextChangedListener(watcher);
        String hint;
        // getHint is called twice here, so an override should return the same value each time.
        if (getHint() != null)
            hint = getHint();
        else
            hint = getString(R.string.hint_search_company);
        search.setHint(hint);
        historyAdapter = new ItemAdapter<>(this);
        mHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mHistoryRecyclerView.setAdapter(historyAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new ItemAdapter<>(this);
        // a screen that implements OnItemClickListener is told of taps on its results
        resultAdapter.initializeListeners(this);
        mRecyclerView.setAdapter(resultAdapter);

        setStatusBarColor(R.color.alpha);
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, R.color.white);

        // On opening, stored keywords for the type are shown at once; with none, the result list
        // and empty view are shown instead.
        refreshHistory();

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() { //搜索键监听事件
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Every editor action is reported as handled, so keys other than search are
                // consumed and do nothing.
                return true;
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.setText("");
                refreshHistory();
            }
        });

        historyAdapter.initializeListeners(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                // A tapped history entry fills the box and searches directly, skipping search()'s
                // empty-text check and keyboard hiding.
                RiskCompanyItem2 item = historyAdapter.getItem(position);
                if (item != null) {
                    search.setText(item.getHistory().getName());
                    doSearch(item.getHistory().getName());
                }
                return false;
            }
        });
        titleClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistory();
            }
        });

        emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEmptyTextClick();
            }
        });
    }

    /**
     * Hook for subclasses; by default a tap on the empty text does nothing.
     */
    public void onEmptyTextClick() {

    }

    /**
     * From Lollipop the colour is set directly on the window; on KitKat only the
     * translucent-status flag is added to the window attributes and the colour is not used; below
     * KitKat nothing happens.
     */
    public void setStatusBarColor(int statusBarColorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setFitsSystemWindows(false);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, statusBarColorId));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags = attributes.flags | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }

    /**
     * Without a type nothing is deleted. With one, the stored rows and the list are cleared and
     * the panel is hidden, but the result list is not made visible here.
     */
    public void clearHistory() {
        if (hasType()) {
            historyStore.deleteByType(getType());
            historyAdapter.clear();
            historyAdapter.notifyDataSetChanged();
            searchHistory.setVisibility(View.GONE);
        }
    }

    /**
     * The list is rebuilt from the store each time, and a null list counts as empty. For example,
     * three stored entries give three RiskCompanyItem2 rows, the panel is shown, and the results
     * and empty view are hidden.
     */
    public void refreshHistory() {
        if (hasType()) {
            List<History> history = getHistory(getType());

            int size = history != null ? history.size() : 0;
            if (size > 0) {
                historyAdapter.clear();
                for (int i = 0; i < history.size(); i++) {
                    History id = history.get(i);
                    historyAdapter.addItem(new RiskCompanyItem2(id));
                }
                historyAdapter.notifyDataSetChanged();
                showHistory(true);
            } else {
                showHistory(false);
            }
        }
    }

    /**
     * An empty key adds no keyword parameter, so the request carries only what createParams
     * supplied. For key "abc" with no getParamKey override, params gets "q" → "abc".
     */
    public void doSearch(String key) {
        // 请求的参数，转换为 Map
        Map<String, Object> params = this.createParams();
        if (key.equals("")) {
        } else {
            // q present keyword
            if (getParamKey() != null) {
                params.put(this.getParamKey(), key);
            } else {
                params.put("q", key);
            }
        }

        // 发送请求
        DataRequest dataRequest = new DataRequest(this);
        //显示加载动画
        dataRequest.setLoadingConfig(new LoadingHandler.LoadingConfig().setShowLoading(true));
        dataRequest.setRequest(params, createRequest());
        dataRequest.send(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                // 请求成功的回调，根据不同的 key 取得对应的数据
                List<T> results = (List<T>) data.get(getListKey());
                List<Item> items = new ArrayList<>();
                // Without "items" the previous results stay in the adapter and items stays an
                // empty list, yet the list is still shown and the keyword saved.
                if (data.containsKey("items")) {
                    items = (ArrayList<Item>) data.get("items");
                    resultAdapter.clear();
                    resultAdapter.addItems(0, items);
                    resultAdapter.notifyDataSetChanged();
                }

                showResults(true);
                // The saved keyword is read from the text box rather than from key; a history tap
                // sets the box before searching, so both match.
                saveHistory();
                onSearchResult(results, items);
            }

            @Override
            public void onFailure(Map<String, Object> data) {
                // 请求失败的回调
                if (data.containsKey("ret")) {
                    // Without a "ret" entry the failure changes nothing on screen.
                    int ret = Integer.parseInt(data.get("ret").toString());
                    showEmptyState(true);
                    if (ret == 20000) {
                        // A return of -1 from these hooks keeps the layout's own image visibility,
                        // text colour or message; only code 20000 uses them.
                        if (getEmptyImageVisibility() != -1)
                            emptyImg.setVisibility(getEmptyImageVisibility());
                        if (getEmptyTextColor() != -1)
                            emptyText.setTextColor(getEmptyTextColor());
                        if (getEmptyMessage() != null)
                            emptyText.setText(getEmptyMessage());
                        else {
                            // The server's "msg" is preferred, and the built-in fallback text is
                            // used when it is absent.
                            String msg = data.containsKey("msg") ? data.get("msg").toString() : "没有相关数据";
                            emptyText.setText(msg);
                        }
                    } else {
                        String msg = data.get("msg") != null ? data.get("msg").toString() : "没有相关数据";
                        emptyText.setText(msg);
                    }
                }
            }
        });
    }

    /**
     * For true, only the history panel is visible. For false, the panel is hidden and both the
     * result list and the empty view become visible.
     */
    private void showHistory(boolean value) {
        mRecyclerView.setVisibility(value ? View.GONE : View.VISIBLE);
        mEmptyView.setVisibility(value ? View.GONE : View.VISIBLE);
        searchHistory.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    /**
     * For true, only the empty view is visible; for false, the list and history panel return and
     * the empty view is hidden.
     */
    private void showEmptyState(boolean b) {
        mRecyclerView.setVisibility(b ? View.GONE : View.VISIBLE);
        mEmptyView.setVisibility(b ? View.VISIBLE : View.GONE);
        searchHistory.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    /**
     * The empty view is hidden in both cases, and true and false swap the list with the history
     * panel.
     */
    public void showResults(boolean b) {
        mRecyclerView.setVisibility(b ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(View.GONE);
        searchHistory.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.search_btn)
    public void search() {
        // Only an exactly empty string is refused, so spaces alone still start a search.
        String key = search.getText().toString();
        //TODO 合并成一个 if
        if (key.equals("")) {
            ToastUtil.show(getApplicationContext(), getString(R.string.write_keyword));
        } else {
            doSearch(key);
            hideKeyboard(search);
        }
    }

    /**
     * One entry is stored with the current text, the type and the time in milliseconds since the
     * epoch; how a repeated keyword is handled is left to HistoryDao.save.
     */
    private void saveHistory() {
        if (hasType()) {
            History historyInfo = new History();
            List<History> histories = new ArrayList<>();
            historyInfo.setName(search.getText().toString());
            historyInfo.setType(getType());
            historyInfo.setTime(System.currentTimeMillis());
            histories.add(historyInfo);
            storeHistory(histories);
        }
    }

    @OnClick(R.id.search_back)
    public void back() {
        finish();
    }

    private boolean hasType() {
        // A return of -1 from getType turns off loading, saving and clearing of history.
        return getType() != -1;
    }

    protected String getHint() {
        return null;
    }

    /**
     * Called after the adapter is filled and the keyword saved; results may be null and items may
     * be empty.
     */
    abstract protected void onSearchResult(List<T> results, List<Item> items);

    // 需要请求哪个接口
    abstract protected DataProvider createRequest();

    // 请求用的参数，这里传入的是 Map
    // 子类需要重写这个方法，对传入的 params 进行补充
    abstract protected Map<String, Object> createParams();

    // 传入的key
    protected String getParamKey() {
        return null;
    }

    // 响应结果中，用于取列表的 key
    abstract protected String getListKey();

    /**
     * The default of -1 means no history; subclasses override it to give their searches a history
     * type.
     */
    protected int getType() {
        return -1;
    }

    /**
     * Subclasses may override this to supply history from elsewhere; by default it reads the store
     * by type.
     */
    protected List<History> getHistory(int type) {
        return this.findHistory(type);
    }

    private void storeHistory(List<History> histories) {
        this.historyStore.save(histories);
    }

    private List<History> findHistory(int type) {
        return this.historyStore.findByType(type);
    }

    public CharSequence getEmptyMessage() {
        return null;
    }

    /**
     * A value other than -1 is passed straight to setVisibility, so it should be one of View's
     * visibility constants.
     */
    public int getEmptyImageVisibility() {
        return -1;
    }

    public int getEmptyTextColor() {
        return -1;
    }
}
