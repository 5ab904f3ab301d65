/*
 * Posts a new company-wish entry to the insurance service's create endpoint and maps the JSON
 * reply onto a Record.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Record;
import com.google.gson.Gson;

public class CreateCompanyWishRequest extends JsonRequest {

    public CreateCompanyWishRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/company_wish/create");
    }

    @Override
    public Object parseData(String result) {
        // A fresh Gson instance parses each reply; a reply of the JSON literal null yields null
        // here.
        return new Gson().fromJson(result, Record.class);
    }

    @Override
    public boolean isPost() {
        return true;
    }

}
