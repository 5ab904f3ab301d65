/*
 * Sends a request to a caller-given insurance path and returns the reply text unparsed.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;

public class StringRequest extends JsonRequest{
    private String url;
    /**
     * Also acts as the method switch: isPost returns it, so a downloadable request is sent as POST
     * and a default one as GET.
     */
    private boolean downloadable = false;

    public StringRequest(Context context, String url) {
        this(context, url, false);
    }

    public StringRequest(Context context, String url, boolean downloadable) {
        super(context);
        this.url = url;
        this.downloadable = downloadable;
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl(url);
    }

    @Override
    public Object parseData(String response) {
        return response;
    }

    @Override
    public boolean isPost() {
        return downloadable;
    }
}
