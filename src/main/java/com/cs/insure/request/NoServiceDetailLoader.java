/*
 * Loads one no-service task record. The body is mapped by Gson into NotServiceDetails, and the raw
 * JSON text is also put into results under json alongside the returned bean.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.NotServiceDetails;
import com.google.gson.Gson;

public class NoServiceDetailLoader extends JsonRequest {

	public NoServiceDetailLoader(Context context) {
		super(context);
	}

	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/service_task/no_service_show");
	}

	@Override
	public Object parseData(String json) {
		NotServiceDetails details = new Gson().fromJson(json, NotServiceDetails.class);
		results.put("json", json);
		return details;
	}

	@Override
	public boolean isPost() {
		return false;
	}

}
