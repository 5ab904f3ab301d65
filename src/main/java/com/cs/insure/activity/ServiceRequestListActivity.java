/*
 * Shows a pull-to-refresh list of service requests with load-more paging, filtered by status, time
 * type, follower id and an optional search keyword. onCreate reads the filters from the launch
 * intent and attaches the adapter. applyConfig then builds the request parameters from the shared
 * fields, configures the refresh view with ServiceRequestListTask and starts a refresh. Text typed
 * in the search box is debounced and fed back through applyConfig, which reloads the list. Tapping
 * a row opens the detail screen for that request.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.listener.SearchTextWatcher;
import com.cs.common.util.StringUtils;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.adapter.item.EnterpriseRequestItem;
import com.cs.insure.app.App;
import com.cs.insure.request.ServiceRequestListTask;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * desc    : 查看服务列表
 */
public class ServiceRequestListActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener {

    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.delete)
    ImageView delete;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshview mSwipeRefresh;
    @Bind(R.id.empty_view)
    View mEmptyView;
    @Bind(R.id.empty_text)
    TextView mEmptyContent;

    //时间
    private int timeType = 4;
    /**
     * Sent as "status"; the statistics screen launches this list with 1, 2 or 3, and readIntent
     * falls back to 1 when the extra is missing.
     */
    private int status = 1;
    //跟进人id
    private long followId;
    /**
     * An empty keyword means no search; applyConfig adds "q" only when this is non-empty.
     */
    private String keyword = "";

    /**
     * Opens the list filtered by status, time range and follower.
     */
    public static void launch(Activity activity, int status, int timeType, long followId) {
        // These extra keys must match the ones read in readIntent, or the filters fall back to
        // their defaults there.
        Intent intent = new Intent(activity, ServiceRequestListActivity.class);
        intent.putExtra("mTimeType", timeType);
        intent.putExtra("status", status);
        intent.putExtra("mFollowId", followId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_denial);
        // readIntent must run before applyConfig, because it attaches the adapter to the refresh
        // view and sets the filter fields that go into the request.
        readIntent();
        applyConfig();
        createBodyParams();
    }

    private void applyConfig() {
        // A new map is built on each call, so clearing the search box drops "q" on the next reload
        // instead of keeping the old keyword.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("status", status);
        paramMap.put("follow_id", followId);
        paramMap.put("time_type", timeType);
        if (StringUtils.isNotEmpty(keyword)) {
            paramMap.put("q", keyword);
        }
        mSwipeRefresh.configure(new SwipeRefreshview.Builder()
                .task(new ServiceRequestListTask(this))
                .params(paramMap))
                .setLoadMoreEnabled(true);
        mSwipeRefresh.refresh();

        mSwipeRefresh.setCompleteListener(new SwipeRefreshview.CompleteListener() {
            @Override
            public void onComplete(int code, String message, boolean isLoadMore) {
                // Only acts on the first page (isLoadMore false). Code 20000 shows the empty view
                // with the server message, or a fallback text when it is null. Any other code
                // shows the list.
                if (!isLoadMore) {
                    if (code == 20000) {
                        mEmptyContent.setText(message == null ? "没有相关数据" : message);
                        mEmptyView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        mEmptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public boolean onItemClick(int position) {
        // The cast assumes every row in the adapter is an EnterpriseRequestItem.
        EnterpriseRequestItem item = (EnterpriseRequestItem) mSwipeRefresh.getItem(position);
        ServiceRequestDetailsActivity.launch(this, item.getRequest().getId()
                , item.getRequest().getInsure_status(), item.getRequest().getApply_id());
        return false;
    }


    /**
     * Debounces the search input and reloads the list with the typed keyword.
     */
    private void createBodyParams() {
        // The watcher is handed both the delete icon and the search field, and it reports text
        // changes through the callback set below.
        final SearchTextWatcher watcher = new SearchTextWatcher(delete, search);
        search.addTextChangedListener(watcher);
        search.setHint("请输入客户名称关键字");
        // Each text change reported by the watcher becomes one emission. Debounce waits until 300
        // ms pass with no new text, so typing "abc" quickly gives a single reload with "abc".
        // observeOn moves delivery to the main thread, because the subscriber touches views.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                watcher.setTextChangeCallback(new SearchTextWatcher.TextChangeCallback() {
                    @Override
                    public void onTextChanged(String text) {
                        subscriber.onNext(text);
                    }
                });
            }
        })
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // The keyword is stored before applyConfig runs, so the rebuilt map
                        // carries the new "q".
                        keyword = s;
                        applyConfig();


                    }
                });


    }

    private void readIntent() {
        Intent intent = getIntent();
        ToolbarConfig config = new ToolbarConfig()
                .setTitle(getString(R.string.title_service_request))
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setToolbarConfig(config);

        // With no follower extra, the signed-in user's id is used. A missing time type becomes 0,
        // replacing the field's initial 4.
        followId = intent.getLongExtra("mFollowId", App.getInstance().getAccount().getUserID());
        timeType = intent.getIntExtra("mTimeType", 0);
        status = intent.getIntExtra("status", 1);
        // initializeListeners registers this activity as the adapter's item-click listener, which
        // is what routes taps to onItemClick.
        mSwipeRefresh.setAdapter(recyclerView);
        mSwipeRefresh.getAdapter().initializeListeners(this);
    }


}
