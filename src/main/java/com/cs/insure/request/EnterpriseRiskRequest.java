/*
 * Fetches enterprise risk name/value pairs with a GET to the service endpoint. It returns them as
 * a list parsed from the whole response body.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.NameValueData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class EnterpriseRiskRequest extends JsonRequest {

    public EnterpriseRiskRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.serviceUrl("/base/enterprise/risk");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String data) {
        Type type = new TypeToken<List<NameValueData>>() {
        }.getType();
        // The TypeToken keeps the element type so Gson builds NameValueData objects rather than
        // maps. No items entry is written to results.
        List<NameValueData> nameValueDataList = new Gson().fromJson(data, type);
        return nameValueDataList;
    }


}
