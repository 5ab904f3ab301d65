/*
 * Search screen for InsuranceApply records shown as InsuranceApplyCmyItem rows, opened through
 * start with a status filter and a title extra. It plugs into BaseMapSearchActivity by providing
 * the hint, the "items" list key, an InsuranceApplyCompanyItemList request and a "status" query
 * parameter copied from the extra. Tapping a row opens InsuranceApplyDetailsActivity for that row.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;

import com.cs.android.data.DataProvider;
import com.cs.insure.R;
import com.cs.insure.adapter.item.InsuranceApplyCmyItem;
import com.cs.insure.entity.InsuranceApply;
import com.cs.insure.request.InsuranceApplyCompanyItemList;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class InsuranceInfoSearchActivity extends BaseMapSearchActivity<InsuranceApply, InsuranceApplyCmyItem> implements
    FlexibleAdapter.OnItemClickListener {
    String status;

    public static void start(Context context, String status, String title) {
        Intent intent = new Intent(context, InsuranceInfoSearchActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("title", title);
        context.startActivity(intent);

    }
    @Override
    protected void initViews() {
        super.initViews();
        saveHistory();
        // The field holds the same value as the "status" extra, for example "1" or "3,2" as passed
        // by InsuranceInfoActivity.
        status=getIntent().getStringExtra("status");
    }

    // 审批成功后重新搜索并刷新列表
    private void saveHistory() {
        eventHelper.subscribe("ACTION_APPROVAL_SUCESS", new Action1<Boolean>() {
            @Override public void call(Boolean b) {
                doSearch(search.getText().toString());
                // notifyDataSetChanged is called right after doSearch, so the adapter redraws all
                // rows it holds at that point.
                resultAdapter.notifyDataSetChanged();
            }
        });
    }
    @Override protected String getHint() {
        return getString(R.string.search_company_name_hint);
    }

    @Override protected String getListKey() {
        return "items";
    }

    @Override protected DataProvider createRequest() {
        return new InsuranceApplyCompanyItemList(this);
    }

    @Override protected Map<String, Object> createParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("status", getIntent().getStringExtra("status"));
        return params;
    }

    @Override protected void onSearchResult(List<InsuranceApply> models, List<InsuranceApplyCmyItem> items) {

    }

    @Override
    protected int getType() {
        // With status "1" the type is 5. With "3,2", the other value InsuranceInfoActivity sends,
        // it is 6.
        return getIntent().getStringExtra("status").equals(String.valueOf(1)) ? 5 : 6;
    }

    @Override public boolean onItemClick(final int i) {
        // resultAdapter.getItem(i) returns the tapped row's InsuranceApplyCmyItem, which carries
        // the InsuranceApply to open.
        InsuranceApplyDetailsActivity.start(this, resultAdapter.getItem(i).getInsuranceApply());
        // 跳转
        return false;
    }

}
