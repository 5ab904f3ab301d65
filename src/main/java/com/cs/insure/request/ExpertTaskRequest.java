/*
 * Loads risk-report tasks assigned for expert judgement and wraps each RiskReport in a
 * RiskReportItem, keeping the server's order. The rows go to results under items, and the parsed
 * list is returned.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.RiskReportItem;
import com.cs.insure.entity.RiskReport;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 风险专家研判任务
 */
public class ExpertTaskRequest extends JsonRequest {
    public ExpertTaskRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/report/expert_task");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String data) throws JSONException {
        JSONObject json = new JSONObject(data);
        // getString throws JSONException when list is missing. That exception leaves parseData
        // before results is written.
        String jsonData = json.getString("list");
        Type type = new TypeToken<List<RiskReport>>() {
        }.getType();
        List<RiskReport> riskReportList = new Gson().fromJson(jsonData, type);
        List<Object> items = new ArrayList<>();
        // When StringUtils.isNotEmpty rejects the list, items stays empty but is still stored, and
        // the returned list may be null.
        if (StringUtils.isNotEmpty(riskReportList)) {
            int size = riskReportList.size();
            for (int i = 0; i < size; i++) {
                RiskReport record = riskReportList.get(i);
                RiskReportItem reportItem = new RiskReportItem(record);
                items.add(reportItem);
            }
        }
        results.put("items", items);
        return riskReportList;
    }
}
