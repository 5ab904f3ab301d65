/*
 * The SMS step run by PhoneAccountRequest after the check-phone call returns ret 0. It posts the
 * same params to "/base/sms/changePhone" and writes the reply into the shared params2 map.
 */
package com.cs.commonview.changePhone;

import android.content.Context;

import com.cs.common.util.HttpUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneSmsRequest extends PhoneAccountRequest {

    public ChangePhoneSmsRequest(Context context, String baseUrl) {
        super(context, baseUrl);

    }

    @Override
    protected void sendChangeSms(Map<String, Object> params) throws JSONException {
        String result = HttpUtil.request(baseUrl + "/base/sms/changePhone", params);
        JSONObject jb2 = new JSONObject(result);
        // Overwrites the "ret" the parent stored from the check call, so the returned code
        // reflects the SMS request; "msg" is added only when this code is non-zero.
        params2.put("ret", jb2.getInt("ret"));
        if (jb2.getInt("ret") != 0) {
            if (jb2.has("msg")) {
                String msg2 = jb2.getString("msg");
                params2.put("msg", msg2);
            }
        }
    }
}
