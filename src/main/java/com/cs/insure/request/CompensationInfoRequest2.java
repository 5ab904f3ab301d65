package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.CompensationInfo;
import com.google.gson.Gson;

/**
 * Fetches a CompensationInfo from a caller-chosen path under insuranceUrl.
 */
public class CompensationInfoRequest2 extends JsonRequest {

    private String path;
    private boolean loginRequired;
    public CompensationInfoRequest2(Context context, String path, boolean loginRequired) {
        super(context);

        this.path = path;
        this.loginRequired = loginRequired;
    }


    @Override
    public String ensureLogin() {
        return ServerConfig.insuranceUrl(path);
    }

    @Override
    public boolean buildParams() {
        // Returns the constructor flag rather than a fixed value, so each caller decides.
        return loginRequired;
    }

    @Override
    public Object parseData(String json) {

        CompensationInfo compensationInfo = new Gson().fromJson(json, CompensationInfo.class);

        return compensationInfo;
    }

}
