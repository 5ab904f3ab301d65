/*
 * Saves changes to an organ with a POST to the insurance service's insur_organ edit endpoint and
 * returns the reply as an Organ.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Organ;
import com.google.gson.Gson;

public class EditOrganRequest extends JsonRequest {

    public EditOrganRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/insur_organ/edit");
    }

    @Override
    public boolean isPost() {
        return true;
    }

    @Override
    public Object parseData(String result) {
        // Same Organ mapping as the create and address-update requests.
        return new Gson().fromJson(result, Organ.class);
    }

}
