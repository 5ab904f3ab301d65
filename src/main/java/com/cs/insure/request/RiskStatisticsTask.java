/*
 * Fetches hidden danger statistics by GET from the insurance server and decodes the whole reply, a
 * JSON array, into a list of RiskStatistics with Gson.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.RiskStatistics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 风险统计
 */
public class RiskStatisticsTask extends JsonRequest {
    public RiskStatisticsTask(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/hidden_danger/statistics");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String response){
        Type t = new TypeToken<List<RiskStatistics>>(){}.getType();
        // Only the decoded list is returned; results gets no entry, so callers must read the
        // return value.
        return new Gson().fromJson(response,t);
    }


}
