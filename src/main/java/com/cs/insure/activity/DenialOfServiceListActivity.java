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
import com.cs.insure.adapter.item.DenialOfServiceItem;
import com.cs.insure.app.App;
import com.cs.insure.entity.action.RequestAction;
import com.cs.insure.request.DenialOfServiceLoader;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Give-up-service records of one state, searchable by customer name. The states 0 to 3 passed in
 * (to be completed, pending review, passed, rejected) are the server's status 1 to 4.
 */
public class DenialOfServiceListActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener {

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

    private int status;
    private long followId;
    private String keyword = "";

    /**
     * The "status" and "mFollowId" extras are read back in readIntent.
     */
    public static void launch(Activity activity, int state, long followId) {
        Intent intent = new Intent(activity, DenialOfServiceListActivity.class);
        intent.putExtra("status", state + 1);
        intent.putExtra("mFollowId", followId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_denial);
        readIntent();
        loadData();
        setupSearch();
        // A record edited or deleted on the detail screen reloads the list.
        eventHelper.subscribe("ACTION_DENIAL_LIST", new Action1<RequestAction>() {
            @Override
            public void call(RequestAction action) {
                loadData();
            }
        });
    }

    private void readIntent() {
        setToolbarConfig(new ToolbarConfig()
                .setTitle(getString(R.string.title_denial_service))
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        Intent intent = getIntent();
        status = intent.getIntExtra("status", 1);
        followId = intent.getLongExtra("mFollowId", App.getInstance().getAccount().getUserID());
        mSwipeRefresh.setAdapter(recyclerView);
        mSwipeRefresh.getAdapter().addListener(this);
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("follow_id", followId);
        if (StringUtils.isNotEmpty(keyword)) {
            params.put("q", keyword);
        }
        mSwipeRefresh.setBuilder(new SwipeRefreshview.Builder().setDataProvider(new DenialOfServiceLoader(this))
                .setParams(params)).setLoadMoreEnabled(true);
        mSwipeRefresh.startRefresh();
        mSwipeRefresh.setCompleteListener(new SwipeRefreshview.CompleteListener() {
            @Override
            public void onComplete(int code, String message, boolean isLoadMore) {
                if (!isLoadMore) {
                    // 20000: no records in this state.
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

    private void setupSearch() {
        final SearchTextWatcher watcher = new SearchTextWatcher(delete, search);
        search.addTextChangedListener(watcher);
        search.setHint("请输入客户名称关键字");
        // Only the text left after a 300 ms pause reloads the list.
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
                        keyword = s;
                        loadData();
                    }
                });
    }

    @Override
    public boolean onItemClick(int position) {
        DenialOfServiceItem item = (DenialOfServiceItem) mSwipeRefresh.getItem(position);
        DenialOfServiceDetailsActivity.start(this, item.getOrgan().getId(), item.getOrgan().getStatus());
        return false;
    }
}
