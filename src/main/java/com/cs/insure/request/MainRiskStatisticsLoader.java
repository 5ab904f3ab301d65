/*
 * Loads main-risk statistics grouped by company. parseData pulls the list field with org.json,
 * maps it with Gson to MainRisk beans and wraps each bean in a RiskCompanyItem3 for the adapter.
 * The wrapped items go into results under items, and the beans are returned.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.ListUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.RiskCompanyItem3;
import com.cs.insure.entity.MainRisk;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainRiskStatisticsLoader extends JsonRequest {

	public MainRiskStatisticsLoader(Context context) {
		super(context);
	}

	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/main_risk_statistics/main_risk_statistics_by_company");
	}

	@Override
	public Object parseData(String json) throws JSONException {
		// A response without a list field throws JSONException here. An empty list still puts an
		// empty list under items.
		String list = new JSONObject(json).getString("list");
		Type type = new TypeToken<List<MainRisk>>() {}.getType();
		List<MainRisk> info = new Gson().fromJson(list, type);
		List<Object> items = new ArrayList<Object>();
		if (ListUtils.isNotEmpty(info)) {
			for (int i = 0, size = info.size(); i < size; i++) {
				items.add(new RiskCompanyItem3(info.get(i)));
			}
		}
		results.put("items", items);
		return info;
	}

	@Override
	public boolean isPost() {
		return false;
	}

}
