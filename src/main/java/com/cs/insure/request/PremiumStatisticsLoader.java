/*
 * Loads premium statistics. The response body must itself be a JSON array, which Gson maps to a
 * List of MonthChart and returns. No list field is extracted and no adapter items are built.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.MonthChart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class PremiumStatisticsLoader extends JsonRequest {

	public PremiumStatisticsLoader(Context context) {
		super(context);
	}

	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/insurance_information/premium_statistics");
	}

	@Override
	public Object parseData(String json) {
		Type type = new TypeToken<List<MonthChart>>() {}.getType();
		return new Gson().fromJson(json, type);
	}

	@Override
	public boolean isPost() {
		return false;
	}

}
