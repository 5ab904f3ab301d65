/*
 * Fills in the hooks of BaseStaticksActivity for a pie chart of company self-check results in one
 * grid domain over the current month. applyConfig reads the domain and sets the inherited
 * startTime and endTime to the current month's bounds. buildRequestParams sends those bounds with
 * the domain to the request made by createRequest. Items under "items" become pie slices. Picking
 * a slice opens a company list filtered by that slice's title.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;

import com.cs.android.data.DataProvider;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.util.DateUtils;
import com.cs.insure.R;
import com.cs.insure.adapter.item.StaticksInfoItem;
import com.cs.insure.entity.DomainFromGrid;
import com.cs.insure.request.SelfTaskStatisticsRequest;
import com.github.mikephil.charting.data.PieEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanySelfDangerActivity extends BaseStaticksActivity<StaticksInfoItem> {

    private DomainFromGrid domainFromGrid;

    public static void open(Activity activity, DomainFromGrid domainFromGrid) {
        Intent intent = new Intent(activity, CompanySelfDangerActivity.class);
        intent.putExtra("domainFromGrid", domainFromGrid);
        activity.startActivity(intent);
    }

    @Override
    protected void applyConfig() {
        super.applyConfig();
        setToolbarConfig(new BaseToolbarActivity.ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getString(R.string.title_company_check)));
        domainFromGrid = getIntent().getParcelableExtra("domainFromGrid");
        // Both bounds derive from the same year-then-month string of today, which DateUtils turns
        // into the month's start and end values.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        startTime = DateUtils.getMonthStart(format.format(new Date()));
        endTime = DateUtils.getMonthEnd(format.format(new Date()));
    }

    @Override
    protected DataProvider createRequest() {
        return new SelfTaskStatisticsRequest(this);
    }

    @Override
    protected List<PieEntry> loadPieEntries(List<StaticksInfoItem> items) {
        List<PieEntry> entries = new ArrayList<>();
        int total = items.size();
        for (int i = 0; i < total; i++) {
            StaticksInfoItem item = items.get(i);
            PieEntry entry = new PieEntry(item.getNum(), item.getTitle());
            entry.setData(item);
            entries.add(entry);
        }
        return entries;
    }

    @Override
    protected String getCenterSuffix() {
        return "家";
    }

    @Override
    protected Map<String, Object> buildRequestParams() {
        Map<String, Object> params = new HashMap<>();
        // The month bounds come from applyConfig, so this must run after it or both values are
        // unset.
        params.put("since_at", startTime);
        params.put("max_at", endTime);
        params.put("domain", domainFromGrid.getApi());
        params.put("grid_id", domainFromGrid.getGridID());
        return params;
    }

    @Override
    protected String getResultKey() {
        return "items";
    }

    @Override
    protected void onItemPicked(StaticksInfoItem entry) {
        if (getString(R.string.check_danger).equals(entry.getTitle())) {
            RiskCompanySelfListActivity.startRiskCompanySelfList(this, entry.getTitle(), 1, startTime, endTime, domainFromGrid);
        } else if (getString(R.string.check_qualified).equals(entry.getTitle())) {
            RiskCompanySelfListActivity.startRiskCompanySelfList(this, entry.getTitle(), 2, startTime, endTime, domainFromGrid);
        } else if (getString(R.string.not_check).equals(entry.getTitle())) {
            RiskCompanySelfListActivity.startRiskCompanySelfList(this, entry.getTitle(), 3, startTime, endTime, domainFromGrid);
        }
    }
}
