/*
 * Shows a pull-to-refresh list of insurance applications filtered to statuses 3 and 2, and opens
 * the details screen for a tapped entry. initView runs setupRefresh, then loadData, then the event
 * subscription. Each finished load switches between the list and an empty-state panel. An
 * approval-success event on the shared eventHelper reloads the whole list.
 */
package com.cs.insure.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseFragment;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.activity.InsuranceApplyDetailsActivity;
import com.cs.insure.adapter.item.ApprovalItem;
import com.cs.insure.request.InsuranceApplyCompanyList;
import com.cs.insure.utils.BlankTextUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class StatusOperatedFragment extends BaseFragment implements FlexibleAdapter.OnItemClickListener {

    @Bind(R.id.swipeRefresh_operated)
    SwipeRefreshview swipeRefresh_operated;
    @Bind(R.id.recycleview_operated)
    RecyclerView recycleview_operated;
    @Bind(R.id.empty_text)
    TextView emptyText;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;


    /**
     * Set in initView from getActivity(); nothing in this class reads it afterwards.
     */
    public Activity activity;


    /**
     * The attached bundle is empty, so the fragment needs no arguments to work.
     */
    public static StatusOperatedFragment newInstance() {
        Bundle args = new Bundle();
        StatusOperatedFragment fragment = new StatusOperatedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_operated;
    }

    @Override
    protected void initView() {
        activity = getActivity();
        // setupRefresh has to run first: it attaches the adapter to the RecyclerView, and
        // loadData's refresh and onItemClick both use that adapter.
        setupRefresh();
        loadData();
        subscribeApprovalEvent();
    }

    private void subscribeApprovalEvent() {
        // The Boolean payload is ignored; any success event triggers a full refresh, so newly
        // processed applications show up here.
        eventHelper.subscribe("ACTION_APPROVAL_SUCESS", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                swipeRefresh_operated.refresh();
            }
        });
    }

    private void setupRefresh() {
        swipeRefresh_operated.setMode(SwipeRefreshview.Mode.BOTH);
        swipeRefresh_operated.setAdapter(recycleview_operated);
        // FlexibleAdapter registers this fragment as its item-click listener because it implements
        // OnItemClickListener, so taps reach onItemClick.
        swipeRefresh_operated.getAdapter().initializeListeners(this);
    }

    private void loadData() {
        Map<String, Object> search = new HashMap<String, Object>();
        // Both statuses go in one comma-joined string, so a single request covers them.
        search.put("status", "3,2");
        InsuranceApplyCompanyList pager = new InsuranceApplyCompanyList(getActivity());
        swipeRefresh_operated.setup(new SwipeRefreshview.Builder().setParams(search).setDataProvider(pager));
        swipeRefresh_operated.refresh();
        swipeRefresh_operated
                .setCompleteListener(new SwipeRefreshview.CompleteListener() {
                    @Override
                    public void onComplete(int code, String msg,
                                  boolean isLoadMore) {
                        // Code 20000 on a first-page load means "show the empty state": the list
                        // is hidden and the panel shows the text BlankTextUtils picks. Any other
                        // code, or any load-more result, restores the list. For example, a refresh
                        // returning 20000 hides the RecyclerView, and a later load-more returning
                        // 20000 shows it again.
                        if (code == 20000 && !isLoadMore) {
                            emptyView.setVisibility(View.VISIBLE);
                            int stringIdByClass = BlankTextUtils.getStringIdByClass(StatusToOperateFragment.class, getActivity());
                            emptyText.setText(getResources().getString(stringIdByClass));
                            recycleview_operated.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            recycleview_operated.setVisibility(View.VISIBLE);
                        }
                    }

                });
    }

    @Override
    public boolean onItemClick(int position) {
        // The cast assumes every entry in this adapter is an ApprovalItem; any other item type
        // would throw here.
        ApprovalItem approvalItem = (ApprovalItem) swipeRefresh_operated.getAdapter().getItem(position);
        InsuranceApplyDetailsActivity.start(getActivity(), approvalItem.getInsuranceApply());
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
