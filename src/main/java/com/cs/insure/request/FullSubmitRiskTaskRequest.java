/*
 * Marks a risk task's data entry as complete by posting to the risk_task full_submit endpoint and
 * returns the reply as an Evaluate.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Evaluate;
import com.google.gson.Gson;

/**
 * 录入完成
 *
 */
public class FullSubmitRiskTaskRequest extends JsonRequest {

    public FullSubmitRiskTaskRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/risk_task/full_submit");
    }

    @Override
    public boolean isPost() {
        return true;
    }

    @Override
    public Object parseData(String result) {
        // The reply is the updated task in the same Evaluate shape used by the risk-task create
        // and delete requests.
        return new Gson().fromJson(result, Evaluate.class);
    }

}
