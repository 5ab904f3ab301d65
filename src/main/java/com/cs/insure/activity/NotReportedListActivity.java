/*
 * Lists companies that have not reported, loaded through NotReportedLoader from the
 * not_report_company endpoint. start packs a title, a state, a grid and safety info into the
 * launching Intent. The overrides below read the title for the toolbar and the grid and safety
 * class as search parameters.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;

import com.cs.android.data.DataProvider;
import com.cs.insure.adapter.item.NotReportedItem;
import com.cs.insure.entity.DomainFromGrid;
import com.cs.insure.entity.SafetyInfo;
import com.cs.insure.request.NotReportedLoader;

import java.util.HashMap;
import java.util.Map;

public class NotReportedListActivity extends BaseCompanyActivity<NotReportedItem> {

    public static void start(Activity activity, String title, int state, DomainFromGrid domainFromGrid, SafetyInfo safetyInfo) {
        Intent intent = new Intent(activity, NotReportedListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("state", state);
        intent.putExtra("domainFromGrid", domainFromGrid);
        intent.putExtra("safetyInfo", safetyInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void onItemSelected(NotReportedItem taskListItem) {

    }

    @Override
    protected String getToolbarTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected DataProvider createAdapter() {
        return new NotReportedLoader(this, "/main_duty/not_report_company");
    }

    @Override
    protected Map<String, Object> createSearchParams() {
        // Both parcelables are dereferenced without checks, so the activity must be launched
        // through start with non-null domainFromGrid and safetyInfo.
        Map<String, Object> params = new HashMap<>();
        DomainFromGrid domainFromGrid = getIntent().getParcelableExtra("domainFromGrid");
        SafetyInfo safetyInfo = getIntent().getParcelableExtra("safetyInfo");
        params.put("grid", domainFromGrid.getApi());
        params.put("grid_id", domainFromGrid.getGridID());
        params.put("safety_class", safetyInfo.getSafety_class());
        return params;
    }
}
