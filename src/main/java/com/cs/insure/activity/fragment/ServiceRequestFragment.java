/*
 * Lists service requests with a keyword box, an audit-status dropdown and a follow dropdown, and
 * reloads the list whenever any filter changes. The filters live in status, followId and keyword.
 * Every path ends in loadList: pull-to-refresh, search, the dropdowns and the ACTION_SERVICE_LIST
 * event. loadList builds the request parameters from these filters and restarts the
 * SwipeRefreshview load. A title bar slides in when the list's head scrolls away and slides out
 * again when the head resets, and tapping a row opens the request's details.
 */
package com.cs.insure.activity.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseFragment;
import com.cs.common.listener.SearchTextWatcher;
import com.cs.common.util.StringUtils;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.activity.ServiceRequestDetailsActivity;
import com.cs.insure.adapter.item.EnterpriseRequestItem;
import com.cs.insure.app.App;
import com.cs.insure.entity.action.RequestAction;
import com.cs.insure.request.ServiceRequestListTask;
import com.cs.insure.view.DropdownButton;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ServiceRequestFragment extends BaseFragment implements FlexibleAdapter.OnItemClickListener {
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.delete)
    ImageView delete;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.title_layout)
    LinearLayout titleLayout;
    @Bind(R.id.btn_status)
    DropdownButton btnStatus;
    @Bind(R.id.btn_about)
    DropdownButton btnAbout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshview mSwipeRefresh;
    @Bind(R.id.empty_view)
    View mEmptyView;
    @Bind(R.id.empty_text)
    TextView mEmptyContent;
    //筛选条件
    private int status = 0;  //审核状态  0为全部

    /**
     * Set to the current user's id in initDropdowns and switched between that id and 0 by the
     * follow dropdown. It is sent on every load, even as 0.
     */
    private long followId;  //关注人ID

    private String keyword = ""; //关键字
    /**
     * Tracks whether the title bar is showing, so each show and hide animation runs once per
     * scroll-away and reset.
     */
    private Boolean titleShown = false;


    public static ServiceRequestFragment newInstance() {
        Bundle args = new Bundle();
        ServiceRequestFragment fragment = new ServiceRequestFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_request;
    }

    @Override
    protected void initView() {
        // initDropdowns must come first, because it attaches the adapter and sets followId, both
        // of which loadList relies on. The first load runs before the search and event listeners
        // are attached.
        initDropdowns();
        loadList();
        setupSearch();
        bindListeners();
        listenRefreshEvent();

    }

    private void bindListeners() {

        // Pull-to-refresh reloads with the current filters rather than clearing them.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadList();
            }
        });

        mSwipeRefresh.setOnAddHeadClickListener(new SwipeRefreshview.OnHeadVisibilityListener() {

            @Override
            public void onHeadChanged(Boolean visible) {
                // The title slides in only when the head has scrolled out of view and no
                // refresh is running.
                if (!visible) {
                    if (!titleShown && !mSwipeRefresh.isRefreshing()) {
                        titleLayout.setAnimation(showTitleAnimation());
                        titleLayout.setVisibility(View.VISIBLE);
                        titleShown = true;

                        if(mSwipeRefresh.isRefreshing()){
                            mSwipeRefresh.setRefreshing(false);
                        }
                    }
                }
            }

            @Override
            public void onHeadReset() {
                // Hides only what was shown, and not while a refresh is running, which keeps
                // titleShown in step with the title's visibility.
                if (!mSwipeRefresh.isRefreshing() && titleShown) {
                    titleLayout.setAnimation(hideTitleAnimation());
                    titleLayout.setVisibility(View.GONE);
                    titleShown = false;
                }
            }
        });

        btnAbout.setOnDropItemSelectListener(aboutListener);
        btnStatus.setOnDropItemSelectListener(statusListener);
    }

    private void setupSearch() {
        final SearchTextWatcher watcher = new SearchTextWatcher(delete, search);
        search.addTextChangedListener(watcher);
        search.setHint("请输入客户名称关键字");


        // The callback is installed only when this Observable is subscribed at the end of the
        // chain. debounce waits for 300 ms of quiet: typing a, ab and abc within that time emits
        // only abc, giving one load instead of three.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                watcher.setOnTextChangeCallback(new SearchTextWatcher.TextChangeCallback() {
                    @Override
                    public void onTextChanged(String newSearchText) {
                        subscriber.onNext(newSearchText);
                    }
                });
            }
        }).debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {

                        // debounce delivers on a background scheduler, so the observeOn above
                        // moves this back to the main thread before loadList touches the views.
                        keyword = s;
                        loadList();

                    }
                });
    }


    private void loadList() {
        Map<String, Object> params = new HashMap<>();
        // Example: status 2, followId 7 and keyword x give status=2, follow_id=7 and q=x. Status 0
        // with an empty keyword sends only follow_id.
        if (status != 0) {
            params.put("status", status);
        }
        params.put("follow_id", followId);
        if (StringUtils.isNotEmpty(keyword))
            params.put("q", keyword);
        // A new builder and request task replace the previous ones on every call, so each filter
        // change starts the list over with load-more enabled.
        mSwipeRefresh.setBuilder(new SwipeRefreshview.Builder().setRequest(new ServiceRequestListTask(getActivity())).setParams(params)).setLoadMoreEnabled(true);
        mSwipeRefresh.load();
        // Only first-page results change what is shown; load-more completions leave the empty view
        // and the list as they are. Any code other than 20000 shows the list.
        mSwipeRefresh.setCompleteListener(new SwipeRefreshview.CompleteListener() {
            @Override
            public void onComplete(int code, String msg, boolean isLoadMore) {
                if (!isLoadMore) {      //如果不是加载更多，则判断是否是没有数据
                    if (code == 20000) {//20000表示没有数据
                        mEmptyContent.setText("暂无申请服务企业\n点击“+”进行申请");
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


    private void initDropdowns() {

        String[] auditStatus = getResources().getStringArray(R.array.service_audit_names);   //审核状态
        String[] fromType = getResources().getStringArray(R.array.service_schedule_center_menus); //调度中心

        // The follow dropdown is made visible here only for non-personal accounts; otherwise its
        // visibility stays as the layout sets it.
        if (!App.getInstance().isPersonal()) {
            btnAbout.setVisibility(View.VISIBLE);
        }
        btnStatus.setData(Arrays.asList(auditStatus));
        btnAbout.setData(Arrays.asList(fromType));

        // Clicks from the adapter are routed to this fragment's onItemClick.
        mSwipeRefresh.setAdapter(recyclerView);
        mSwipeRefresh.getAdapter().initializeListeners(this);

        followId = App.getInstance().getAccount().getUserID();//默认查询我关注的
    }


    /**
     * 关注人
     */
    private DropdownButton.OnItemSelectListener aboutListener = new DropdownButton.OnItemSelectListener() {
        @Override
        public void onItemSelected(View view, int position) {
            // Position 0 follows the current user. Any other position sets followId to 0, which
            // loadList still sends.
            if (position == 0)
                followId = App.getInstance().getAccount().getUserID();
            else
                followId = 0;
            loadList();
        }
    };

    /**
     * 审核状态
     */
    private DropdownButton.OnItemSelectListener statusListener = new DropdownButton.OnItemSelectListener() {
        @Override
        public void onItemSelected(View view, int position) {
            // The dropdown position is used directly as the status code, so the order of
            // service_audit_names decides what reaches the request.
            status = position;
            loadList();
        }
    };



    private TranslateAnimation showTitleAnimation() {

        // Starts one own height above its place and slides down into it over 500 ms.
        TranslateAnimation showAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        showAnimation.setDuration(500);
        return showAnimation;
    }

    private TranslateAnimation hideTitleAnimation() {
        // Starts one own height below its place and moves to it over 500 ms, while the caller sets
        // the title GONE.
        TranslateAnimation hideAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        hideAnimation.setDuration(500);
        return hideAnimation;
    }


    @Override
    public boolean onItemClick(int position) {
        // The cast expects every item in this adapter to be an EnterpriseRequestItem. The
        // request's id, insure_status and apply_id are passed to the details screen.
        EnterpriseRequestItem item = (EnterpriseRequestItem) mSwipeRefresh.getItem(position);
        ServiceRequestDetailsActivity.launch(getActivity(), item.getRequest().getId(),
                item.getRequest().getInsure_status(), item.getRequest().getApply_id());

        // Returning false tells FlexibleAdapter not to activate the clicked item.
        return false;
    }

    private void listenRefreshEvent() {
        // The event payload is ignored; any ACTION_SERVICE_LIST event just reloads the list with
        // the current filters.
        Action1<RequestAction> exitListener = new Action1<RequestAction>() {
            @Override
            public void call(RequestAction requestAction) {
                loadList();
            }
        };


        eventHelper.subscribe("ACTION_SERVICE_LIST",exitListener);

    }


}
