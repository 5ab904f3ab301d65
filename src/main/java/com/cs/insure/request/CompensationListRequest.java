/*
 * Loads the compensation list by GET, deserialises the list array under data into Compensation
 * objects and builds one CompensationNewItem per entry under items. It returns the entity list,
 * which doRequest stores as result.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.CompensationNewItem;
import com.cs.insure.entity.Compensation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompensationListRequest extends JsonRequest {

    public CompensationListRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/compensate/compensate_list");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String result) throws JSONException {
        JSONObject jsonData = new JSONObject(result);
        String list = jsonData.getString("list");
        Type type = new TypeToken<List<Compensation>>() {}.getType();
        Gson gson = new Gson();
        List<Compensation> compensations = gson.fromJson(list, type);
        List<Object> viewItemList = new ArrayList<Object>();

        if(StringUtils.isNotEmpty(compensations)) {
            int m = compensations.size();
            for(int i= 0; i < m; i ++){
                Compensation bean = compensations.get(i);
                viewItemList.add(new CompensationNewItem(bean));
            }
        }
        // Unlike the other list requests here, items is written even when no entries pass
        // StringUtils.isNotEmpty, so once parseData returns, items is present, possibly as an
        // empty list.
        results.put("items", viewItemList);

        return compensations;
    }

}
