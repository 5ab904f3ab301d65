/*
 * Searches insurance partner organs for the map. BaseMapSearchActivity runs the request from
 * createRequest with the params from createParams and reads the list under "result".
 * onSearchResult then wraps the found organs and the typed text in a MapInsureAction, posts it on
 * "event_map_search" and closes this screen.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;

import com.cs.android.data.DataProvider;
import com.cs.insure.adapter.item.InsureOrganItem;
import com.cs.insure.entity.Organ;
import com.cs.insure.entity.action.MapInsureAction;
import com.cs.insure.request.InsureOrganCompanyList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapSearchInsureActivity extends BaseMapSearchActivity<Organ, InsureOrganItem> {

    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, MapSearchInsureActivity.class));
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected DataProvider createRequest() {
        // Queries the partners path with the status filter below.
        return new InsureOrganCompanyList(this, "/insurance_company/partners");
    }

    @Override
    protected Map<String, Object> createParams() {
        Map<String, Object> params = new HashMap<>();
        // The request is limited to organs with status 2.
        params.put("status", 2);
        return params;
    }

    @Override
    protected void onSearchResult(List<Organ> allData, List<InsureOrganItem> showData) {
        //保险机构数据
        MapInsureAction action = new MapInsureAction(allData, search.getText().toString());
        // The result is delivered as an event rather than an activity result, so the screen
        // waiting for it must subscribe to "event_map_search".
        eventHelper.post("event_map_search", action);
        finish();
    }

    @Override
    protected int getType() {
        return 3;
    }

    @Override
    protected String getListKey() {
        return "result";
    }

}
