/*
 * Deletes a service application with a POST to the service_apply del endpoint and parses the reply
 * as a ServiceRequest.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.ServiceRequest;
import com.google.gson.Gson;

/**
 * 删除服务申请
 *
 */
public class DeleteServiceRequest extends JsonRequest {

    public DeleteServiceRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/service_apply/del");
    }

    @Override
    public Object parseData(String result) {
        // The reply is read as a ServiceRequest object, matching the create and edit requests for
        // the same resource.
        return new Gson().fromJson(result, ServiceRequest.class);
    }

    @Override
    public boolean isPost() {
        return true;
    }

}
