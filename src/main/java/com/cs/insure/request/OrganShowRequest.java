/*
 * Fetches organisation basic info with a GET and decodes the body as a JSON array of BasicInfo,
 * which is returned as a list with no adapter items.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.BasicInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class OrganShowRequest extends JsonRequest {

    public OrganShowRequest(Context context) {
        super(context);

    }

    @Override
    public String getUrl() {
        // Built with serviceUrl, the same helper the grid requests use.
        return ServerConfig.serviceUrl("/base/organ/show");
    }

    @Override
    public Object parseData(String json) {
        Type type = new TypeToken<List<BasicInfo>>() {
        }.getType();
        List<BasicInfo> basicInfo = new Gson().fromJson(json, type);

        return basicInfo;
    }

    @Override
    public boolean isPost() {
        return false;
    }

}
