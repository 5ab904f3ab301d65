/*
 * Fetches a customer's relation code from baseUrl plus /base/organ/relationCode without
 * encryption. It uses Gson to read the reply's data text as the String that ConnectCompanyActivity
 * displays.
 */
package com.cs.connect.request;

import android.content.Context;

import com.google.gson.Gson;

public class RelationCodeRequest extends ApiRequest {
    private String baseUrl;

    public RelationCodeRequest(Context context, String baseUrl) {
        super(context);
        this.baseUrl = baseUrl;
    }

    @Override
    public String getUrl() {
        return baseUrl + "/base/organ/relationCode";
    }

    @Override
    public Object parseData(String result) {
        return new Gson().fromJson(result, String.class);
    }

    @Override
    public boolean isEncrypted() {
        return false;
    }
}
