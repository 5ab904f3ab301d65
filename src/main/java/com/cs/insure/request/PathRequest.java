/*
 * Sends a GET to a caller-given path on the base service and returns the response text without
 * parsing.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;

/**
 * 按给定路径请求, 直接返回原始结果
 *
 */
public class PathRequest extends JsonRequest {

    /**
     * The empty default is always replaced by the constructor argument.
     */
    String path = "";

    public PathRequest(Context context, String path) {
        super(context);
        this.path = path;
    }

    @Override
    public String getUrl() {
        // Unlike PostPathRequest, the path is resolved with serviceUrl rather than insuranceUrl.
        return ServerConfig.serviceUrl(this.path);
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String result) {
        return result;
    }

}
