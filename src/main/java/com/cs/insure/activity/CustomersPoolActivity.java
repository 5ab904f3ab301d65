/*
 * Configures a searchable company list whose rows come from CustomerPoolRequest. This subclass
 * supplies the list layout, search hint, query key, empty-result text and an empty parameter map,
 * and it opens the visit-info screen for the organ of a tapped row.
 */
package com.cs.insure.activity;

import android.text.SpannableString;
import android.widget.LinearLayout;

import com.cs.android.data.DataProvider;
import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;
import com.cs.insure.adapter.item.CustomerPoolItem;
import com.cs.insure.request.CustomerPoolRequest;

import java.util.HashMap;
import java.util.Map;

public class CustomersPoolActivity  extends BaseCompanyActivity<CustomerPoolItem> {

    @Override
    protected void applyConfig() {
        super.applyConfig();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // New params replace the list's existing ones, so both dimensions are set again to match
        // parent next to the 8 px top margin.
        layoutParams.setMargins(0, 8, 0, 0);
        searchView.getRecyclerView().setLayoutParams(layoutParams);
        searchView.setHint(getString(R.string.search_company_name_hint));
        // Sets "q" as the query key on the search view.
        searchView.setQueryKey("q");

        searchView.setOnNoDataTxtListener(new SearchView.NoDataTextProvider() {
            @Override
            public SpannableString getNoDataText() {
                return new SpannableString(getString(R.string.no_data_formoment));
            }
        });
    }

    @Override
    protected DataProvider createAdapter() {
        return new CustomerPoolRequest(CustomersPoolActivity.this);
    }

    @Override
    protected Map<String, Object> createSearchParams() {
        // A new empty map is returned on each call, so no fixed parameters are added here.
        return new HashMap<>();
    }

    @Override
    protected void onItemSelected(CustomerPoolItem item) {
        // Only the row's organ is handed on to the next screen.
        CustomerVisitInfoActivity.start(this,item.getOrgan());

    }
}
