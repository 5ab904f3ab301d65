/*
 * Fetches a page of risk companies from a supervision path set through setPath and makes one
 * RiskCompanyItem per company, each with STATUS_FEEDBACK. The first company of each grid name also
 * gets an ExpandParentItem2 header. seenNames carries across pages and is emptied by a page 1
 * request, so a grid split over pages keeps a single header.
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

public class RiskCompanyListRequest extends JsonRequest {
    /**
     * Holds grid names already given a header. The stored company value is only a marker.
     */
    private Map<String, Object> seenNames = new HashMap<>();

    private String path;

    public RiskCompanyListRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        // path is null until setPath is called, and it is passed to ServerConfig.supervisionUrl as
        // is.
        return ServerConfig.supervisionUrl(path);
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
        // page must parse as an integer, or parseInt throws NumberFormatException. A request with
        // no page keeps the seen names.
        if (params.containsKey("page") && Integer.parseInt(params.get("page").toString()) == 1)
            seenNames.clear();
    }

    @Override
    public Object parseData(String data) {
        data = getStringField(data, "companys");
        Type type = new TypeToken<List<RiskCompany>>() {
        }.getType();
        List<RiskCompany> riskCompanies = new Gson().fromJson(data, type);
        // Avoids a null list when Gson yields null, so results still receives an empty items list.
        if (riskCompanies == null) riskCompanies = new ArrayList<>();

        List<Object> items = new ArrayList<>();
        int size = riskCompanies.size();
        for (int i = 0; i < size; i++) {
            ExpandParentItem2 gridGroupItem = null;
            RiskCompany riskCompany = riskCompanies.get(i);
            // Example: companies in grids X, Y, X on one page give headers to rows 1 and 2 only,
            // and the third row joins grid X without one.
            if (!seenNames.containsKey(riskCompany.getGrid_name())) {
                seenNames.put(riskCompany.getGrid_name(), riskCompany);
                gridGroupItem = buildGridHeader(riskCompany);
            }
            RiskCompanyItem riskCompanyItem = new RiskCompanyItem(riskCompany,
                    RiskCompany.STATUS_FEEDBACK, gridGroupItem);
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
