/*
 * Issues a GET to the insurance company_wish/show endpoint and maps the whole response body to one
 * Record with Gson. It returns that Record without building any list rows.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Record;
import com.google.gson.Gson;

public class CompanyWishRequest extends JsonRequest {

    public CompanyWishRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/company_wish/show");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String data) {
        Record record = new Gson().fromJson(data, Record.class);
        return record;
    }
}
