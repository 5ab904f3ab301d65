/*
 * List screen of InsuranceInfoItem rows built on BaseCompanyActivity, loaded through
 * InsuranceInformationList with an optional time window read from the "since_at" and "max_at" long
 * extras. applyConfig sets the search view's list layout, hint, "q_name" query key and empty-state
 * text. Selecting an item opens InsuranceInformationDetailsActivity with the id of the item's
 * organ.
 */
package com.cs.insure.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cs.android.data.DataProvider;
import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;
import com.cs.insure.adapter.item.InsuranceInfoItem;
import com.cs.insure.request.InsuranceInformationList;

import java.util.HashMap;
import java.util.Map;

public class InsuranceInformationActivity extends BaseCompanyActivity<InsuranceInfoItem> {

  private long sinceAt;
  private long maxAt;

  @Override protected void applyConfig() {
    super.applyConfig();
    Intent intent = getIntent();
    // A missing extra defaults to 0, which createSearchParams treats as no bound.
    sinceAt = intent.getLongExtra("since_at", 0);
    maxAt = intent.getLongExtra("max_at", 0);
    LinearLayout.LayoutParams layoutParams =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    // The list fills its parent with a top margin of 8. setMargins takes raw pixels, not dp.
    layoutParams.setMargins(0, 8, 0, 0);
    searchView.getRecyclerView().setLayoutParams(layoutParams);
    searchView.setHint(getString(R.string.hint_insurance_inf));
    searchView.setQueryKey("q_name");
    searchView.setOnNoDataTxtListener(new SearchView.NoDataTextProvider() {
      @Override public SpannableString getNoDataText() {
        return new SpannableString(getString(R.string.error_riskwarning_nodata, "\u6570\u636e"));
      }
    });
  }

  @Override protected DataProvider createAdapter() {
    return new InsuranceInformationList(this);
  }

  @Override protected Map<String, Object> createSearchParams() {
    Map<String, Object> param = new HashMap<>();
    // Only positive bounds are sent. For example, with since_at 0 and max_at 1000 the map holds
    // only max_at.
    if (sinceAt > 0) {
      param.put("since_at", sinceAt);
    }
    if (maxAt > 0) {
      param.put("max_at", maxAt);
    }
    return param;
  }

  @Override protected void onItemSelected(InsuranceInfoItem selectedItem) {
    // The details screen receives only the organ id, not the whole item.
    InsuranceInformationDetailsActivity.launch(InsuranceInformationActivity.this,
        selectedItem.getInsureOrgan().getId());
  }
}
