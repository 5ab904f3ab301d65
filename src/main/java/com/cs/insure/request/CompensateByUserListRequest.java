/*
 * Fetches per-user claim statistics with a GET and decodes the body as a JSON array of
 * CompensateUserList, which is returned. One CompensateUserItem per entry is added under "items"
 * in results.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.CompensateUserItem;
import com.cs.insure.entity.CompensateUserList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 按个人理赔统计请求
 */
public class CompensateByUserListRequest extends JsonRequest {


    public CompensateByUserListRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/compensate/compensate_by_user_list");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String json) {

        Type type = new TypeToken<List<CompensateUserList>>() {
        }.getType();

        List<CompensateUserList> entities = new Gson().fromJson(json, type);

        // Built outside the StringUtils.isNotEmpty check, so results always receives an "items"
        // entry, which is an empty list when nothing is wrapped, for example for an empty array
        // body.
        ArrayList<Object> items = new ArrayList<Object>();

        if(StringUtils.isNotEmpty(entities)){
            int len = entities.size();
            for (int i = 0; i < len; i++) {
                CompensateUserList entity = entities.get(i);
                Object item = new CompensateUserItem(entity);
                items.add(item);
            }
        }
        results.put("items", items);
        return entities;
    }

}
