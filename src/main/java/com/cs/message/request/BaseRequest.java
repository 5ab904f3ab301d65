/*
 * Base for data providers that build the request parameters and hand the network call to
 * doRequest, returning its result map.
 */
package com.cs.message.request;

import android.content.Context;

import com.cs.android.data.DataProvider;
import com.cs.common.baseapp.BaseApp;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public abstract class BaseRequest implements DataProvider {
	protected Context context;
	protected Map<String, Object> params;

	public BaseRequest(Context context, Map<String, Object> params) {
		this.context = context;
		this.params = params;
	}

	/**
	 * When the network is down it returns a map holding only ret -1 and skips doRequest. Otherwise
	 * the fixed source entry goes in first and caller params are added after it, so a caller key
	 * named source overrides it.
	 */
	@Override
	public Map<String, Object> getParams() throws JSONException {
		if (!BaseApp.getBaseInstance().getNetworkMng().isNetworkAvailable()) {
			Map<String, Object> net = new HashMap<>();
			net.put("ret", -1);
			return net;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("source", "YOUR_SOURCE_ID");
		if (this.params != null) {
			params.putAll(this.params);
		}
		return doRequest(params);
	}

	@Override
	public Object getPayload() {
		return params;
	}

	@Override
	public void setParams(Map<String, Object> params) {
		this.params = params;
	}

	protected abstract Map<String, Object> doRequest(Map<String, Object> params) throws JSONException;
}
