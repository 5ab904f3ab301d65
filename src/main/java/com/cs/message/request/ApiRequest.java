/*
 * Performs the HTTP exchange for request subclasses and unpacks the server's JSON envelope into a
 * result map. Subclasses supply the URL, the method and a parser for the data payload, while
 * onBeforeRequest and onErrorCode are optional hooks.
 */
package com.cs.message.request;

import android.content.Context;

import com.cs.common.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiRequest extends BaseRequest {
	protected Map<String, Object> response = new HashMap<String, Object>();

	public ApiRequest(Context context, Map<String, Object> params) {
		super(context, params);
	}

	public ApiRequest(Context context) {
		this(context, null);
	}

	/**
	 * Success codes 0 and 20000 store the parsed data under result, with msg copied only for
	 * 20000. Other codes call onErrorCode and copy msg. A body without ret returns the map without
	 * it. The map is a field, so keys from an earlier call on the same instance remain.
	 */
	@Override
	protected Map<String, Object> doRequest(Map<String, Object> params) throws JSONException {

		String url = getUrl();
		if (url == null) {
			throw new NullPointerException(" 'url' can not be empty!");
		}
		onBeforeRequest(params);
		String requestUrl;
		if (isPost()) {
			requestUrl = HttpUtil.post(url, params);
		} else {
			requestUrl = HttpUtil.get(url, params);
		}
		JSONObject jsonObject = new JSONObject(requestUrl);
		if (jsonObject.has("ret")) {
			response.put("ret", jsonObject.getInt("ret"));
			int ret = jsonObject.getInt("ret");
			if (ret == 0 || ret == 20000) {
				if (!jsonObject.isNull("data")) {
					response.put("result", parseResponse(jsonObject.getString("data")));
					if (ret == 20000 && jsonObject.has("msg")) {
						response.put("msg", jsonObject.get("msg"));

					}
				} else {
					if (ret == 20000 && jsonObject.has("msg")) {
						response.put("msg", jsonObject.get("msg"));
					}
				}

			} else {
				onErrorCode(ret);
				if (jsonObject.has("msg")) {
					response.put("msg", jsonObject.get("msg"));
				}
			}
		}
		return response;
	}

	public void onErrorCode(int ret) {

	}

	public void onBeforeRequest(Map<String, Object> params) {

	}

	public abstract Object parseResponse(String response);

	public abstract String getUrl();

	public abstract boolean isPost();
}
