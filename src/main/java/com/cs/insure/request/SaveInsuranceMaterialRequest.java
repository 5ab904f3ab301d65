/*
 * Saves insurance material with a POST to the insur_organ material_save endpoint and parses the
 * reply as an InsuranceAttachment.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.InsuranceAttachment;
import com.google.gson.Gson;

public class SaveInsuranceMaterialRequest extends JsonRequest {

    public SaveInsuranceMaterialRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/insur_organ/material_save");
    }

    @Override
    public boolean isPost() {
        return true;
    }

    @Override
    public Object parseData(String result) {
        // The reply is expected as one JSON object; an array would make Gson throw.
        return new Gson().fromJson(result, InsuranceAttachment.class);
    }

}
