/*
 * Loads the accident types with a GET. parseData reads the array under the "list" key of the
 * response object and decodes it with Gson. When StringUtils.isNotEmpty passes, it wraps each
 * entry in an AccidentTypeItem and stores them under "items" in the inherited results map; the
 * entity list itself is returned.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.AccidentTypeItem;
import com.cs.insure.entity.AccidentType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事故类型请求
 */
public class AccidentTypesRequest extends JsonRequest {


    public AccidentTypesRequest(Context context) {
        super(context);

    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/insurance_compensate/accident_types");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String json) throws JSONException {

        JSONObject answer = new JSONObject(json);
        // getString throws JSONException when "list" is absent, so the body must be an object with
        // that key; the array text it yields is parsed again by Gson below.
        String sublist = answer.getString("list");

        Type type = new TypeToken<List<AccidentType>>() {}.getType();
        List<AccidentType> entities = new Gson().fromJson(sublist, type);


        if(StringUtils.isNotEmpty(entities)){

            int len = entities.size();
            ArrayList<Object> items = new ArrayList<Object>();

            for (int i = 0; i < len; i++) {

                AccidentType entity = entities.get(i);

                Object item = new AccidentTypeItem(entity);
                items.add(item);
            }

            // When the emptiness check fails, nothing is put under "items", so callers must allow
            // that key to be missing.
            results.put("items", items);

        }


        return entities;
    }

}
