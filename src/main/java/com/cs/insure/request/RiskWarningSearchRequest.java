/*
 * Searches risk warnings and wraps each RiskWarning in a RiskWarningItem. Every row carries the
 * warning level given at construction. Rows are stored under items only when the list passes
 * StringUtils.isNotEmpty, and the parsed list is returned as is.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.RiskWarningItem;
import com.cs.insure.entity.RiskWarning;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RiskWarningSearchRequest extends JsonRequest {

    /**
     * Fixed for the life of the request and handed to every row. It is not read anywhere else
     * here.
     */
    private int warningLevel;

    public RiskWarningSearchRequest(Context context, int warningLevel) {
        super(context);

        this.warningLevel = warningLevel;
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/risk_warning/search");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String data) throws JSONException {
        JSONObject json = new JSONObject(data);
        // getString throws JSONException when list is missing, ending parseData before results is
        // written.
        String listData = json.getString("list");
        Type type = new TypeToken<List<RiskWarning>>() {
        }.getType();
        List<RiskWarning> records = new Gson().fromJson(listData, type);
        // An empty or null list writes no items entry, and a null list is returned unchanged.
        if (StringUtils.isNotEmpty(records)) {
            List<Object> items = new ArrayList<>();
            int size = records.size();
            for (int i = 0; i < size; i++) {
                RiskWarning record = records.get(i);
                RiskWarningItem riskWarningItem = new RiskWarningItem(record, warningLevel);
                items.add(riskWarningItem);
            }
            results.put("items", items);
        }

        return records;
    }
}
