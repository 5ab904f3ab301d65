/*
 * Implements DataProvider, so getParams performs the request. With no network it returns only ret
 * -1 and never calls doRequest. Otherwise it builds a map with fixed source and from entries, adds
 * the request's own params, and passes that map to the subclass's doRequest. The stored params are
 * not modified, and getPayload returns them.
 */
package com.cs.connect.request;

import android.content.Context;

import com.cs.android.data.DataProvider;
import com.cs.common.baseapp.BaseApp;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public abstract class BaseRequest implements DataProvider {

    protected Context context;

    protected Map<String, Object> params;

    public BaseRequest(Context context, Map<String, Object> params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public Map<String, Object> getParams() throws JSONException {
        if (!BaseApp.getBaseInstance().getNetworkMng().isNetworkAvailable()) {
            Map<String, Object> result = new HashMap<>();
            result.put("ret", -1);
            return result;
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("source", "YOUR_SOURCE_ID");
            params.put("from", "android");
            if (this.params != null) {
                // These are added last, so a caller key named source or from replaces the fixed
                // value.
                params.putAll(this.params);
            }
            return doRequest(params);
        }
    }

    protected abstract Map<String, Object> doRequest(Map<String, Object> params) throws JSONException;

    @Override
    public Object getPayload() {
        return params;
    }

    @Override
    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
