/*
 * Sends a POST update to the gup_service endpoint and decodes the reply as DenialServiceDetails.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.DenialServiceDetails;
import com.google.gson.Gson;

public class DenialServiceUpdateRequest extends JsonRequest {


    public DenialServiceUpdateRequest(Context context) {
        super(context);

    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/gup_service/update");
    }

    @Override
    public boolean isPost() {
        return true;
    }

    @Override
    public Object parseData(String json) {

        DenialServiceDetails services = new Gson().fromJson(json, DenialServiceDetails.class);
        // The raw response text is also kept under "json" in results, alongside the parsed object
        // that is returned.
        results.put("json", json);
        return services;
    }

}
