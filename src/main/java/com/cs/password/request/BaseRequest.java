/*
 * Base for the password requests: getParams either returns a failure map at once when the network
 * is down, or merges a fixed source field with the stored params and passes the map to the
 * subclass's doRequest. Subclasses only build the endpoint URL, POST the map and turn the JSON
 * reply into a result map.
 */
package com.cs.password.request;

import android.content.Context;

import com.cs.android.data.DataProvider;
import com.cs.common.baseapp.BaseApp;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public abstract class  BaseRequest implements DataProvider {

    protected Context context;
    protected Map<String, Object> params;

    public BaseRequest(Context context, Map<String, Object> params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public Map<String, Object> getParams() throws JSONException {
        // 网络不可用时直接返回失败
        if (!BaseApp.getBaseInstance().getNetworkMng().isConnected()) {
            Map<String, Object> map = new HashMap<>();
            // ret -1 marks the offline case; no HTTP call is made.
            map.put("ret", -1);
            return map;
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("source", "YOUR_SOURCE_ID");
            if (this.params != null) {
                // putAll runs after source is set, so a param named "source" replaces it; with
                // null params only source is sent.
                map.putAll(this.params);
            }
            return doRequest(map);
        }
    }

    @Override
    public Object getPayload() {
        return params;
    }

    @Override
    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    protected abstract Map<String, Object> doRequest(Map<String, Object> map) throws JSONException;
}
