/*
 * Loads the map details of one insurance company, with isPost false and the whole response body
 * mapped by Gson into a single MapInsure object.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.MapInsure;
import com.google.gson.Gson;

public class MapInsureDetailLoader extends JsonRequest {

	public MapInsureDetailLoader(Context context) {
		super(context);
	}

	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/insurance_company/map_message_details");
	}

	@Override
	public Object parseData(String json) {
		return new Gson().fromJson(json, MapInsure.class);
	}

	@Override
	public boolean isPost() {
		return false;
	}

}
