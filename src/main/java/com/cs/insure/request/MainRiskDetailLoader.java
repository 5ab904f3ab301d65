/*
 * Loads one main-risk record and maps the whole response body with Gson into a MainRiskDetails.
 * Unlike the other loaders here, it passes null as a second constructor argument.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.MainRiskDetails;
import com.google.gson.Gson;

public class MainRiskDetailLoader extends JsonRequest {

	public MainRiskDetailLoader(Context context) {
		super(context, null);
	}

	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/main_risk_statistics/main_risk_show");
	}

	@Override
	public Object parseData(String json) {
		return new Gson().fromJson(json, MainRiskDetails.class);
	}

	@Override
	public boolean isPost() {
		return false;
	}

}
