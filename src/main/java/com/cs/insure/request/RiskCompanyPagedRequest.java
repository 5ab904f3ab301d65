/*
 * Fetches a page of risk companies from an insurance path and makes one RiskCompanyItem per
 * company, with the status given at construction. Headers are tracked by grid id, not name: the
 * first company of each id gets a header labelled with its grid name. seenIds carries across pages
 * and is cleared when page is 1.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.adapter.item.ExpandParentItem2;
import com.cs.insure.adapter.item.RiskCompanyItem;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.RiskCompany;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RiskCompanyPagedRequest extends JsonRequest {
    /**
     * Passed unchanged to every RiskCompanyItem this request builds.
     */
    private String status;

    /**
     * Keyed by grid id. Two grids that share a name but differ in id each get their own header.
     */
    private Map<Long, Object> seenIds = new HashMap<>();

    private String path;

    public RiskCompanyPagedRequest(Context context, String status) {
        super(context);
        this.status = status;

    }

    @Override
    public String getUrl() {
        // path is null until setPath runs.
        return ServerConfig.insuranceUrl(path);
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public void prepareParams(Map<String, Object> params) {
        super.prepareParams(params);
        // page must parse as an integer, or parseInt throws NumberFormatException.
        if (params.containsKey("page") && Integer.parseInt(params.get("page").toString()) == 1)
            seenIds.clear();
    }

    @Override
    public Object parseData(String data) {
        data = getStringField(data, "companys");
        Type type = new TypeToken<List<RiskCompany>>() {
        }.getType();
        List<RiskCompany> riskCompanies = new Gson().fromJson(data, type);
        // A null parse becomes an empty list, so results still receives an items list.
        if (riskCompanies == null) riskCompanies = new ArrayList<>();

        List<Object> items = new ArrayList<>();
        int size = riskCompanies.size();
        for (int i = 0; i < size; i++) {
            ExpandParentItem2 gridGroupItem = null;
            RiskCompany riskCompany = riskCompanies.get(i);
            // Example: ids 7, 7, 9 give headers to rows 1 and 3. A later page that starts with id
            // 9 adds none until a page 1 request resets seenIds.
            if (!seenIds.containsKey(riskCompany.getGrid_id())) {
                seenIds.put(riskCompany.getGrid_id(), riskCompany);
                gridGroupItem = buildGridHeader(riskCompany);
            }
            RiskCompanyItem riskCompanyItem = new RiskCompanyItem(riskCompany, status,
                    gridGroupItem);
            items.add(riskCompanyItem);
        }
        results.put("items", items);
        return riskCompanies;
    }

    /**
     * 网格头
     */
    private ExpandParentItem2 buildGridHeader(RiskCompany riskCompany) {
        return new ExpandParentItem2(riskCompany.getGrid_name(), null);
    }
}
