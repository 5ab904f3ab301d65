/*
 * Fetches monthly claim statistics with a GET and decodes the body as a top-level JSON array of
 * CompensateStatisticsMonth. That list is returned as the parsed data, and results is left
 * untouched.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.CompensateStatisticsMonth;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 按月理赔统计
 */
public class CompensateStatisticsByMonthRequest extends JsonRequest {


    public CompensateStatisticsByMonthRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/compensate/compensate_statistics_by_month");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String json) {

        // The TypeToken keeps the element type, so Gson builds CompensateStatisticsMonth objects
        // instead of generic maps.
        Type type = new TypeToken<List<CompensateStatisticsMonth>>() {
        }.getType();
        List<CompensateStatisticsMonth> entities = new Gson().fromJson(json, type);

        return entities;
    }

}
