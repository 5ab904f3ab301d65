/*
 * Fetches overall claim statistics with a GET and decodes the whole body as one
 * CompensateStatistics object, which is returned directly.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.CompensateStatistics;
import com.google.gson.Gson;

/**
 * 理赔统计请求
 */
public class CompensateStatisticsRequest extends JsonRequest {


    public CompensateStatisticsRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/compensate/compensate_statistics");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String json) {
        // The body must be a JSON object, not an array, for Gson to map it onto
        // CompensateStatistics.
        CompensateStatistics statistics = new Gson().fromJson(json, CompensateStatistics.class);
        return statistics;
    }

}
