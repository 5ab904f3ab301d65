/*
 * Base for requests sent without a login token. getParams merges fixed "source" and "from" fields
 * with the caller's params, passes them to the subclass's doRequest and returns the map doRequest
 * gives back. When the network is down, it skips doRequest and returns only ret -1.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.android.data.DataProvider;
import com.cs.insure.app.App;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public abstract class SignedRequest implements DataProvider {
    protected Context context;
    protected Map<String, Object> params;

    public SignedRequest(Context context, Map<String, Object> params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public Map<String, Object> getParams() throws UnsupportedEncodingException, JSONException {

        Map<String, Object> results;

        App app = App.getInstance();
        if (app.getNetworkMng().isNetworkAvailable() == false) {
            results = new HashMap<String, Object>();
            // Unlike the authenticated base, this offline result has no msg and does not copy in
            // the caller's params.
            results.put("ret", -1);
        } else {

            results = new HashMap<String, Object>();
            results.put("source", "YOUR_SOURCE_KEY");
            results.put("from", "android");

            if (params != null) {
                // Copied last, so a caller key such as "from" overrides the fixed value.
                results.putAll(params);
            }

            // The map returned by doRequest replaces the request map as the result.
            results = doRequest(results);
        }


        return results;
    }

    @Override
    public Object getPayload() {
        return params;
    }

    @Override
    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    /**
     * 发出网络请求
     */
    protected abstract Map<String, Object> doRequest(Map<String, Object> params) throws UnsupportedEncodingException, JSONException;
}
