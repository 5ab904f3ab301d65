/*
 * Requests a report download path by POST from a caller-supplied insurance path and returns the
 * "report_path" string from the JSON reply.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取报告下载路径
 */
public class ReportPathTask extends JsonRequest{
    /**
     * A path relative to the insurance server, passed through ServerConfig.insuranceUrl on each
     * getUrl call.
     */
    String url;

    public ReportPathTask(Context context,String url) {
        super(context);
        this.url = url;
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl(url);
    }

    @Override
    public Object parseData(String response) throws JSONException {
        JSONObject jo = new JSONObject(response);
        // A reply without "report_path" throws JSONException.
        return jo.getString("report_path");
    }

    @Override
    public boolean isPost() {
        return true;
    }
}
