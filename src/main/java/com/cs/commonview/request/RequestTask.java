/*
 * The base for request tasks handed to the data layer as a DataProvider. getParams returns a map
 * with "ret" -1, making no request, when the network is unavailable. Otherwise it builds a map
 * holding a "source" entry plus any stored params and hands it to the subclass's parseResponse,
 * whose map it returns. getPayload returns the stored params, which setParams can replace.
 */
package com.cs.commonview.request;

import android.content.Context;

import com.cs.android.data.DataProvider;
import com.cs.common.baseapp.BaseApp;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 请求任务基类
 */
public abstract class RequestTask implements DataProvider {
    protected Map<String, Object> params;
    protected Context context;

    public RequestTask(Context context, Map<String, Object> params) {
        this.context = context;
        this.params = params;
    }


    @Override
    public Map<String, Object> getParams() throws JSONException {
        Map<String, Object> retMap;
        // Offline, parseResponse is never called and the result holds only "ret" -1.
        if (!BaseApp.getBaseInstance().getNetworkMng().isNetworkAvailable()) {
            retMap = new HashMap<>();
            retMap.put("ret", -1);
        } else {
            Map<String, Object> paramMap = new HashMap<>();

            // Put before putAll, so a "source" key in params replaces this value.
            paramMap.put("source", "YOUR_SOURCE_KEY");

            // With null params, as the constructors of the phone-change subclasses pass, only the
            // "source" entry reaches parseResponse.
            if (params != null) {
                paramMap.putAll(params);
            }

            retMap = parseResponse(paramMap);
        }
        return retMap;
    }

    protected abstract Map<String, Object> parseResponse(Map<String, Object> params) throws JSONException;


    @Override
    public Object getPayload() {
        return params;
    }

    @Override
    public void setParams(Map<String, Object> params) {
        // Replaces the map that the next getParams merges and that getPayload returns.
        this.params = params;
    }
}
