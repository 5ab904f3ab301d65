/*
 * Fetches the company wish customer list with a GET, reads the Organ array under the list key of
 * data with Gson, and wraps each organ in a CompanyWishItem stored under items in the shared
 * results map. JsonRequest.doRequest calls parseData only for a success code with non-null data,
 * and stores the returned organ list under result.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.CompanyWishItem;
import com.cs.insure.entity.Organ;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyWishCustomerListRequest extends JsonRequest {

    public CompanyWishCustomerListRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/company_wish/customer_list");
    }

    @Override
    public Object parseData(String result) throws JSONException {
        JSONObject jsonData = new JSONObject(result);
        // getString throws JSONException when data has no list key, and the exception leaves
        // doRequest.
        String list = jsonData.getString("list");
        Type type = new TypeToken<List<Organ>>() {}.getType();
        Gson gson = new Gson();
        List<Organ> organs = gson.fromJson(list, type);
        // When StringUtils.isNotEmpty rejects the list, no items key is written, so callers must
        // handle its absence.
        if(StringUtils.isNotEmpty(organs)) {
            List<Object> viewItemList = new ArrayList<Object>();
            int m = organs.size();
            for(int i= 0; i < m; i ++){
                Organ bean = organs.get(i);
                viewItemList.add(new CompanyWishItem(bean));
            }
            results.put("items", viewItemList);
        }

        return organs;
    }

    @Override
    public boolean isPost() {
        return false;
    }
}
