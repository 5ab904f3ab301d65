/*
 * Loads one denial service record by GET and maps the data object to DenialServiceDetails with
 * Gson.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.DenialServiceDetails;
import com.google.gson.Gson;

public class DenialServiceDetailsRequest extends JsonRequest {

    public DenialServiceDetailsRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/gup_service/show");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String result) {
        Gson gson = new Gson();
        DenialServiceDetails details = gson.fromJson(result, DenialServiceDetails.class);
        // Keeps the unparsed data string under json next to the parsed result, so callers can
        // reuse the original JSON.
        results.put("json" , result);
        return details;
    }

}
