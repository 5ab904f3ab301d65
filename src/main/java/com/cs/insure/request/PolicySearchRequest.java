/*
 * Searches insured companies by GET on one of two policy endpoints picked by envType, maps the
 * companys array under data to InsureOrgan objects, and adds one SafeInsuranceCustomerItem per
 * company under items when the list passes StringUtils.isNotEmpty. The organ list is returned for
 * doRequest to store as result.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.SafeInsuranceCustomerItem;
import com.cs.insure.entity.InsureOrgan;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PolicySearchRequest extends JsonRequest {
    private int envType;

    public PolicySearchRequest(Context context , int type) {
        super(context);

        this.envType = type;
    }

    @Override
    public String getUrl() {
        // envType 0 selects the stm.policy path; every other value selects stm.env_policy.
        if(envType == 0) {
            return ServerConfig.insuranceUrl("/stm.policy/search");
        }else {
            return ServerConfig.insuranceUrl("/stm.env_policy/search");
        }
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String result) throws JSONException {
        JSONObject jsonData = new JSONObject(result);
        // This endpoint names its array companys rather than list; if the key is missing,
        // getString throws JSONException, which doRequest passes to its caller.
        String list = jsonData.getString("companys");
        Type type = new TypeToken<List<InsureOrgan>>() {}.getType();
        Gson gson = new Gson();
        List<InsureOrgan> organs = gson.fromJson(list, type);

        if(StringUtils.isNotEmpty(organs)) {
            List<Object> viewItemList = new ArrayList<Object>();
            int m = organs.size();
            for(int i= 0; i < m; i ++){
                InsureOrgan bean = organs.get(i);
                viewItemList.add(new SafeInsuranceCustomerItem(bean));
            }
            results.put("items", viewItemList);
        }

        return organs;
    }
}
