/*
 * Searches risk companies for the map. The base search screen runs RiskCompanyMapLoader with no
 * parameters and reads the list under "result". onSearchResult posts the found companies and the
 * typed text as a MapInsureAction on "event_map_search", the same event the other map searches
 * use, then finishes. getHint supplies a risk-specific placeholder for the search box.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;

import com.cs.android.data.DataProvider;
import com.cs.insure.R;
import com.cs.insure.entity.RiskCompanyMap;
import com.cs.insure.entity.action.MapInsureAction;
import com.cs.insure.request.RiskCompanyMapLoader;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapSearchRiskActivity extends BaseMapSearchActivity<RiskCompanyMap, AbstractFlexibleItem> {

    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, MapSearchRiskActivity.class));
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected DataProvider createRequest() {
        return new RiskCompanyMapLoader(this);
    }

    @Override
    protected Map<String, Object> createParams() {
        // No filter is sent, so the loader receives an empty map.
        Map<String, Object> params = new HashMap<>();
        return params;
    }

    @Override
    protected void onSearchResult(List<RiskCompanyMap> allData, List<AbstractFlexibleItem> showData) {
        //更风控数据
        MapInsureAction action = new MapInsureAction(allData, search.getText().toString());
        // The listener receives risk companies in the same action type that other searches use for
        // organs, so it must handle both.
        eventHelper.post("event_map_search", action);
        finish();
    }

    @Override
    protected int getType() {
        return 7;
    }

    @Override
    protected String getListKey() {
        return "result";
    }

    @Override
    protected String getHint() {
        return getString(R.string.hint_search_risk);
    }

}
