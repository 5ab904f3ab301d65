/*
 * Saves changes to a service application with a POST to the service_apply edit endpoint and
 * returns the reply parsed as a ServiceRequest.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.ServiceRequest;
import com.google.gson.Gson;

public class EditServiceRequest extends JsonRequest {

    public EditServiceRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/service_apply/edit");
    }

    @Override
    public Object parseData(String result) {
        // The reply shape matches the create and delete requests for service applications.
        return new Gson().fromJson(result, ServiceRequest.class);
    }

    @Override
    public boolean isPost() {
        return true;
    }

}
