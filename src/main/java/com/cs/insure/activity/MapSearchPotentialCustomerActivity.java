/*
 * Searches potential customers for the map. The base search screen runs PotentialCustomersLoader
 * with a status filter of 1 and reads the list under "result". onSearchResult then posts the found
 * organs and the typed text as a MapInsureAction on "event_map_search" and finishes, which hands
 * the result back through the event bus instead of an activity result.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;

import com.cs.android.data.DataProvider;
import com.cs.insure.adapter.item.PotentiaCustomersItem;
import com.cs.insure.entity.Organ;
import com.cs.insure.entity.action.MapInsureAction;
import com.cs.insure.request.PotentialCustomersLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 潜在客户数据搜索
 */

public class MapSearchPotentialCustomerActivity extends BaseMapSearchActivity<Organ, PotentiaCustomersItem> {


    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, MapSearchPotentialCustomerActivity.class));
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected DataProvider createRequest() {
        return new PotentialCustomersLoader(this);
    }

    @Override
    protected Map<String, Object> createParams() {
        Map<String, Object> params = new HashMap<>();
        // Only customers with status 1 are requested.
        params.put("status", 1);
        return params;
    }

    /**
     * 客户数据，搜索时，调此方法，ALLData是搜索后的数据
     * @param allData 搜索后的ALLData
     * @param showData showData
     */
    @Override
    protected void onSearchResult(List<Organ> allData, List<PotentiaCustomersItem> showData) {
        // Only the full list and the typed text are posted; the listener is expected to place them
        // on the map.
        MapInsureAction mapInsureAction = new MapInsureAction(allData, search.getText().toString());
        eventHelper.post("event_map_search", mapInsureAction);

        finish();
    }

    @Override
    protected int getType() {
        // This value is passed to the base class, which decides what it selects.
        return 4;
    }

    @Override
    protected String getListKey() {
        return "result";
    }


}
