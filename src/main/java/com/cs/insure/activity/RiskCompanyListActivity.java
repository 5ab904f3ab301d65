/*
 * Lists companies with risk statistics by grid and company, filtered by a feedback flag taken from
 * the intent. It fills the hooks of BaseCompanyActivity: config, request, search params and item
 * selection. A chosen company opens its risk details with the same flag.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;

import com.cs.android.data.DataProvider;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;
import com.cs.insure.adapter.item.RiskCompanyItem;
import com.cs.insure.request.RiskCompanyPagedRequest;
import com.cs.insure.utils.BlankTextUtils;

import java.util.HashMap;
import java.util.Map;

public class RiskCompanyListActivity extends
    BaseCompanyActivity<RiskCompanyItem> {

  private String feedbackFlag;

  public static void startRiskCompanyList(Context context, String title,
      String feedbackFlag) {
    Intent intent = new Intent(context, RiskCompanyListActivity.class);
    intent.putExtra("is_feedback", feedbackFlag);
    intent.putExtra("title", title);
    context.startActivity(intent);
  }

  @Override
  protected void applyConfig() {
    super.applyConfig();
    // A string extra; it is null when the caller passes none. It goes as is into the request and
    // into the search params.
    feedbackFlag = getIntent().getStringExtra("is_feedback");

    setToolbarConfig(
        new BaseToolbarActivity.ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
    searchView.setHint(getString(R.string.search_company_name_hint));
    searchView.setOnNoDataTxtListener(new SearchView.NoDataTextProvider() {
      @Override
      public SpannableString getNoDataText() {
        // The no-data text is looked up by this class, so it can differ from other company lists.
        int id = BlankTextUtils.getStringIdByClass(RiskCompanyListActivity.class,
            RiskCompanyListActivity.this);
        return new SpannableString(getString(id));
      }
    });
  }

  @Override
  protected DataProvider createAdapter() {
    RiskCompanyPagedRequest request = new RiskCompanyPagedRequest(
        this, feedbackFlag);
    // The statistics endpoint, grouped by grid and company.
    request.setPath("/hidden_danger/statistics_by_grid_and_company");
    return request;
  }

  @Override
  protected Map<String, Object> createSearchParams() {
    Map<String, Object> params = new HashMap<>();
    params.put("is_feedback", feedbackFlag);
    return params;
  }

  @Override
  protected void onItemSelected(RiskCompanyItem item) {
    // The feedback flag carries over, so the detail screen shows the same subset.
    CompanyAllRiskActivity.start(this, item.getData().getCompany_id(), feedbackFlag,
        getString(R.string.company_risk));
  }
}
