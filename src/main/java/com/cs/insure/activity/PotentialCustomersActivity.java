/*
 * Lists potential customer organisations on top of BaseCompanyActivity. createAdapter supplies the
 * loader, createSearchParams adds no extra filters, and selecting an item opens the detail screen
 * with status 1. The empty-state text is rebuilt each time the search view asks for it, so it can
 * tell an empty list from a search with no matches.
 */
package com.cs.insure.activity;

import android.text.SpannableString;

import com.cs.android.data.DataProvider;
import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;
import com.cs.insure.adapter.item.PotentiaCustomersItem;
import com.cs.insure.request.PotentialCustomersLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 潜在客户
 */
public class PotentialCustomersActivity extends BaseCompanyActivity<PotentiaCustomersItem>
        implements eu.davidea.flexibleadapter.FlexibleAdapter.OnItemClickListener {

    @Override
    protected void applyConfig() {
        super.applyConfig();
        // The provider calls getEmptyText on each request, so the message reflects the adapter and
        // search box at that moment.
        searchView.setOnNoDataTxtListener(new SearchView.NoDataTextProvider() {
            @Override
            public SpannableString getNoDataText() {
                return new SpannableString(getEmptyText());
            }
        });
    }

    /**
     * Chooses between two empty-state messages. nodata2 is used when the adapter's isEmpty() is true and
     * the search box is empty; nodata is used otherwise.
     */
    protected String getEmptyText() {
        String text = "";
        // Example: if the adapter is empty and the box is "", the message is nodata2. If "abc" is
        // typed and nothing matches, the message is nodata.
        if (searchView.getSwipeRefresh().getAdapter().isEmpty() && searchView.getSearch().getText().toString().equals("")) {
            text = getString(R.string.error_riskwarning_nodata2, "潜在客户");
        } else {
            text = getString(R.string.error_riskwarning_nodata, "潜在客户");
        }
        return text;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_potential_company);
    }

    @Override
    protected void onItemSelected(PotentiaCustomersItem item) {
        // Status 1 makes the detail screen hide its insurance list and title.
        PotentialCustomersDetailsActivity.start(this, item.getData().getOrganID(), 1);
    }

    @Override
    protected DataProvider createAdapter() {
        PotentialCustomersLoader loader = new PotentialCustomersLoader(this);
        return loader;
    }

    @Override
    protected Map<String, Object> createSearchParams() {
        // No extra parameters are added for this list.
        Map<String, Object> params = new HashMap<>();

        return params;
    }

}
