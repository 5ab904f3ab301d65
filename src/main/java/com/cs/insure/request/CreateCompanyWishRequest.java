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
    public String ensureLogin() {
        return ServerConfig.insuranceUrl("/company_wish/create");
    }

    @Override
    public Object parseData(String result) {
        return new Gson().fromJson(result, Record.class);
    }

    @Override
    public boolean buildParams() {
        return true;
    }

}
