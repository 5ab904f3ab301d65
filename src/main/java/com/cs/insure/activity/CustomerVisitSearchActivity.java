/*
 * Search screen for customers to visit, built on BaseMapSearchActivity. It supplies the hint,
 * "items" as the list key, a CompanyWishCustomerListRequest with an empty params map, and type 8.
 * initViews sets the no-data image and subscribes to record and customer events, and each of those
 * events runs the search again so the results stay current. A tapped result opens
 * CustomerVisitInfoActivity for that Organ, and an empty result shows the fixed message from
 * saveHistory.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;

import com.cs.android.data.DataProvider;
import com.cs.insure.R;
import com.cs.insure.adapter.item.CompanyWishItem;
import com.cs.insure.entity.Organ;
import com.cs.insure.entity.action.CustomerAction;
import com.cs.insure.entity.action.RecordAction;
import com.cs.insure.request.CompanyWishCustomerListRequest;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class CustomerVisitSearchActivity extends BaseMapSearchActivity<Organ, CompanyWishItem> implements FlexibleAdapter.OnItemClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CustomerVisitSearchActivity.class));
    }

    @Override
    protected void initViews() {
        super.initViews();
        emptyImg.setImageResource(R.drawable.ic_search_nodata);
        // Subscribes after super.initViews, once per screen.
        hasType();
    }


    @Override
    public CharSequence getEmptyMessage() {
            return  saveHistory();
    }

    // Re-runs the search when a record is created or a customer is edited
    private void hasType() {
        eventHelper.subscribe("ACTION_CREATE_RECORD", new Action1<RecordAction>() {
            @Override
            public void call(RecordAction recordAction) {
                switch (recordAction.type) {
                    case 0:
                        search();
                        break;
                }
            }
        });

        // Customer events of type 0 and type 1 both run the search again; record events do so only
        // for type 0.
        eventHelper.subscribe("ACTION_EDIT_CUSTOMER", new Action1<CustomerAction>() {
            @Override
            public void call(CustomerAction customerAction) {
                switch (customerAction.type) {
                    case 0:
                        search();
                        break;
                    case 1:
                        search();
                        break;

                }
            }
        });

    }

    @Override
    protected String getHint() {
        return "请输入客户名称关键字";
    }

    @Override
    protected String getListKey() {
        return "items";
    }

    @Override
    protected DataProvider createRequest() {
        return new CompanyWishCustomerListRequest(this);
    }

    @Override
    protected Map<String, Object> createParams() {
        Map<String, Object> params = new HashMap<>();

        return params;
    }

    @Override
    protected int getType() {
        return 8;
    }

    @Override
    protected void onSearchResult(List<Organ> result, List<CompanyWishItem> resultItems) {
    }

    @Override
    public boolean onItemClick(int position) {
        // Reads the Organ from the base class's result adapter at the tapped position and opens
        // its visit-info screen.
        Organ organ = resultAdapter.getItem(position).getOrgan();
        CustomerVisitInfoActivity.start(this, organ);
        return false;
    }
    /**
     * Returns a fixed two-line message split by a newline; nothing is stored.
     */
    public String saveHistory() {
            String history = "没有找到您要的内容\n换个关键词试试吧";
        return history;
    }
}
