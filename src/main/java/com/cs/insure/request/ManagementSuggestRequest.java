/*
 * Fetches the risk control proposal shown for a report with a GET. It returns it as one
 * RiskControlProposal parsed from the whole body.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.RiskControlProposal;
import com.google.gson.Gson;

/**
 * 风控建议
 */
public class ManagementSuggestRequest extends JsonRequest {
    public ManagementSuggestRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/report/management_suggest_show");
    }

    @Override
    public Object parseData(String data) {
        // No list rows are built, so results gets no items entry.
        RiskControlProposal proposals = new Gson().fromJson(data, RiskControlProposal.class);
        return proposals;
    }

    @Override
    public boolean isPost() {
        return false;
    }
}
