/*
 * Creates a risk task by posting to the insurance service and returns the created task parsed as
 * an Evaluate.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Evaluate;
import com.google.gson.Gson;

/**
 * 创建风险任务
 *
 */
public class CreateRiskTaskRequest extends JsonRequest {

    public CreateRiskTaskRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/risk_task/create");
    }

    @Override
    public Object parseData(String result) {
        // The reply has the same Evaluate shape as the risk-task delete and full-submit replies.
        return new Gson().fromJson(result, Evaluate.class);
    }

    @Override
    public boolean isPost() {
        return true;
    }

}
