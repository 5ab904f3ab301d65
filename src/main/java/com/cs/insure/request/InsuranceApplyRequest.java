/*
 * Fetches or submits an insurance application at a caller-chosen insurance-service path, using GET
 * or POST as the caller asks, and parses the reply as an InsuranceApply.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.InsuranceApply;
import com.google.gson.Gson;

/**
 * The request of fetching an insurance apply from the given path.
 *
 */
public class InsuranceApplyRequest extends JsonRequest {

    /**
     * Relative path appended by ServerConfig.insuranceUrl, for example a path such as
     * "/apply/detail" becomes a full insurance-service URL.
     */
    private String path;
    /**
     * Chooses the HTTP method: true sends a POST, false a GET.
     */
    private boolean post;

    public InsuranceApplyRequest(Context context, String path, boolean post) {
        super(context);
        this.path = path;
        this.post = post;
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl(path);
    }

    @Override
    public Object parseData(String result) {
        return new Gson().fromJson(result, InsuranceApply.class);
    }

    @Override
    public boolean isPost() {
        return post;
    }

}
