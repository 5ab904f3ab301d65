/*
 * Lists companies with main-risk statistics on top of BaseCompanyActivity. applyConfig sets the
 * toolbar and the search hint, MainRiskStatisticsLoader supplies the list with no extra search
 * parameters, and picking an item opens that company's main-risk display, passing its company id
 * and name.
 */
package com.cs.insure.activity;

import com.cs.android.data.DataProvider;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;
import com.cs.insure.adapter.item.RiskCompanyItem3;
import com.cs.insure.entity.MainRisk;
import com.cs.insure.request.MainRiskStatisticsLoader;

import java.util.HashMap;
import java.util.Map;

public class MainRiskActivity  extends BaseCompanyActivity<RiskCompanyItem3> {
    @Override
    protected void applyConfig() {
        super.applyConfig();
        setToolbarConfig(new BaseToolbarActivity.ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getString(R.string.title_main_risk)));
        searchView.setHint(getString(R.string.search_company_name_hint));
    }

    @Override
    protected DataProvider createAdapter() {
        return new MainRiskStatisticsLoader(this);
    }

    @Override
    protected Map<String, Object> createSearchParams() {
        // The request carries no filter parameters.
        Map<String, Object> params = new HashMap<>();
        return params;
    }

    @Override
    protected void onItemSelected(RiskCompanyItem3 item) {
        MainRisk mainRisk = item.getMainRisk();
        // Items without a MainRisk are ignored, so tapping them does nothing.
        if (mainRisk != null) {
            CustomerDisplayMainRiskActivity.startWithId(this,mainRisk.getCompany_id(),mainRisk.getCompany_name());
        }
    }

}
