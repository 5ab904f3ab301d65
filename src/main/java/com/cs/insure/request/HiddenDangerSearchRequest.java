/*
 * Searches hidden dangers through the insurance endpoint and wraps each RiskCompanyForm in a
 * RiskCompanyFormItem, in server order. The rows go to results under items, and the parsed forms
 * are returned.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.adapter.item.RiskCompanyFormItem;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.RiskCompanyForm;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HiddenDangerSearchRequest extends JsonRequest {


    public HiddenDangerSearchRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/hidden_danger/search");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String data) {
        Type type = new TypeToken<List<RiskCompanyForm>>() {
        }.getType();

        // Only the list value, as getStringField returns it, is parsed.
        String listJSON = getStringField(data, "list");
        List<RiskCompanyForm> forms = new Gson().fromJson(listJSON, type);
        // Replaces a null parse with an empty list, so the loop runs zero times and the returned
        // value is non-null.
        if (forms == null) forms = new ArrayList<>();
        List<Object> items = new ArrayList<>();
        int size = forms.size();
        for (int i = 0; i < size; i++) {
            RiskCompanyForm riskCompanyForm = forms.get(i);
            RiskCompanyFormItem riskCompanyFormItem = new RiskCompanyFormItem(riskCompanyForm);
            items.add(riskCompanyFormItem);
        }
        results.put("items", items);
        return forms;
    }
}
