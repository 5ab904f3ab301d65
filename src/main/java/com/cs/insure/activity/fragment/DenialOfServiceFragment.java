/*
 * Shows a pull-to-refresh, load-more list from DenialOfServiceLoader that can be narrowed by a
 * status dropdown, an about dropdown and a debounced search box. Every filter change, pull refresh
 * or "ACTION_DENIAL_LIST" event ends in loadData, which rebuilds the request from the three filter
 * fields statusFilter, userId and keyword. The refresh view's head-visibility callbacks slide the
 * title bar in and out, with titleVisible recording which state it is in. initView has to call
 * setupMenus first, because loadData needs the adapter and userId that it sets.
 */
package com.cs.insure.activity.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseFragment;
import com.cs.common.listener.SearchTextWatcher;
import com.cs.common.util.StringUtils;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.activity.DenialOfServiceDetailsActivity;
import com.cs.insure.adapter.item.DenialOfServiceItem;
import com.cs.insure.app.App;
import com.cs.insure.entity.action.RequestAction;
import com.cs.insure.request.DenialOfServiceLoader;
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

public class DenialOfServiceFragment extends BaseFragment implements FlexibleAdapter.OnItemClickListener {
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
    RecyclerView mRecycleView;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshview swipeRefresh;
    @Bind(R.id.empty_view)
    View emptyView;
    @Bind(R.id.empty_text)
    TextView emptyText;
    @Bind(R.id.layout_parent)
    FrameLayout frameLayout;
    /**
     * Position in the status dropdown; 0 sends no "status" parameter, so the list is unfiltered.
     */
    private int statusFilter = 0;
    /**
     * Sent as "follow_id" on every load; set to the account's id, or to 0 when the about dropdown
     * is not on its first entry.
     */
    private long userId;
    /**
     * Latest debounced search text; null or empty leaves out the "q" parameter.
     */
    private String keyword = null;
    /**
     * Tracks whether titleLayout is shown, so each show or hide animation runs only once per
     * change.
     */
    private Boolean titleVisible = false;

    public static DenialOfServiceFragment newInstance() {
        Bundle args = new Bundle();
        DenialOfServiceFragment fragment = new DenialOfServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_request;
    }

    @Override
    protected void initView() {
        setupMenus();
        loadData();
        setupSearch();
        setListeners();
        registerActionReceiver();
    }

    private void setListeners() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // show or hide the title bar as the list scrolls
        swipeRefresh.setOnAddHeadClickListener(new SwipeRefreshview.OnHeadVisibilityListener() {
            @Override
            public void onHeadVisibilityChanged(Boolean visible) {
                // When the head scrolls out of view, the title bar slides in, but not while a
                // refresh is running and not if it is already showing.
                if (!visible) {
                    if (!titleVisible
                            && !swipeRefresh.isRefreshing()) {
                        titleLayout.setAnimation(createShowAnimation());
                        titleLayout.setVisibility(View.VISIBLE);
                        titleVisible = true;
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }
            }

            @Override
            public void onScrollToTop() {
                // Back at the top the title bar is hidden again, under the same not-refreshing
                // guard, so the bar does not flicker during a pull refresh.
                if (!swipeRefresh.isRefreshing()
                        && titleVisible) {
                    titleLayout.setAnimation(createHideAnimation());
                    titleLayout.setVisibility(View.GONE);
                    titleVisible = false;
                }
            }

        });
        // set dropdown view listeners
        btnAbout.setOnDropItemSelectListener(aboutListener);
        btnStatus.setOnDropItemSelectListener(statusListener);
    }

    /**
     * Builds the parameters from the current filters, e.g. statusFilter 2, userId 15 and keyword
     * "ab" give {status=2, follow_id=15, q=ab}. It then installs a fresh loader and builder with
     * load more enabled and starts a full refresh.
     */
    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        if (statusFilter != 0) {
            params.put("status", statusFilter);
        }
        params.put("follow_id", userId);
        if (StringUtils.isNotEmpty(keyword)) {
            params.put("q", keyword);
        }
        swipeRefresh.setBuilder(new SwipeRefreshview.Builder().setDataProvider(new DenialOfServiceLoader(getActivity()))
                .setParams(params)).setLoadMoreEnabled(true);
        swipeRefresh.startRefresh();
        // The listener is set again on every call and only reacts to first-page results, choosing
        // between the empty view and the list by the result code.
        swipeRefresh.setCompleteListener(new SwipeRefreshview.CompleteListener() {
            @Override
            public void onComplete(int code, String msg, boolean isLoadMore) {
                if (!isLoadMore) {
                    // 20000: the list has no data
                    if (code == 20000) {
                        emptyText.setText("暂无放弃服务企业\n点击“+”进行申请");
                        emptyView.setVisibility(View.VISIBLE);
                        mRecycleView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        mRecycleView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void setupMenus() {
        // The first array fills the status dropdown and the second fills the about dropdown, which
        // is made visible only for non-personal accounts.
        String[] requestItems = getResources().getStringArray(R.array.service_denial_left_menus);
        String[] legalItems = getResources().getStringArray(R.array.service_schedule_center_menus);
        if (!App.getInstance().isPersonal()) {
            btnAbout.setVisibility(View.VISIBLE);
        }
        btnStatus.setData(Arrays.asList(requestItems));
        btnAbout.setData(Arrays.asList(legalItems));
        // The adapter is created here, so the item click listener can only be added after this
        // call.
        swipeRefresh.setAdapter(mRecycleView);
        swipeRefresh.getAdapter().addListener(this);
        userId = App.getInstance().getAccount().getUserID();
    }

    private DropdownButton.OnItemSelectListener statusListener = new DropdownButton.OnItemSelectListener() {
        @Override
        public void onItemSelected(View v, int position) {
            // The dropdown position is used directly as the status value, e.g. picking the third
            // entry loads with status=2.
            statusFilter = position;
            loadData();
        }
    };

    private DropdownButton.OnItemSelectListener aboutListener = new DropdownButton.OnItemSelectListener() {
        @Override
        public void onItemSelected(View v, int position) {
            // Position 0 filters by the current user; any other position sends follow_id=0.
            if (position == 0) {
                userId = App.getInstance().getAccount().getUserID();
            } else {
                userId = 0;
            }
            loadData();
        }
    };

    private void setupSearch() {
        final SearchTextWatcher mWatcher = new SearchTextWatcher(delete, search);
        search.addTextChangedListener(mWatcher);
        search.setHint("请输入客户名称关键字");
        // The watcher's callback pushes every text change into this stream. debounce(300 ms) lets
        // only a value that has stayed unchanged for 300 ms through, so typing "abc" quickly
        // causes one load with "abc". observeOn moves delivery to the main thread, since loadData
        // touches views.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                mWatcher.setTextChangeCallback(new SearchTextWatcher.TextChangeCallback() {
                    @Override
                    public void onTextChanged(String result) {
                        subscriber.onNext(result);
                    }
                });
            }
        }).debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                keyword = s;
                loadData();
            }
        });
    }

    private TranslateAnimation createShowAnimation() {
        // Slides the bar from one full height above its place (-1.0 of its own height) down to its
        // place over 500 ms.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    private TranslateAnimation createHideAnimation() {
        // Animates from one own height below (1.0) back to the normal position over 500 ms, while
        // the bar is set to GONE.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    @Override
    public boolean onItemClick(int position) {
        // Opens the details screen with the clicked item's organ id and status.
        DenialOfServiceItem item = (DenialOfServiceItem) swipeRefresh.getItem(position);
        DenialOfServiceDetailsActivity.start(getActivity(), item.getOrgan().getId(), item.getOrgan().getStatus());
        return false;
    }

    private void registerActionReceiver() {
        // Any "ACTION_DENIAL_LIST" event reloads the whole list with the current filters.
        eventHelper.subscribe("ACTION_DENIAL_LIST", new Action1<RequestAction>() {
            @Override
            public void call(RequestAction action) {
                loadData();
            }
        });
    }
}
