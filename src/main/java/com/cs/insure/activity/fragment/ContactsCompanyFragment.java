/*
 * Shows a searchable list of company contacts. initView first styles the bound search view's hint
 * and backgrounds, then asks the view to load through a ContactsRequest with type "company". Item
 * clicks do nothing here: onItemClick just returns false.
 */
package com.cs.insure.activity.fragment;

import android.os.Bundle;

import butterknife.Bind;

import com.cs.common.base.BaseFragment;
import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;
import com.cs.insure.request.ContactsRequest;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.Map;

public class ContactsCompanyFragment extends BaseFragment implements FlexibleAdapter.OnItemClickListener {


    @Bind(R.id.company_search_view)
    SearchView companySearchView;

    public static ContactsCompanyFragment newInstance() {
        Bundle args = new Bundle();
        ContactsCompanyFragment fragment = new ContactsCompanyFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contacts_company;
    }

    @Override
    protected void initView() {
        initSearchView();
        loadSearchData();
    }

    private void initSearchView() {
        companySearchView.setHint("请输入联系人或企业关键字");
        companySearchView.getSearchLayout().setBackgroundResource(R.color.search_bg);
        companySearchView.getSearch().setBackgroundResource(R.color.white);
        companySearchView.getLlSearch().setBackgroundResource(R.drawable.bg_search_input_write);
    }

    private void loadSearchData() {
        Map<String, Object> params = new HashMap<>();
        // The "type" value selects company contacts. The insurance contacts fragment sends
        // "insurance" with ContactsInfoRequest instead.
        params.put("type", "company");
        companySearchView.loadWithParams(new ContactsRequest(getActivity()),params);
    }

    /**
     * Returning false leaves the click unhandled by this fragment.
     */
    @Override
    public boolean onItemClick(int i) {
        return false;
    }

}
