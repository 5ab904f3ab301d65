/*
 * Posts to a caller-given path on the insurance service and returns the response text unparsed,
 * for calls whose reply the caller handles itself.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;

/**
 * The request of posting info to remote server without parsing result response.
 *
 */
public class PostPathRequest extends JsonRequest {

    /**
     * Relative path resolved by ServerConfig.insuranceUrl on each getUrl call.
     */
    private String path;

    public PostPathRequest(Context context, String path) {
        super(context);
        this.path = path;
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl(path);
    }

    @Override
    public Object parseData(String result) {
        // The raw string is returned as is, so callers do their own JSON handling.
        return result;
    }

    @Override
    public boolean isPost() {
        return true;
    }

}
