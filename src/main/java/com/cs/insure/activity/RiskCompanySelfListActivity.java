/*
 * Lists the companies with one self-check outcome within a grid and a time range. The status from
 * the intent picks the endpoint: 1 for companies with hidden dangers, 2 for those with none, 3 for
 * those not checked. Every search sends the same bounds and grid. A chosen company opens either
 * its self-risk screen or its state screen, depending on the status.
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
import com.cs.insure.request.CompanyRiskSearchRequest;

import java.util.HashMap;
import java.util.Map;

public class RiskCompanySelfListActivity extends
    BaseCompanyActivity<RiskCompanyItem> {

  /**
   * Only 1, 2 and 3 select a path; any other value keeps the request's default.
   */
  private int status;
  private long sinceTime;
  private long maxTime;
  private DomainFromGrid domainFromGrid;

  public static void startRiskCompanySelfList(Activity activity, String title,
      int status, long since_at, long max_at, DomainFromGrid domainFromGrid) {
    Intent intent = new Intent(activity, RiskCompanySelfListActivity.class);
    intent.putExtra("status", status);
    intent.putExtra("since_at", since_at);
    intent.putExtra("max_at", max_at);
    intent.putExtra("domainFromGrid", domainFromGrid);
    intent.putExtra("title", title);
    activity.startActivity(intent);
  }

  @Override
  protected void applyConfig() {
    super.applyConfig();
    status = getIntent().getIntExtra("status", 0);

    // Missing bounds default to 0 and are still sent.
    sinceTime = getIntent().getLongExtra("since_at", 0);
    maxTime = getIntent().getLongExtra("max_at", 0);

    // Required: createSearchParams reads it without a check, so callers must pass it.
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
    CompanyRiskSearchRequest request =
        new CompanyRiskSearchRequest(this);
    if (status == 1) {
      request.setPath("/self_task/hidden_danger_company");
    } else if (status == 2) {
      request.setPath("/self_task/nothing_hidden_danger_company");
    } else if (status == 3) {
      request.setPath("/self_task/not_check_company");
    }
    return request;
  }

  @Override
  protected Map<String, Object> createSearchParams() {
    Map<String, Object> params = new HashMap<>();
    params.put("since_at", sinceTime);
    params.put("max_at", maxTime);

    params.put("domain", domainFromGrid.getApi());
    params.put("grid_id", domainFromGrid.getGridID());
    return params;
  }

  @Override
  protected void onItemSelected(RiskCompanyItem item) {
    // Status 1 opens the self-risk screen with diff type 0, origin 1002 and the bounds. The other
    // statuses open the state screen, which gets no time bounds.
    if (status == 1) {
      CompanySelfRiskActivity.start(this, item.getData().getCompany_id(), 0,
          getString(R.string.compan_self_risk),
          1002, sinceTime, maxTime,
          domainFromGrid);
    } else {
      CompanySelfNotRiskOrNoCheckActivity.start(this, item.getData()
              .getCompany_id(),
          0, getString(R.string.company_self_risk_state),
          domainFromGrid);
    }
  }
}
