/*
 * Fetches hidden dangers for the supervision task filter by company and rectification situation.
 * Each InnerCompanyRisk becomes a RiskCompanySelfItem stored under items, and the parsed list is
 * returned.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.adapter.item.RiskCompanySelfItem;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.InnerCompanyRisk;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HiddenDangerByRectifyRequest extends JsonRequest {

    public HiddenDangerByRectifyRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.supervisionUrl("/task/hidden_danger_by_cid_and_rectify_situation");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String data) {
        Type type = new TypeToken<List<InnerCompanyRisk>>() {
        }.getType();

        // Narrows the body to the value that getStringField returns for list before Gson parses
        // it.
        String listJSON = getStringField(data, "list");
        List<InnerCompanyRisk> forms = new Gson().fromJson(listJSON, type);
        // A null parse becomes an empty list, so both items and the returned list are non-null.
        if (forms == null) forms = new ArrayList<>();
        List<Object> items = new ArrayList<>();
        int size = forms.size();
        for (int i = 0; i < size; i++) {
            InnerCompanyRisk riskCompanyForm = forms.get(i);
            // Uses the constructor without a header item, so these rows are not grouped.
            RiskCompanySelfItem riskCompanyFormItem = new RiskCompanySelfItem(riskCompanyForm);
            items.add(riskCompanyFormItem);
        }
        results.put("items", items);
        return forms;
    }
}
