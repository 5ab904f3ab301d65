/*
 * Lists customers waiting for a visit. It reuses BaseCompanyActivity's search view with the search
 * bar hidden, and loads through a CompanyWishWaitListRequest with an empty params map. Tapping a
 * customer stores it and opens AddRecordActivity for its Organ. When a create-record event of type
 * 0 arrives, the list loads again from a new request.
 */
package com.cs.insure.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.cs.android.data.DataProvider;
import com.cs.common.adapter.ItemAdapter;
import com.cs.insure.R;
import com.cs.insure.adapter.item.CustomerToVisitItem;
import com.cs.insure.entity.Organ;
import com.cs.insure.entity.action.RecordAction;
import com.cs.insure.request.CompanyWishWaitListRequest;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class CustomerToVisitActivity extends BaseCompanyActivity<CustomerToVisitItem> {

    private CustomerToVisitItem selectedItem;

    private Organ organ;

    @Override
    protected void applyConfig() {
        super.applyConfig();

        setToolbarConfig(new ToolbarConfig().setTitle("待拜访客户").setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));

        // With the search row gone, the recycler view is set to fill its parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, 0);
        searchView.getRecyclerView().setLayoutParams(layoutParams);
        searchView.findViewById(R.id.ll_search).setVisibility(View.GONE);

        // Subscribes once here, so later record events reach this screen while it is alive.
        registerRecordListener();
    }

    @Override
    protected DataProvider createAdapter() {
        return new CompanyWishWaitListRequest(this);
    }

    @Override
    protected Map<String, Object> createSearchParams() {
        Map<String, Object> params = new HashMap<>();
        return params;
    }

    @Override
    protected void onItemSelected(CustomerToVisitItem item) {
        // Keeps both the tapped item and its Organ before opening the add-record screen.
        selectedItem = item;
        organ = item.getOrgan();
        AddRecordActivity.start(this, organ);
    }

    private void registerRecordListener() {

        eventHelper.subscribe("ACTION_CREATE_RECORD", new Action1<RecordAction>() {
            @Override
            public void call(RecordAction recordAction) {
                // Takes the adapter the swipe view holds, so the notify after the reload acts on
                // that list.
                ItemAdapter adapter = searchView.getSwipeRefresh().getAdapter();
                switch (recordAction.type) {
                    case 0:
                        // Reloads with a fresh request and the same empty params that createSearchParams
                        // returns.
                        searchView.loadWithParams(createAdapter(),createSearchParams());
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }
}
