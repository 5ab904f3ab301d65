/*
 * Fetches claim information from a path and HTTP method chosen by the caller, decoding the body
 * into one CompensationInfo object.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.CompensationInfo;
import com.google.gson.Gson;

public class CompensationInfoRequest2 extends JsonRequest {

    /**
     * Relative path, which getUrl passes to ServerConfig.insuranceUrl.
     */
    private String path;
    /**
     * True makes isPost report a POST; false makes it a GET.
     */
    private boolean post;
    public CompensationInfoRequest2(Context context, String path, boolean post) {
        super(context);

        this.path = path;
        this.post = post;
    }


    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl(path);
    }

    @Override
    public boolean isPost() {
        return post;
    }

    @Override
    public Object parseData(String json) {

        CompensationInfo compensationInfo = new Gson().fromJson(json, CompensationInfo.class);

        return compensationInfo;
    }

}
