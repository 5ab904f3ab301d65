/*
 * Lists insurance products on the shared company list screen and opens the franchise clause screen
 * for the product picked. The user searches by product name, and no extra parameters are sent. The
 * base class calls these hooks; applyConfig runs the base setup first, then adjusts the result
 * list and the search hint.
 */
package com.cs.insure.activity;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cs.android.data.DataProvider;
import com.cs.insure.R;
import com.cs.insure.adapter.item.AccidentTypeItem2;
import com.cs.insure.request.InsuranceProductSearch;

import java.util.HashMap;
import java.util.Map;

public class InsuranceProductListActivity extends BaseCompanyActivity<AccidentTypeItem2> {
    @Override
    protected void applyConfig() {
        // super must run first so the base setup of the search view is in place before its list is
        // adjusted.
        super.applyConfig();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margin values here are raw pixels, not dp, so the list gets an 8 px top margin on every
        // screen density.
        params.setMargins(0, 8, 0, 0);
        searchView.getRecyclerView().setLayoutParams(params);
        searchView.setHint("请输入产品名称");
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.insurance_products);
    }

    @Override
    protected DataProvider createAdapter() {
        return new InsuranceProductSearch(this);
    }

    @Override
    protected Map<String, Object> createSearchParams() {
        // No extra filters are sent with the search.
        HashMap<String, Object> params = new HashMap<>();
        return params;
    }

    @Override
    protected void onItemSelected(AccidentTypeItem2 item) {
        // Opens the clause screen with the product held by the item, not the list item itself.
        FranchiseClauseActivity.launch(this, item.getProduct());
    }
}
