/*
 * Deletes a risk task with a POST to the insurance service's delete_task endpoint and returns the
 * reply parsed as an Evaluate.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Evaluate;
import com.google.gson.Gson;

/**
 * 删除风险任务
 *
 */
public class DeleteRiskTaskRequest extends JsonRequest {

    public DeleteRiskTaskRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/risk_task/delete_task");
    }

    @Override
    public boolean isPost() {
        return true;
    }

    @Override
    public Object parseData(String result) {
        // Even for a delete, the reply is mapped onto Evaluate, so the caller receives an object
        // rather than a status string.
        return new Gson().fromJson(result, Evaluate.class);
    }

}
