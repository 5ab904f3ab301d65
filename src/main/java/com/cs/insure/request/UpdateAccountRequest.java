/*
 * Updates the user's account with a POST to the base service's account update endpoint and returns
 * the reply parsed as an Account.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Account;
import com.google.gson.Gson;

public class UpdateAccountRequest extends JsonRequest {

    public UpdateAccountRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.serviceUrl("/base/account/update");
    }

    @Override
    public Object parseData(String result) {
        // The parsed Account is only returned; nothing here updates the App or the stored account.
        return new Gson().fromJson(result, Account.class);
    }

    @Override
    public boolean isPost() {
        return true;
    }

}
