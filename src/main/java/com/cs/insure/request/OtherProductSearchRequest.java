/*
 * Searches other insurance products and wraps each RestsTypesInsurance in a RestsTypeItem. The
 * same row list is both stored under items and returned.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.RestsTypeItem;
import com.cs.insure.entity.RestsTypesInsurance;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OtherProductSearchRequest extends JsonRequest {


    public OtherProductSearchRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/other_product/search");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String data) {
        Type type = new TypeToken<List<RestsTypesInsurance>>() {
        }.getType();
        String listJSON = getStringField(data, "list");
        List<RestsTypesInsurance> restsTypesInsurances = new Gson().fromJson(listJSON, type);
        List<Object> items = new ArrayList<>();
        // A null parse counts as zero rows, so items ends up empty rather than the call throwing.
        int size = restsTypesInsurances == null ? 0 : restsTypesInsurances.size();
        for (int i = 0; i < size; i++) {
            RestsTypesInsurance restsTypesInsurance = restsTypesInsurances.get(i);
            RestsTypeItem listItem = new RestsTypeItem(restsTypesInsurance);
            items.add(listItem);
        }
        results.put("items", items);
        // Returns the RestsTypeItem rows, not the parsed RestsTypesInsurance list. Callers receive
        // the same list object that results holds.
        return items;
    }
}
