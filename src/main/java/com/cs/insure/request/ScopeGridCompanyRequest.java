/*
 * Fetches per-grid company counts with a GET and decodes a JSON array of DomainFromGrid. For each
 * entry it builds a StaticksInfoItem, labelled with the grid name and carrying its total, and
 * stores these under "items" in results.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.StaticksInfoItem;
import com.cs.insure.entity.DomainFromGrid;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ScopeGridCompanyRequest extends JsonRequest {


    public ScopeGridCompanyRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.serviceUrl("/base/organ/scopeGridCompany");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String json) {
        Type type = new TypeToken<List<DomainFromGrid>>() {}.getType();
        List<DomainFromGrid> entities = new Gson().fromJson(json, type);

        // No emptiness check: the body must decode to a list, and an empty array gives an empty
        // "items" list.
        int len = entities.size();
        ArrayList<Object> items = new ArrayList<Object>();

        for (int i = 0; i < len; i++) {

            DomainFromGrid entity = entities.get(i);

            // Integer.valueOf on getTotal() supplies the count; for instance, a total of 12
            // becomes the item value 12 beside its grid name.
            Object item = new StaticksInfoItem(entity,entity.getGridName(),Integer.valueOf(entity.getTotal()));
            items.add(item);
        }

        results.put("items", items);
        return entities;
    }

}
