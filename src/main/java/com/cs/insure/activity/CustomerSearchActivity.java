/*
 * Customer-name search screen that gives BaseMapSearchActivity its settings: the hint text,
 * "result" as the list key, a GridCompanysRequest built with 1, fixed params and type 11. Tapping
 * a result opens CustomerDisplayActivity for that item's Organ, with an empty string as the third
 * argument.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;

import com.cs.android.data.DataProvider;
import com.cs.insure.adapter.item.CustomerManageItem;
import com.cs.insure.entity.Organ;
import com.cs.insure.request.GridCompanysRequest;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerSearchActivity extends BaseMapSearchActivity<Organ, CustomerManageItem> implements FlexibleAdapter.OnItemClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CustomerSearchActivity.class));
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected String getHint() {
        return "请输入客户名称关键字";
    }

    @Override
    protected String getListKey() {
        return "result";
    }

    @Override
    protected DataProvider createRequest() {
        return new GridCompanysRequest(this, 1);
    }

    @Override
    protected Map<String, Object> createParams() {
        Map<String, Object> params = new HashMap<>();
        // Both values are constants, so every search sends the same role and company_wish pair.
        params.put("role", "role");
        params.put("company_wish", 1);
        return params;
    }

    @Override
    protected int getType() {
        return 11;
    }

    @Override
    protected void onSearchResult(List<Organ> result, List<CustomerManageItem> resultItems) {

    }

    @Override
    public boolean onItemClick(int position) {
        // Reads the Organ from the base class's result adapter at the tapped position.
        Organ organ = resultAdapter.getItem(position).getOrgan();
        CustomerDisplayActivity.start(this, organ, "");
        return false;
    }
}
