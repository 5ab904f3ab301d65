/*
 * Fetches accident-type statistics for an enterprise with a GET and turns the JSON array body into
 * a list of AccidentTypeStatistics, which is returned as is with no adapter items built.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.AccidentTypeStatistics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 事故类别统计请求
 */
public class AccidentTypeStatisticsRequest extends JsonRequest {


    public AccidentTypeStatisticsRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        // Built with enterpriseUrl, unlike most requests here, which use insuranceUrl or
        // serviceUrl.
        return ServerConfig.enterpriseUrl("/insurance_ent_archives/accident_type_statistics");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String json) {

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // AccidentTypeStatistics objects rather than maps.
        Type type = new TypeToken<List<AccidentTypeStatistics>>() {}.getType();
        List<AccidentTypeStatistics> entities = new Gson().fromJson(json, type);

        return entities;
    }

}
