/*
 * Requests a premium calculation by posting to the insur_organ premium_trial endpoint and returns
 * the reply mapped onto a Premium object.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Premium;
import com.google.gson.Gson;

/**
 * 测算
 *
 */
public class PremiumTrialRequest extends JsonRequest {

    public PremiumTrialRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/insur_organ/premium_trial");
    }

    @Override
    public Object parseData(String result) {
        // The reply is read as a single Premium object; Gson throws if the body is not valid JSON.
        return new Gson().fromJson(result, Premium.class);
    }

    @Override
    public boolean isPost() {
        return true;
    }

}
