/*
 * Requests insurance-type data with a POST to a caller-given path on the insurance service and
 * parses the reply into RestsTypesInsurance.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.RestsTypesInsurance;
import com.google.gson.Gson;

/**
 * 保险种类
 *
 */
public class InsuranceTypesRequest extends JsonRequest {

    /**
     * Relative path resolved against the insurance service; unlike InsuranceApplyRequest, the
     * method is always POST.
     */
    private String path;

    public InsuranceTypesRequest(Context context, String path) {
        super(context);
        this.path = path;
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl(path);
    }

    @Override
    public Object parseData(String result) {
        return new Gson().fromJson(result, RestsTypesInsurance.class);
    }

    @Override
    public boolean isPost() {
        return true;
    }

}
