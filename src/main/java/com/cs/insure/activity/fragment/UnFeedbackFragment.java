/*
 * Lists risk companies, searchable by name, filtered by a feedback status and a classify id taken
 * from the fragment arguments. Selecting a company opens its full risk list. newInstance stores
 * both values, and initView reads them back before handing control to super.initView.
 * getSearchParams sends the two values with every search, and createSearchAdapter passes the
 * status to the paged request.
 */
package com.cs.insure.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cs.android.data.DataProvider;
import com.cs.insure.R;
import com.cs.insure.activity.CompanyAllRiskActivity;
import com.cs.insure.adapter.item.RiskCompanyItem;
import com.cs.insure.request.RiskCompanyPagedRequest;

import java.util.HashMap;
import java.util.Map;

public class UnFeedbackFragment
        extends BaseSearchFragment<RiskCompanyItem> {

    private String feedbackStatus;
    private int classifyId;

    public static UnFeedbackFragment newInstance(String is_feedback, int classifyId) {
        Bundle arguments = new Bundle();
        arguments.putString("is_feedback", is_feedback);
        // The key is spelled "classfiId" here and in initView; change both together or the id
        // silently reads as 0.
        arguments.putInt("classfiId", classifyId);
        UnFeedbackFragment fragment = new UnFeedbackFragment();
        fragment.setArguments(arguments);


        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected DataProvider createSearchAdapter() {
        RiskCompanyPagedRequest companyPagedRequest = new RiskCompanyPagedRequest(getActivity(), feedbackStatus);
        // Replaces the request's path with the per-grid, per-company statistics endpoint.
        companyPagedRequest.setPath("/hidden_danger/statistics_by_grid_and_company");
        return companyPagedRequest;
    }

    @Override
    protected void initView() {
        searchView.setShowToast(false);
        searchView.setHint(getString(R.string.search_company_name_hint));
        // Without arguments, feedbackStatus stays null and classifyId stays 0, and those values
        // are still sent as search parameters.
        if (getArguments() != null) {
            feedbackStatus = getArguments().getString("is_feedback");
            classifyId = getArguments().getInt("classfiId");
        }
        super.initView();
    }

    @Override
    protected Map<String, Object> getSearchParams() {
        Map<String, Object> search = new HashMap<>();
        search.put("classifyID", classifyId);
        search.put("is_feedback", feedbackStatus);
        return search;
    }


    @Override
    protected void onItemSelected(RiskCompanyItem riskCompanyItem) {

        // Passes the selected company's id together with this fragment's status and classify id,
        // so the next screen keeps the same filters.
        CompanyAllRiskActivity.startWithClassify(getActivity(), riskCompanyItem.getData().getCompany_id(), feedbackStatus, classifyId, getString(R.string.company_risk));
    }
}
