/*
 * Searches insured companies by GET on the policy or the env_policy endpoint according to mode. It
 * decodes the reply's "companys" field into InsureOrgan entities and wraps each as a
 * SafeInsureItem, storing the wrappers and returning the raw list.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.SafeInsureItem;
import com.cs.insure.entity.InsureOrgan;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PolicyCompanyListTask extends JsonRequest {
    private int mode = 0;//0:安责险 1:环责险

    public PolicyCompanyListTask(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public String getUrl() {
        // Only 0 selects the policy search; every other mode, 1 or otherwise, goes to env_policy.
        if(mode==0)
            return ServerConfig.insuranceUrl("/stm.policy/search");
        else
            return ServerConfig.insuranceUrl("/stm.env_policy/search");
    }

    @Override
    public Object parseData(String response) throws JSONException {
        JSONObject jo = new JSONObject(response);
        // Here the list sits under "companys", not "list" as in the sibling search tasks, and a
        // missing key throws JSONException.
        String listString = jo.getString("companys");

        //解析列表
        Type type = new TypeToken<List<InsureOrgan>>() {}.getType();
        List<InsureOrgan> list = new Gson().fromJson(listString, type);

        // "items" is written only for a non-empty list, so an empty result leaves no "items" entry
        // from this parse and callers must handle its absence.
        if(StringUtils.isNotEmpty(list)){
            //生成所需数据
            List<Object> items = new ArrayList<>();
            for(int i=0,c=list.size();i<c;i++){
                InsureOrgan t = list.get(i);
                SafeInsureItem item = new SafeInsureItem(t);
                items.add(item);
            }
            results.put("items",items);
        }
        // Returns the raw InsureOrgan list, which may be empty.
        return list;
    }


    @Override
    public boolean isPost() {
        return false;
    }
}
