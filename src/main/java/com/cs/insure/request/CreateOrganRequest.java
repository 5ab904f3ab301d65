/*
 * Creates an organ record by posting to the insurance service's insur_organ create endpoint and
 * returns the reply parsed as an Organ.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Organ;
import com.google.gson.Gson;

/**
 * The request of creating an organ.
 *
 */
public class CreateOrganRequest extends JsonRequest {

    public CreateOrganRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/insur_organ/create");
    }

    @Override
    public boolean isPost() {
        return true;
    }

    @Override
    public Object parseData(String result) {
        // The same Organ mapping is used by the edit and address-update requests, so field changes
        // on Organ affect all three endpoints.
        Gson gson = new Gson();
        return gson.fromJson(result, Organ.class);
    }
}
