/*
 * Loads enterprise compliance options from the service base URL by GET, where data is itself a
 * JSON array mapped straight to NameValueData entries, with no list wrapper and no items key.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.NameValueData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ComplianceListRequest extends JsonRequest {

    public ComplianceListRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.serviceUrl("/base/enterprise/compliance");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String result) {
        // The TypeToken keeps the List element type at runtime so Gson builds NameValueData
        // objects rather than generic maps.
        Type type = new TypeToken<List<NameValueData>>(){}.getType();
        Gson gson = new Gson();
        List<NameValueData> checkEnterpriseList = gson.fromJson(result, type);
        return checkEnterpriseList;
    }

}
