/*
 * Loads one company self-check result from a URL that the caller supplies in full. It flattens the
 * rectify, finish and overdue groups, in that order, into one row list stored under items. Each
 * group's name gets a header item the first time it is seen on this instance, and prepareParams
 * clears that memory when page is 1. The parsed CompanySelf is returned. When Gson yields null,
 * the return is null and items is an empty list.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.adapter.item.ExpandParentItem2;
import com.cs.insure.adapter.item.RiskCompanySelfItem;
import com.cs.insure.entity.CompanyRisk;
import com.cs.insure.entity.CompanySelf;
import com.cs.insure.entity.InnerCompanyRisk;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanySelfRequest extends JsonRequest {

    /**
     * Holds the group names that already have a header. Only a request with page 1 clears it.
     */
    private Map<String, Object> seenNames = new HashMap<>();

    private String path;

    public CompanySelfRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        // path is returned unchanged as the whole URL, without passing through ServerConfig. It is
        // null until setPath runs.
        return path;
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
        // page must parse as an integer, or parseInt throws NumberFormatException before seenNames
        // is touched.
        if (params.containsKey("page") && Integer.parseInt(params.get("page").toString()) == 1)
            seenNames.clear();
    }

    @Override
    public Object parseData(String data) {
        CompanySelf companySelf = new Gson().fromJson(data, CompanySelf.class);
        final List<Object> items = new ArrayList<>();
        if (companySelf != null) {
            CompanyRisk rectify = companySelf.getRectify();
            CompanyRisk finish = companySelf.getFinish();
            CompanyRisk overdue = companySelf.getOverdue();
            // One variable serves all three groups. It is reassigned only when a group brings a
            // new name, so a group whose name was already seen keeps the value left by the group
            // before it.
            ExpandParentItem2 gridGroupItem = null;
            if (rectify != null) {
                if (!seenNames.containsKey(rectify.getName())) {
                    seenNames.put(rectify.getName(), rectify);
                    // Every row of this group receives this header object. A group with a null or
                    // empty list still records its name but adds no rows.
                    gridGroupItem = new ExpandParentItem2(rectify.getName(), null);
                }

                List<InnerCompanyRisk> risks = rectify.getList();
                // A null list counts as zero rows instead of throwing.
                int itemsSize = risks == null ? 0 : risks.size();
                for (int i = 0; i < itemsSize; i++) {
                    InnerCompanyRisk riskCompanyForm = risks.get(i);
                    RiskCompanySelfItem riskCompanyFormItem = new RiskCompanySelfItem(riskCompanyForm, gridGroupItem);
                    items.add(riskCompanyFormItem);
                }
            }
            // Same steps as the rectify block, so finish rows always follow all rectify rows in
            // items.
            if (finish != null) {
                if (!seenNames.containsKey(finish.getName())) {
                    seenNames.put(finish.getName(), finish);
                    gridGroupItem = new ExpandParentItem2(finish.getName(), null);
                }
                List<InnerCompanyRisk> risks = finish.getList();
                int itemsSize = risks == null ? 0 : risks.size();
                for (int i = 0; i < itemsSize; i++) {
                    InnerCompanyRisk riskCompanyForm = risks.get(i);
                    RiskCompanySelfItem riskCompanyFormItem = new RiskCompanySelfItem(riskCompanyForm, gridGroupItem);
                    items.add(riskCompanyFormItem);
                }
            }
            // Same steps again, so overdue rows come last.
            if (overdue != null) {
                if (!seenNames.containsKey(overdue.getName())) {
                    seenNames.put(overdue.getName(), overdue);
                    gridGroupItem = new ExpandParentItem2(overdue.getName(), null);
                }
                List<InnerCompanyRisk> risks = overdue.getList();
                int itemsSize = risks == null ? 0 : risks.size();
                for (int i = 0; i < itemsSize; i++) {
                    InnerCompanyRisk riskCompanyForm = risks.get(i);
                    RiskCompanySelfItem riskCompanyFormItem = new RiskCompanySelfItem(riskCompanyForm, gridGroupItem);
                    items.add(riskCompanyFormItem);
                }
            }
        }
        // Runs even when companySelf is null, so items is always stored, possibly empty.
        results.put("items", items);
        return companySelf;
    }
}
