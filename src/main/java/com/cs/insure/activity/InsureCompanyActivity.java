/*
 * Lists the partner insurance companies on the shared company list screen and opens the potential
 * customer detail screen for the chosen one. The list is loaded from the
 * "/insurance_company/partners" path with no extra parameters. When nothing is found, a
 * company-empty message from resources is shown as the no-data text.
 */
package com.cs.insure.activity;

import android.text.SpannableString;

import com.cs.android.data.DataProvider;
import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;
import com.cs.insure.adapter.item.InsureOrganItem;
import com.cs.insure.request.InsureOrganCompanyList;

import java.util.HashMap;
import java.util.Map;

/**
 * 保险公司
 */
public class InsureCompanyActivity extends BaseCompanyActivity<InsureOrganItem> {
    @Override
    protected void applyConfig() {
        super.applyConfig();
        // The provider supplies the text the search view shows when it has no data; it builds a
        // new SpannableString from the string resource on each call.
        searchView.setOnNoDataTxtListener(new SearchView.NoDataTextProvider() {
            @Override
            public SpannableString getNoDataText() {
                return new SpannableString(getString(R.string.error_company_empty));
            }
        });
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_insure_company);
    }

    @Override
    protected DataProvider createAdapter() {
        return new InsureOrganCompanyList(this, "/insurance_company/partners");
    }

    @Override
    protected Map<String, Object> createSearchParams() {
        HashMap<String, Object> params = new HashMap<>();
        return params;
    }

    @Override
    protected void onItemSelected(InsureOrganItem item) {
        // Passes the company id taken from the item's data, not the item itself.
        PotentialCustomersDetailsActivity.start(this, item.getData().getCompany_id());
    }
}
