/*
 * Fetches risk factor statistics by GET from the enterprise base URL rather than the insurance
 * one, and maps data, which is itself a JSON array, straight to a DangerStatistics list without
 * writing an items key.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.DangerStatistics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class RiskFactorStatisRequest extends JsonRequest {
    public RiskFactorStatisRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.enterpriseUrl("/insurance_ent_archives/risk_factor_statis");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String result) {
        Type type = new TypeToken<List<DangerStatistics>>() {}.getType();
        Gson gson = new Gson();
        List<DangerStatistics> dangerStatisses = gson.fromJson(result, type);
        return dangerStatisses;
    }
}
