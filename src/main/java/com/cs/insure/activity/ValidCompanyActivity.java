/*
 * Lists companies that are currently insured within a time range, using the chart-and-month-list
 * base screen for layout and paging. start passes since_at and max_at as extras. The loader
 * fetches from a fixed endpoint, and tapping a row opens that company's customer display.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;

import com.cs.android.data.DataProvider;
import com.cs.insure.R;
import com.cs.insure.adapter.item.InsuranceInfoItem;
import com.cs.insure.request.PremiumsOrganLoader;

public class ValidCompanyActivity extends BaseChartMonthListActivity<InsuranceInfoItem> {
    public static void start(Context context, long since_at, long max_at) {
        Intent intent = new Intent(context, ValidCompanyActivity.class);
        intent.putExtra("since_at", since_at);
        intent.putExtra("max_at", max_at);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_valid_company);
    }

    @Override
    protected void onItemClicked(InsuranceInfoItem item, int itemType) {
        // The numeric company id becomes a string by concatenation, e.g. 42 becomes "42".
        CustomerDisplayActivity.start(this, item.getInsureOrgan().getCompany_id()+"", "在保");
    }

    @Override
    protected DataProvider createAdapter() {
        // Loads from the area company list endpoint; the 1 is passed to the loader unchanged.
        return new PremiumsOrganLoader(this, "/insur_home_page/area_company_list", 1);
    }
}
