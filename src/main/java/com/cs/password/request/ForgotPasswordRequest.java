/*
 * Posts the merged params to the forgot-password path under baseUrl and returns a map with the
 * reply's ret and msg. Both branches of the ret check copy msg from the server, so a reply without
 * ret or msg raises JSONException.
 */
package com.cs.password.request;

import android.content.Context;

import com.cs.common.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordRequest extends BaseRequest {
    private String baseUrl;

    public ForgotPasswordRequest(Context context, String baseUrl) {
        super(context, null);
        this.baseUrl = baseUrl;
    }

    @Override
    protected Map<String, Object> doRequest(Map<String, Object> map) throws JSONException {
        // baseUrl is used as given: for a base X the URL is X followed by
        // /base/account/password/forgot.
        String serviceApi = baseUrl + "/base/account/password/forgot";
        String result = HttpUtil.post(serviceApi, map);
        JSONObject jsonObject = new JSONObject(result);
        Map<String, Object> response = new HashMap<>();
        response.put("ret", jsonObject.getInt("ret"));
        if (jsonObject.getInt("ret") == 0) {
            response.put("msg", jsonObject.getString("msg"));
        } else {
            response.put("msg", jsonObject.getString("msg"));
        }
        return response;
    }
}
