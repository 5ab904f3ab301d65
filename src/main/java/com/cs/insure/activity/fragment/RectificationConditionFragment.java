/*
 * Shows rectification statistics as a pie chart on top of BaseStaticksFragment. The base class
 * loads StaticksInfoItem rows through the request made in createRequest, and toPieEntries turns
 * them into slices. A tapped row opens the company list for that rectification state, forwarding
 * sinceAt, maxAt and domainFromGrid from the base class unchanged.
 */
package com.cs.insure.activity.fragment;

import android.os.Bundle;

import com.cs.android.data.DataProvider;
import com.cs.insure.R;
import com.cs.insure.activity.RiskCompanyRiskLevelListActivity;
import com.cs.insure.adapter.item.StaticksInfoItem;
import com.cs.insure.entity.DomainFromGrid;
import com.cs.insure.request.RiskRectifyStatisticsRequest;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 整改情况
 */
public class RectificationConditionFragment extends BaseStaticksFragment<StaticksInfoItem> {

    //提供公共的DomainFromGrid
    public static RectificationConditionFragment newInstance(DomainFromGrid domainFromGrid) {

        // The grid domain is stored in the arguments under "domainFromGrid", so it survives
        // re-creation of the fragment along with them.
        Bundle args = new Bundle();

        args.putParcelable("domainFromGrid", domainFromGrid);

        RectificationConditionFragment fragment = new RectificationConditionFragment();

        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        // Resets monthOffset after the base setup, so this screen starts from offset 0 whatever
        // the base class set.
        monthOffset = 0;
    }

    @Override
    protected void onItemSelected(StaticksInfoItem item) {

        // Items are matched by title against three string resources, and a title matching none of
        // them opens nothing. The list title is the item title with the company suffix appended.
        if (getString(R.string.finish_rectify).equals(item.getTitle())) {

            //1 完成整改，2 正在整改，3 超期未整改
            RiskCompanyRiskLevelListActivity.startRiskCompanyRiskLevelList(activity, item.getTitle() + "企业", 1, 1004, sinceAt, maxAt, domainFromGrid);

        } else if (getString(R.string.rectifying).equals(item.getTitle())) {

            RiskCompanyRiskLevelListActivity.startRiskCompanyRiskLevelList(activity, item.getTitle() + "企业", 2, 1004, sinceAt, maxAt, domainFromGrid);

        } else if (getString(R.string.overdue_rectify).equals(item.getTitle())) {

            RiskCompanyRiskLevelListActivity.startRiskCompanyRiskLevelList(activity, item.getTitle() + "企业", 3, 1004, sinceAt, maxAt, domainFromGrid);
        }
    }

    @Override
    protected DataProvider createRequest() {
        return new RiskRectifyStatisticsRequest(activity);
    }

    @Override
    protected List<PieEntry> toPieEntries(List<StaticksInfoItem> itemList) {
        List<PieEntry> entries = new ArrayList<>();
        PieEntry entry;
        StaticksInfoItem item;
        for (int i = 0, len = itemList.size(); i < len; i++) {
            item = itemList.get(i);
            // Each slice takes the item's count as its value and its title as its label. The item
            // is attached as data so a selected slice can lead back to it. Items (5, A) and (3, B)
            // give two slices in that order; an empty list gives none.
            entry = new PieEntry(item.getNum(), item.getTitle());
            entry.setData(item);
            entries.add(entry);
        }
        return entries;
    }
}
