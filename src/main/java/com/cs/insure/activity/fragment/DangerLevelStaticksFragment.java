/*
 * Shows risk-level statistics for an area as a pie chart through the BaseStaticksFragment
 * overrides. These overrides supply the request, turn each StaticksInfoItem into a pie slice and
 * react to a selected item. A selected item whose title matches the general or major danger string
 * opens the list of companies at that level for the current time range and area.
 */
package com.cs.insure.activity.fragment;

import android.os.Bundle;

import com.cs.android.data.DataProvider;
import com.cs.insure.R;
import com.cs.insure.activity.RiskCompanyRiskLevelListActivity;
import com.cs.insure.adapter.item.StaticksInfoItem;
import com.cs.insure.entity.DomainFromGrid;
import com.cs.insure.request.RiskLevelStatisticsRequest;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 风险企业-险情等级统计
 */

public class DangerLevelStaticksFragment extends BaseStaticksFragment<StaticksInfoItem> {


    public static DangerLevelStaticksFragment newInstance(DomainFromGrid domainFromGrid) {

        DangerLevelStaticksFragment fragment = new DangerLevelStaticksFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("domainFromGrid", domainFromGrid);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    public void initRecyclerView() {
        super.initRecyclerView();

        // monthOffset is an inherited field; it is set to 0 after the base setup runs, so this
        // value replaces whatever that setup gave it.
        monthOffset = 0;
    }

    @Override
    protected DataProvider createRequest() {
       return new RiskLevelStatisticsRequest(activity);
    }

    /**
     * 将统计项转换为饼图数据
     * @param data
     * @return
     */
    @Override
    protected List<PieEntry> toPieEntries(List<StaticksInfoItem> data) {

        List<PieEntry> pieEntries = new ArrayList<>();
        for (int i = 0, size = data.size(); i < size; i++) {
            StaticksInfoItem item = data.get(i);
            // The slice size is the item's count and its label is the title; the item itself is
            // attached as slice data.
            PieEntry pie = new PieEntry(item.getNum(), item.getTitle());
            pie.setData(item);
            pieEntries.add(pie);
        }
        return pieEntries;
    }

    @Override
    protected void onItemSelected(StaticksInfoItem item) {

        // Titles are compared with string resources: general danger maps to level 1 and major
        // danger to level 2, both with the fixed value 1001. Any other title opens nothing, and
        // the screen title is the item title followed by 企业 (companies).
        if (getString(R.string.general_danger).equals(item.getTitle())) {

            RiskCompanyRiskLevelListActivity.startRiskCompanyRiskLevelList(activity, item.getTitle() + "企业", 1, 1001, sinceAt, maxAt, domainFromGrid);
        } else if(getString(R.string.major_danger).equals(item.getTitle())) {

            RiskCompanyRiskLevelListActivity.startRiskCompanyRiskLevelList(activity, item.getTitle() + "企业", 2, 1001, sinceAt, maxAt, domainFromGrid);
        }
    }

}
