/*
 * Loads the hidden_danger/hidden_list_geo list. The response body must itself be a JSON array,
 * which Gson maps to a List of RiskCompanyMap and returns without building adapter items.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.RiskCompanyMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class RiskCompanyMapLoader extends JsonRequest {

	public RiskCompanyMapLoader(Context context) {
		super(context);
	}

	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/hidden_danger/hidden_list_geo");
	}

	@Override
	public Object parseData(String json) {
		Type type = new TypeToken<List<RiskCompanyMap>>() {}.getType();
		return new Gson().fromJson(json, type);
	}

	@Override
	public boolean isPost() {
		return false;
	}

}
