/*
 * Loads data from the insur_organ/premium_show path, with isPost false and the whole response body
 * mapped by Gson into a single Premium object.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Premium;
import com.google.gson.Gson;

public class PremiumShowLoader extends JsonRequest {

	public PremiumShowLoader(Context context) {
		super(context);
	}

	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/insur_organ/premium_show");
	}

	@Override
	public Object parseData(String json) {
		return new Gson().fromJson(json, Premium.class);
	}

	@Override
	public boolean isPost() {
		return false;
	}

}
