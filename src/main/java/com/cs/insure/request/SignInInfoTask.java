/*
 * Fetches sign-in information by GET from the insurance server's report/scene_sign_show endpoint
 * and decodes the whole reply into a SignInInfo with Gson.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.SignInInfo;
import com.google.gson.Gson;

public class SignInInfoTask extends JsonRequest {

    public SignInInfoTask(Context context) {
        // Unlike the sibling tasks, this calls the two-argument JsonRequest constructor and passes
        // null as the second argument.
        super(context, null);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/report/scene_sign_show");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String response){
        return new Gson().fromJson(response,SignInInfo.class);
    }
}
