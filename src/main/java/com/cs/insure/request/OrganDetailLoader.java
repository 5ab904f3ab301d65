/*
 * Loads one insurance company's details, with isPost false and the whole response body mapped by
 * Gson into a single Organ.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Organ;
import com.google.gson.Gson;

public class OrganDetailLoader extends JsonRequest {

	public OrganDetailLoader(Context context) {
		super(context);
	}

	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/insurance_company/show");
	}

	@Override
	public Object parseData(String json) {
		return new Gson().fromJson(json, Organ.class);
	}

	@Override
	public boolean isPost() {
		return false;
	}

}
