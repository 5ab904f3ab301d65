/*
 * Posts edited insurance-material data to the insurance_information endpoint and maps the reply
 * onto an InsureOrgan object.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.InsureOrgan;
import com.google.gson.Gson;

public class EditInsureMaterialRequest extends JsonRequest {

    public EditInsureMaterialRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/insurance_information/edit_insure_material");
    }

    @Override
    public boolean isPost() {
        return true;
    }

    @Override
    public Object parseData(String result) {

        // InsureOrgan is also the reply type of InsureOrganSaveRequest, so both requests return
        // the same entity shape.
        return new Gson().fromJson(result, InsureOrgan.class);
    }

}
