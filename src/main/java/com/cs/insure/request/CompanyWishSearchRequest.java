/*
 * Searches company wish records with a GET and turns them into one of three adapter item types.
 * The constructor's displayType picks the type. parseData reads the array under "list", decodes it
 * into Record objects and, when StringUtils.isNotEmpty passes, stores the wrapped items under
 * "items" in results. The decoded Record list is returned whichever item type was built.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.RecordItem;
import com.cs.insure.adapter.item.RecordItem2;
import com.cs.insure.adapter.item.VisitRecordItem;
import com.cs.insure.entity.Record;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyWishSearchRequest extends JsonRequest {

    /**
     * Chooses the item class: 1 gives VisitRecordItem, 2 gives RecordItem, and any other value
     * gives RecordItem2.
     */
    private int displayType;

    public CompanyWishSearchRequest(Context context,int displayType) {
        super(context);
        this.displayType = displayType;
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/company_wish/search");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String json) throws JSONException {

        JSONObject answer = new JSONObject(json);
        // getString throws JSONException when the response object has no "list" key.
        String sublist = answer.getString("list");

        Type type = new TypeToken<List<Record>>() {}.getType();
        List<Record> entities = new Gson().fromJson(sublist, type);
        // If this check fails, "items" is not written at all.
        if(StringUtils.isNotEmpty(entities)){

            if (displayType == 1) {
                int len = entities.size();

                ArrayList<Object> items = new ArrayList<Object>();
                for (int i = 0; i < len; i++) {
                    Record entity = entities.get(i);
                    Object item = new VisitRecordItem(entity);
                    items.add(item);
                }

                results.put("items", items);

            } else if (displayType == 2) {
                int len = entities.size();

                ArrayList<Object> items = new ArrayList<Object>();
                for (int i = 0; i < len; i++) {
                    Record entity = entities.get(i);
                    Object item = new RecordItem(entity);
                    items.add(item);
                }

                results.put("items", items);
            } else {
                int len = entities.size();

                ArrayList<Object> items = new ArrayList<Object>();
                for (int i = 0; i < len; i++) {
                    Record entity = entities.get(i);
                    Object item = new RecordItem2(entity);
                    items.add(item);
                }

                results.put("items", items);
            }

        }
        return entities;
    }

}
