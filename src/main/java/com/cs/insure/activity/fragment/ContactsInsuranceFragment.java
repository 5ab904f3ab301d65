/*
 * Shows a searchable list of insurance contacts. initView styles the bound search view with its
 * own hint and backgrounds, then asks it to load through a ContactsInfoRequest with type
 * "insurance". It matches the company contacts fragment except for the hint, request class and
 * type value. Item clicks are not acted on here.
 */
package com.cs.insure.activity.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cs.common.base.BaseFragment;
import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;
import com.cs.insure.request.ContactsInfoRequest;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.Map;

public class ContactsInsuranceFragment extends BaseFragment implements FlexibleAdapter.OnItemClickListener {

    @Bind(R.id.insure_search_view)
    SearchView insureSearchView;
    @Bind(R.id.activity_insured_company)
    LinearLayout activityInsuredCompany;

    public static ContactsInsuranceFragment newInstance() {
        Bundle args = new Bundle();
        ContactsInsuranceFragment fragment = new ContactsInsuranceFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contacts_insurance;
    }

    @Override
    protected void initView() {
        initSearchView();
        loadSearchData();
    }

    private void initSearchView() {
        insureSearchView.setHint("请输入联系人");
        insureSearchView.getSearchLayout().setBackgroundResource(R.color.search_bg);
        insureSearchView.getSearch().setBackgroundResource(R.color.white);
        insureSearchView.getLlSearch().setBackgroundResource(R.drawable.bg_search_input_write);
    }

    private void loadSearchData() {
        Map<String, Object> params = new HashMap<>();
        // "insurance" selects insurance contacts, where the company fragment sends "company".
        params.put("type", "insurance");
        insureSearchView.loadWithParams(new ContactsInfoRequest(getActivity()),params);
    }

    @Override
    public boolean onItemClick(int i) {

        return false;
    }

}
