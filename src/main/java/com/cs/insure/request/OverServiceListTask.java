/*
 * Loads the is_over_list report list by GET, decodes its "list" field into OverServiceList
 * entities with Gson and wraps each as an OverServiceItem. The wrappers go to results under
 * "items", and the raw entity list is returned.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.OverServiceItem;
import com.cs.insure.entity.OverServiceList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OverServiceListTask extends JsonRequest{
    public OverServiceListTask(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/report/is_over_list");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String response) throws JSONException {
        JSONObject jo = new JSONObject(response);
        // getString throws JSONException when "list" is missing, which aborts the parse before
        // anything is stored.
        String listString = jo.getString("list");

        //解析列表
        Type type = new TypeToken<List<OverServiceList>>(){}.getType();
        List<OverServiceList> list = new Gson().fromJson(listString, type);

        //生成所需数据
        List<Object> items = new ArrayList<>();
        // Entries are wrapped in server order. A rejected list leaves items empty, yet it is still
        // stored under "items".
        if (StringUtils.isNotEmpty(list)) {
            for (int i = 0, c = list.size(); i < c; i++) {
                OverServiceList t = list.get(i);
                OverServiceItem item = new OverServiceItem(t);
                items.add(item);
            }
        }
        results.put("items",items);
        return list;
    }
}
