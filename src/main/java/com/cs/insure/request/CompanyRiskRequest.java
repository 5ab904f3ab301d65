/*
 * Fetches a company's risk evaluation with a GET and decodes the whole body as a single Evaluate
 * object, which parseData returns without adding anything to results.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Evaluate;
import com.google.gson.Gson;

public class CompanyRiskRequest extends JsonRequest {


    public CompanyRiskRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/risk_task/company_risk");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String json) {

        Evaluate evaluate = new Gson().fromJson(json, Evaluate.class);

        return evaluate;
    }

}
