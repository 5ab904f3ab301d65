/*
 * Lists the companies for one risk filter within a grid and a time range. The start method packs
 * the filter, origin code, bounds and grid into the intent, and applyConfig reads them back.
 * createAdapter picks the endpoint from the origin, and createSearchParams sends the filter,
 * bounds and grid. A chosen company opens its own risk screen with the same values.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;

import com.cs.android.data.DataProvider;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;
import com.cs.insure.adapter.item.RiskCompanyItem;
import com.cs.insure.entity.DomainFromGrid;
import com.cs.insure.request.RiskCompanyListRequest;

import java.util.HashMap;
import java.util.Map;

public class RiskCompanyRiskLevelListActivity extends BaseCompanyActivity<RiskCompanyItem> {

  /**
   * Read from the "status" extra; 0 means no filter, and diff_type is then left out.
   */
  private int diffType;
  /**
   * Origin code: 1001 queries companies by level and 1004 by rectify situation; other values keep
   * the request's own path.
   */
  private int fromType;
  private long sinceTime;
  private long maxTime;
  private DomainFromGrid domainFromGrid;

  public static void startRiskCompanyRiskLevelList(Activity activity, String title,
      int status, int from, long since_at, long max_at,
      DomainFromGrid domainFromGrid) {
    Intent intent = new Intent(activity, RiskCompanyRiskLevelListActivity.class);
    intent.putExtra("status", status);
    intent.putExtra("from", from);
    intent.putExtra("since_at", since_at);
    intent.putExtra("max_at", max_at);
    intent.putExtra("domainFromGrid", domainFromGrid);
    intent.putExtra("title", title);
    activity.startActivity(intent);
  }

  @Override
  protected void applyConfig() {
    super.applyConfig();
    diffType = getIntent().getIntExtra("status", 0);
    fromType = getIntent().getIntExtra("from", 0);

    // Both bounds are -1 when the extra is missing, and that value is still sent.
    sinceTime = getIntent().getLongExtra("since_at", -1);
    maxTime = getIntent().getLongExtra("max_at", -1);
    // Required: createSearchParams reads its domain and grid id without a check.
    domainFromGrid =
        (DomainFromGrid) getIntent().getParcelableExtra("domainFromGrid");
    setToolbarConfig(
        new BaseToolbarActivity.ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
    searchView.setOnNoDataTxtListener(new SearchView.NoDataTextProvider() {
      @Override
      public SpannableString getNoDataText() {
        return new SpannableString(getString(R.string.error_company_nodata));
      }
    });
  }

  @Override
  protected DataProvider createAdapter() {
    RiskCompanyListRequest request =
        new RiskCompanyListRequest(this);
    if (fromType == 1001) {
      request.setPath("/task/companys_by_level");
    } else if (
        fromType == 1004) {
      request.setPath("/task/companys_by_rectify_situation");
    }

    return request;
  }

  @Override
  protected Map<String, Object> createSearchParams() {
    Map<String, Object> params = new HashMap<>();
    if (diffType != 0) {
      params.put("diff_type", diffType);
    }
    params.put("since_at", sinceTime);
    params.put("max_at", maxTime);
    // domain and grid_id come from the grid passed in.
    params.put("domain", domainFromGrid.getApi());
    params.put("grid_id", domainFromGrid.getGridID());
    return params;
  }

  @Override
  protected void onItemSelected(RiskCompanyItem item) {
    // Forwards the filter, origin, bounds and grid so the next screen keeps the same scope.
    CompanySelfRiskActivity.start(this, item.getData().getCompany_id(),
        diffType, getString(R.string.risk_danger), fromType, sinceTime, maxTime,
        domainFromGrid);
  }
}
