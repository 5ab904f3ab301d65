/*
 * Posts the merged params (source, account, password, verifyCode) to the reset-password path and
 * returns ret and msg only, with no data field. On ret 0 msg is the local success string;
 * otherwise it is copied from the reply and must be present.
 */
package com.cs.password.request;

import android.content.Context;

import com.library.password.R;
import com.cs.common.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordRequest extends BaseRequest {

    private String baseUrl;

    public ResetPasswordRequest(Context context, String baseUrl) {
        super(context, null);
        this.baseUrl = baseUrl;
    }

    @Override
    protected Map<String, Object> doRequest(Map<String, Object> map) throws JSONException {
        String serviceApi = baseUrl + "/base/account/password/reset";
        String result = HttpUtil.post(serviceApi, map);
        JSONObject jsonObject = new JSONObject(result);
        Map<String, Object> response = new HashMap<>();
        response.put("ret", jsonObject.getInt("ret"));
        // A reply whose ret is missing or not numeric throws JSONException at the line above and
        // never reaches this branch.
        if (jsonObject.getInt("ret") == 0) {
            response.put("msg", context.getString(R.string.modify_password_success));
        } else {
            response.put("msg", jsonObject.getString("msg"));
        }
        return response;
    }
}
