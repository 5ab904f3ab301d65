/*
 * Fetches one other-product record with a GET and returns it as a RestsTypesInsurance parsed from
 * the whole body, with no list rows.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.RestsTypesInsurance;
import com.google.gson.Gson;

public class OtherProductShowRequest extends JsonRequest {


    public OtherProductShowRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/other_product/show");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String data) {
        RestsTypesInsurance item = new Gson().fromJson(data, RestsTypesInsurance.class);
        return item;
    }
}
