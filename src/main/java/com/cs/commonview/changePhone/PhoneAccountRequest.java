/*
 * A two-step request template. parseResponse first posts params to "/base/account/checkPhone".
 * Only when that reply has ret 0 does it call the subclass's sendChangeSms with the same params.
 * Both steps write into the shared params2 map, which is returned.
 */
package com.cs.commonview.changePhone;

import android.content.Context;

import com.cs.common.util.HttpUtil;
import com.cs.commonview.request.RequestTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PhoneAccountRequest extends RequestTask {
    protected String baseUrl;

    public PhoneAccountRequest(Context context, String baseUrl) {
        super(context, null);
        this.baseUrl = baseUrl;
    }

    /**
     * Created once per instance, so keys from an earlier parseResponse call on the same object
     * stay unless overwritten.
     */
    Map<String, Object> params2 = new HashMap<>();

    @Override
    protected Map<String, Object> parseResponse(Map<String, Object> params) throws JSONException {
        String result = HttpUtil.request(baseUrl + "/base/account/checkPhone", params);
        JSONObject jb = new JSONObject(result);
        int ret = jb.getInt("ret");
        // Stored before the SMS step so that sendChangeSms can overwrite it with its own code.
        params2.put("ret", ret);
        if (ret == 0) {
            sendChangeSms(params);
        } else {
            if (jb.has("msg")) {
                String msg = jb.getString("msg");
                params2.put("msg", msg);
            }
        }
        return params2;
    }

    protected abstract void sendChangeSms(Map<String, Object> params) throws JSONException;

}
