/*
 * Runs a GET on the classify search path and decodes the body as a top-level JSON array of
 * Classify. It stores one ClassifyItem per entry under "items" in results and returns the entity
 * list.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.ClassifyItem;
import com.cs.insure.entity.Classify;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ClassifySearchRequest extends JsonRequest {


    public ClassifySearchRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/classify/search");

    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String json) {

        Type type = new TypeToken<List<Classify>>() {
        }.getType();
        List<Classify> entities = new Gson().fromJson(json, type);


        // There is no emptiness check here: the body must decode to a list, and an empty array
        // yields an empty "items" list rather than no key.
        int len = entities.size();
        ArrayList<Object> items = new ArrayList<Object>();

        for (int i = 0; i < len; i++) {

            Classify entity = entities.get(i);

            Object item = new ClassifyItem(entity);
            items.add(item);
        }

        results.put("items", items);
        return entities;
    }

}
