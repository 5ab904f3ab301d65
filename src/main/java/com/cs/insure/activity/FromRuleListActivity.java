/*
 * Company search list built on BaseCompanyActivity. It supplies the title from the intent, a
 * search hint, a data provider for the /insurance_company/search endpoint and the query filters.
 * Each filter is copied from an intent extra only when that extra is present, so the 0 defaults
 * never reach the request.
 */
package com.cs.insure.activity;

import android.content.Intent;

import com.cs.android.data.DataProvider;
import com.cs.insure.R;
import com.cs.insure.adapter.item.FromRuleItem;
import com.cs.insure.request.CompanyGridList;

import java.util.HashMap;
import java.util.Map;

public class FromRuleListActivity extends BaseCompanyActivity<FromRuleItem> {

    @Override
    protected void applyConfig() {
        super.applyConfig();
        searchView.setHint(getString(R.string.hint_search_company));

    }

    @Override
    protected String getToolbarTitle() {
        // Returns null when the launching intent has no title extra.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected DataProvider createAdapter() {
        return new CompanyGridList(this, "/insurance_company/search");
    }

    @Override
    protected Map<String, Object> createSearchParams() {
        Map<String, Object> params = new HashMap<>();
        Intent intent = getIntent();
        if (intent.hasExtra("status")) {
            params.put("status", intent.getIntExtra("status", 0));
        }
        if (intent.hasExtra("since_at")) {
            params.put("since_at", intent.getLongExtra("since_at", 0));
        }
        if (intent.hasExtra("max_at")) {
            params.put("max_at", intent.getLongExtra("max_at", 0));
        }
        return params;
    }

    @Override
    protected void onItemSelected(FromRuleItem item) {

    }

}
