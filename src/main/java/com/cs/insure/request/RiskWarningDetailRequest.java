/*
 * Fetches one risk warning's details with a GET and returns them as a RiskWarinngDetails parsed
 * from the whole body, with no list rows.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.RiskWarinngDetails;
import com.google.gson.Gson;

public class RiskWarningDetailRequest extends JsonRequest {
    public RiskWarningDetailRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/risk_warning/show");
    }

    @Override
    public Object parseData(String data) {
        RiskWarinngDetails details = new Gson().fromJson(data, RiskWarinngDetails.class);
        return details;
    }

    @Override
    public boolean isPost() {
        return false;
    }
}
