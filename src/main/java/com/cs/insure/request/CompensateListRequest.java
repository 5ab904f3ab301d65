/*
 * Loads claim records with a GET. parseData takes the array text under the "list" key of the
 * response object and decodes it into Compensation objects, which are returned without building
 * adapter items.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Compensation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 理赔记录请求
 */
public class CompensateListRequest extends JsonRequest {


    public CompensateListRequest(Context context) {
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
    public Object parseData(String json) throws JSONException {
        JSONObject answer = new JSONObject(json);
        // getString throws JSONException if "list" is missing, so a bare array body is rejected at
        // this point.
        String sublist = answer.getString("list");

        Type type = new TypeToken<List<Compensation>>() {
        }.getType();
        List<Compensation> entities = new Gson().fromJson(sublist, type);

        return entities;
    }


}
