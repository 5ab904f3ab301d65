/*
 * Requests a company archive path by POST to the insurance server's company_wish endpoint and
 * returns only the "path" string from the JSON reply.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取企业打包文件路径
 */
public class CompanyZipTask extends JsonRequest {
    public CompanyZipTask(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/company_wish/get_company_zip");
    }

    @Override
    public Object parseData(String response) throws JSONException {
        // getString throws JSONException when "path" is absent, so such a reply fails the parse
        // instead of yielding null.
        JSONObject jo = new JSONObject(response);
        return jo.getString("path");
    }

    @Override
    public boolean isPost() {
        return true;
    }
}
