/*
 * Posts a new refused-claim service entry to the insurance service's gup_service create endpoint
 * and parses the reply as a DenialServiceDetailsEdit.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.DenialServiceDetailsEdit;
import com.google.gson.Gson;

public class CreateDenialServiceRequest extends JsonRequest {

    public CreateDenialServiceRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/gup_service/create");
    }

    @Override
    public Object parseData(String result) {
        // The reply is expected to be a single JSON object; an array or a malformed body makes
        // Gson throw.
        return new Gson().fromJson(result, DenialServiceDetailsEdit.class);
    }

    @Override
    public boolean isPost() {
        return true;
    }

}
