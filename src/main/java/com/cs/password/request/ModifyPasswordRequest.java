/*
 * Posts the merged params (source, token, password) to the modify-password path and turns the JSON
 * reply into ret, result and msg. On ret 0 msg is the local success string; otherwise it is the
 * server's msg, which must then be present or getString throws JSONException.
 */
package com.cs.password.request;

import android.content.Context;

import com.library.password.R;
import com.cs.common.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPasswordRequest extends BaseRequest {

    private String baseUrl;

    public ModifyPasswordRequest(Context context, String baseUrl) {
        super(context, null);
        this.baseUrl = baseUrl;
    }

    @Override
    protected Map<String, Object> doRequest(Map<String, Object> map) throws JSONException {
        String serviceApi = baseUrl + "/base/account/password/modify";
        String result = HttpUtil.post(serviceApi, map);
        JSONObject jsonObject = new JSONObject(result);
        Map<String, Object> response = new HashMap<>();
        // getInt throws JSONException when ret is missing or not numeric, so such a reply never
        // produces a result map.
        response.put("ret", jsonObject.getInt("ret"));
        // optJSONObject yields null when data is missing or is not an object, as in replies
        // where ret is non-zero.
        response.put("result", jsonObject.optJSONObject("data"));
        if (jsonObject.getInt("ret") == 0) {
            response.put("msg", context.getString(R.string.modify_password_success));
        } else {
            response.put("msg", jsonObject.getString("msg"));
        }
        return response;
    }
}
