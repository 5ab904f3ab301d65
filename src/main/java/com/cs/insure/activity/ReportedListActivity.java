/*
 * Lists reported companies for one grid and one safety class through the hooks BaseCompanyActivity
 * declares: title, data source, search parameters and item selection. Every hook reads its values
 * back from the intent extras that start puts in. The grid and safety info therefore reach the
 * list request and the record screen only through the intent.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;

import com.cs.android.data.DataProvider;
import com.cs.insure.adapter.item.ReportedItem;
import com.cs.insure.entity.DomainFromGrid;
import com.cs.insure.entity.SafetyInfo;
import com.cs.insure.request.ReportedListRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Lists the companies that have reported the safety class passed in, grouped by grid. A company
 * opens its report records.
 */
public class ReportedListActivity extends BaseCompanyActivity<ReportedItem> {

    /**
     * Same extras as NotReportedListActivity; domainFromGrid and safetyInfo must be non-null.
     */
    public static void start(Activity activity, String title, int state, DomainFromGrid domainFromGrid, SafetyInfo safetyInfo) {
        Intent intent = new Intent(activity, ReportedListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("state", state);
        intent.putExtra("domainFromGrid", domainFromGrid);
        intent.putExtra("safetyInfo", safetyInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void onItemSelected(ReportedItem item) {
        // The tapped item's reported value, together with the same grid and safety info, is
        // forwarded to the record screen.
        DomainFromGrid domainFromGrid = getIntent().getParcelableExtra("domainFromGrid");
        SafetyInfo safetyInfo = getIntent().getParcelableExtra("safetyInfo");
        ReportRecordActivity.start(this, domainFromGrid, safetyInfo, item.getReported());
    }

    @Override
    protected String getToolbarTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected DataProvider createAdapter() {
        // The list data comes from the report_company path.
        return new ReportedListRequest(this, "/main_duty/report_company");
    }

    @Override
    protected Map<String, Object> createSearchParams() {
        Map<String, Object> params = new HashMap<>();
        DomainFromGrid domainFromGrid = getIntent().getParcelableExtra("domainFromGrid");
        SafetyInfo safetyInfo = getIntent().getParcelableExtra("safetyInfo");
        // grid and grid_id both come from the same DomainFromGrid, so the search is limited to
        // that one grid and to the safety class below.
        params.put("grid", domainFromGrid.getApi());
        params.put("grid_id", domainFromGrid.getGridID());
        params.put("safety_class", safetyInfo.getSafety_class());
        return params;
    }
}
