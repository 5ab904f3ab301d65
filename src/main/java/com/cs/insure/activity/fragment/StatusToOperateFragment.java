/*
 * Lists insurance applications in status 1 (still to be handled) with pull-to-refresh, and opens a
 * tapped one in the details screen. initView sets up the adapter, starts the first load, then
 * listens for removal events. When an application is handled elsewhere, a removal event deletes
 * its entry in place without reloading. Each load's result code decides whether the list or the
 * empty-state panel is visible.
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
import com.cs.insure.adapter.item.InsuranceApplyCmyItem;
import com.cs.insure.entity.InsuranceApply;
import com.cs.insure.request.InsuranceApplyCompanyItemList;
import com.cs.insure.utils.BlankTextUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class StatusToOperateFragment extends BaseFragment implements FlexibleAdapter.OnItemClickListener {


    @Bind(R.id.swipeRefresh_tooperate)
    SwipeRefreshview swipeRefresh_tooperate;
    @Bind(R.id.recyclerview_tooperate)
    RecyclerView recyclerview_tooperate;
    @Bind(R.id.empty_text)
    TextView emptyText;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;


    public Activity activity;


    public static StatusToOperateFragment newInstance() {
        Bundle args = new Bundle();
        StatusToOperateFragment fragment = new StatusToOperateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tooperate;
    }

    @Override
    protected void initView() {
        // Stored for outside use; this class itself keeps calling getActivity().
        activity = getActivity();
        // The adapter must be bound before loadData refreshes into it and before the removal
        // handler or onItemClick read from it.
        setupRefresh();
        loadData();
        subscribeRemoveEvent();
    }

    private void subscribeRemoveEvent() {
        // Receives the handled InsuranceApply and removes the matching list row, so the to-handle
        // list shrinks without a network round trip.
        eventHelper.subscribe("ACTION_APPROVAL_REMOVE", new Action1<InsuranceApply>() {
            @Override
            public void call(InsuranceApply insuranceApply) {

                // Drop the list entry of the apply that has been handled
                int itemCount = swipeRefresh_tooperate.getAdapter().getItemCount();
                // itemCount is read once before the loop, which is why the loop stops right after
                // removing a row: the later indices have shifted. For example, if the match is at
                // index 2 of 5, row 2 is removed and the loop ends. If nothing matches, the list
                // stays unchanged.
                for (int i = 0; i < itemCount; ++i) {

                    InsuranceApplyCmyItem item = (InsuranceApplyCmyItem) swipeRefresh_tooperate.getItem(i);
                    // Rows are matched on the apply's id, not on object identity, because the
                    // event carries its own InsuranceApply instance.
                    if (insuranceApply.getId() == item.getInsuranceApply().getId()) {
                        swipeRefresh_tooperate.getAdapter().removeItem(i);
                        return;
                    }


                }
            }
        });
    }

    private void setupRefresh() {
        swipeRefresh_tooperate.setMode(SwipeRefreshview.Mode.BOTH);
        swipeRefresh_tooperate.setAdapter(recyclerview_tooperate);
        swipeRefresh_tooperate.getAdapter().initializeListeners(this);
    }

    private void loadData() {
        Map<String, Object> search = new HashMap<String, Object>();
        // Here the filter is a single Integer rather than a string list.
        search.put("status", 1);
        InsuranceApplyCompanyItemList pager = new InsuranceApplyCompanyItemList(getActivity());
        swipeRefresh_tooperate.setup(new SwipeRefreshview.Builder().setParams(search).setDataProvider(pager));
        swipeRefresh_tooperate.refresh();
        swipeRefresh_tooperate
                .setCompleteListener(new SwipeRefreshview.CompleteListener() {
                    @Override
                    public void onComplete(int code, String msg,
                                  boolean isLoadMore) {
                        // A first-page load returning 20000 hides the list and shows the empty
                        // panel with BlankTextUtils' text for this class. Any other code, and
                        // every load-more result, shows the list again.
                        if (code == 20000 && !isLoadMore) {
                            emptyView.setVisibility(View.VISIBLE);
                            int stringIdByClass = BlankTextUtils.getStringIdByClass(StatusToOperateFragment.class, getActivity());
                            emptyText.setText(getResources().getString(stringIdByClass));
                            recyclerview_tooperate.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            recyclerview_tooperate.setVisibility(View.VISIBLE);
                        }
                    }

                });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onItemClick(int position) {
        // The cast expects every row to be an InsuranceApplyCmyItem. Returning false tells
        // FlexibleAdapter not to activate the tapped row.
        InsuranceApplyCmyItem insuranceApplyCmyItem = (InsuranceApplyCmyItem) swipeRefresh_tooperate.getAdapter().getItem(position);
        InsuranceApplyDetailsActivity.start(getActivity(), insuranceApplyCmyItem.getInsuranceApply());
        return false;
    }
}
