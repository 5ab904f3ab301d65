/*
 * Search screen for InsuranceApply records shown as ApprovalItem rows, built on
 * BaseMapSearchActivity. It supplies the hint, the "items" list key, an InsuranceApplyCompanyList
 * request and a status parameter taken from the "status" extra. Tapping a row opens
 * InsuranceApplyDetailsActivity for that row's application.
 */
package com.cs.insure.activity;

import com.cs.android.data.DataProvider;
import com.cs.insure.R;
import com.cs.insure.adapter.item.ApprovalItem;
import com.cs.insure.entity.InsuranceApply;
import com.cs.insure.request.InsuranceApplyCompanyList;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class InsuranceInfoSearch2Activity extends BaseMapSearchActivity<InsuranceApply,ApprovalItem>
        implements FlexibleAdapter.OnItemClickListener{

    @Override protected void initViews() {
        super.initViews();
        saveHistory();
    }
    // 审批成功后重新搜索
    private void saveHistory() {
        // The Boolean payload is ignored. Any such event reruns doSearch with whatever text the
        // search box holds at that moment.
        eventHelper.subscribe("ACTION_APPROVAL_SUCESS", new Action1<Boolean>() {
            @Override public void call(Boolean b) {
                doSearch(search.getText().toString());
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
        return new InsuranceApplyCompanyList(this);
    }

    @Override protected Map<String, Object> createParams() {
        Map<String,Object> params = new HashMap<>();
        // The value is passed through unchanged, so a start with "3,2" sends "3,2" as the status
        // parameter.
        params.put("status",getIntent().getStringExtra("status"));
        return params;
    }

    @Override
    protected void onSearchResult(List<InsuranceApply> models, List<ApprovalItem> items) {

    }

    @Override
    protected int getType() {
        // The "status" extra must be set. "1" yields type 5, and any other value, such as "3,2",
        // yields 6.
        return getIntent().getStringExtra("status").equals(String.valueOf(1)) ? 5 : 6;
    }

    @Override
    public boolean onItemClick(int i) {
        InsuranceApplyDetailsActivity.start(this,resultAdapter.getItem(i).getInsuranceApply());
        return false;
    }
}
