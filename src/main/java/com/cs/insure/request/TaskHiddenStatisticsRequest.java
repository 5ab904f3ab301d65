/*
 * Builds a two-entry hazard statistics list from the feed_count and unfeed_count integers in the
 * response object, rather than decoding entities with Gson.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.RiskStatistics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已反馈及未反馈隐患统计
 */
public class TaskHiddenStatisticsRequest extends JsonRequest {


    public TaskHiddenStatisticsRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/insur_home_page/company_task_hidden_statistics");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String json) throws JSONException {

        JSONObject answer = new JSONObject(json);
        // getInt throws JSONException when either count is missing or cannot be read as a number.
        int feed_count = answer.getInt("feed_count");
        int unfeed_count = answer.getInt("unfeed_count");

        List<RiskStatistics> entities = new ArrayList<RiskStatistics>();

        RiskStatistics riskStatistics1 = new RiskStatistics();
        riskStatistics1.setIs_feedback(1);
        riskStatistics1.setName("已反馈隐患");
        riskStatistics1.setTotal(feed_count);

        RiskStatistics riskStatistics2 = new RiskStatistics();
        riskStatistics2.setIs_feedback(0);
        riskStatistics2.setName("未反馈隐患");
        riskStatistics2.setTotal(unfeed_count);

        // The unfed entry goes first and the fed entry second. For
        // {"feed_count":3,"unfeed_count":5} the list is [未反馈隐患 total 5 is_feedback 0, 已反馈隐患 total
        // 3 is_feedback 1].
        entities.add(riskStatistics2);
        entities.add(riskStatistics1);

        return entities;
    }

}
