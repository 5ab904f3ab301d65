/*
 * The final step of a phone change. It posts the given params to baseUrl plus
 * "/base/account/changePhone" and parses the JSON reply. It returns a new map holding the reply's
 * "ret", its "msg" when present, and the new phone number.
 */
package com.cs.commonview.changePhone;

import android.content.Context;

import com.cs.common.util.HttpUtil;
import com.cs.commonview.request.RequestTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneRequest extends RequestTask {
    private String baseUrl;
    private String phone;

    public ChangePhoneRequest(Context context, String baseUrl, String phone) {
        super(context, null);
        this.baseUrl = baseUrl;
        this.phone = phone;
    }

    @Override
    protected Map<String, Object> parseResponse(Map<String, Object> params) throws JSONException {
        Map<String, Object> params2 = new HashMap<>();
        String result = HttpUtil.request(baseUrl + "/base/account/changePhone", params);
        JSONObject jb = new JSONObject(result);
        // getInt throws JSONException when "ret" is absent, and that exception propagates out of
        // parseResponse.
        params2.put("ret", jb.getInt("ret"));
        if (jb.getInt("ret") == 0) {
            if (jb.has("msg")) {
                String msg = jb.getString("msg");
                params2.put("msg", msg);
            }
        } else {
            if (jb.has("msg")) {
                String msg = jb.getString("msg");
                params2.put("msg", msg);
            }
        }
        // Added whatever "ret" is, so the result callback can read back which number was
        // submitted.
        params2.put("phone", phone);
        return params2;
    }
}
