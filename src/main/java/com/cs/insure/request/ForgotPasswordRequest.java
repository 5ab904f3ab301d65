/*
 * Posts the caller's parameters to the base service's forgot-password endpoint as a SignedRequest
 * with no preset parameters. It returns a map holding the server's ret code and message.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.common.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordRequest extends SignedRequest {

	public ForgotPasswordRequest(Context context) {
		super(context, null);
	}

	@Override
	protected Map<String, Object> doRequest(Map<String, Object> params)
			throws JSONException {

		String res = HttpUtil.post(ServerConfig.serviceUrl("/base/account/password/forgot"), params);
		JSONObject obj = new JSONObject(res);
		Map<String, Object> results = new HashMap<String, Object>();
		results.put("ret", obj.getInt("ret"));
		// For both success (ret 0) and failure, the server's msg is copied into the result as it
		// stands; a reply lacking ret or msg makes JSONObject throw JSONException to the caller.
		if (obj.getInt("ret") == 0) {
			results.put("msg", obj.getString("msg"));
		} else {
			results.put("msg", obj.getString("msg"));
		}
		return results;
	}

}
