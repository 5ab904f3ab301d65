/*
 * Searches forms with a GET. parseData reads the array under "list", decodes it into Forms and
 * wraps each entry in a FormItem that shares one click listener. A click looks up the Forms object
 * in the view's tag and opens PreviewActivity for that form's ID, so each item view must carry its
 * Forms entity as its tag.
 */
package com.cs.insure.request;

import android.content.Context;
import android.view.View;

import com.cs.common.util.StringUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.activity.PreviewActivity;
import com.cs.insure.adapter.item.FormItem;
import com.cs.insure.entity.Forms;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FormSearchRequest extends JsonRequest {


    public FormSearchRequest(Context context) {
        super(context);

    }

    @Override
    public String getUrl() {
        // Uses serviceUrl rather than insuranceUrl.
        return ServerConfig.serviceUrl("/extra/form/search");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String json) throws JSONException {
        JSONObject answer = new JSONObject(json);
        String sublist = answer.getString("list");

        Type type = new TypeToken<List<Forms>>() {}.getType();
        List<Forms> entities = new Gson().fromJson(sublist, type);

        if(StringUtils.isNotEmpty(entities)){

            int len = entities.size();

            ArrayList<Object> items = new ArrayList<Object>();
            for (int i = 0; i < len; i++) {
                Forms entity = entities.get(i);
                Object item = new FormItem(entity,mOnClickListener);
                items.add(item);
            }

            // Written only when the emptiness check passes; otherwise results has no "items" key.
            results.put("items", items);
        }

        return entities;
    }

    /**
     * One listener instance serves every item. It is created together with the request, so it
     * exists before parseData runs.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The cast expects a Forms tag or null; a null tag does nothing.
            Forms entity = (Forms) v.getTag();
            if (entity != null) {
                PreviewActivity.start(context, entity.getFormID());
            }

        }
    };
}
