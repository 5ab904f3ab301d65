/*
 * Fetches one company's details by GET from the insur_organ/company_show_tyc endpoint and decodes
 * the whole reply into a TycCompany with Gson.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.TycCompany;
import com.google.gson.Gson;

public class TycCompanyTask extends JsonRequest {
    public TycCompanyTask(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/insur_organ/company_show_tyc");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String response) {
        return new Gson().fromJson(response,TycCompany.class);
    }
}
