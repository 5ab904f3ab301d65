/*
 * Fetches one service application's details by GET from the service_apply/show endpoint and
 * decodes the whole reply into a ServiceRequestDetail with Gson, writing nothing to results.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.ServiceRequestDetail;
import com.google.gson.Gson;

public class ServiceRequestDetailTask extends JsonRequest {
    public ServiceRequestDetailTask(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/service_apply/show");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String response) {
        return new Gson().fromJson(response,ServiceRequestDetail.class);
    }
}
