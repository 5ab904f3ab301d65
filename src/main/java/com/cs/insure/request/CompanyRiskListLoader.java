/*
 * Loads the company main-risk list. parseData reads the list field through getStringField, Gson
 * maps it to MainRiskDetails beans, and each bean is wrapped in a CompanyMainRiskItem for the
 * adapter. The wrapped items go into results under items, while the raw beans are returned as the
 * parsed value.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.ListUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.CompanyMainRiskItem;
import com.cs.insure.entity.MainRiskDetails;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CompanyRiskListLoader extends JsonRequest {

	public CompanyRiskListLoader(Context context) {
		super(context);
	}

	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/insur_home_page_list/risk_list");
	}

	@Override
	public Object parseData(String json) {
		Type type = new TypeToken<List<MainRiskDetails>>() {}.getType();
		String list = getStringField(json, "list");
		List<MainRiskDetails> info = new Gson().fromJson(list, type);
		List<Object> items = new ArrayList<Object>();
		// items is put even when the list is empty, so an empty result still puts an empty list
		// under items.
		if (ListUtils.isNotEmpty(info)) {
			for (int i = 0, size = info.size(); i < size; i++) {
				items.add(new CompanyMainRiskItem(info.get(i)));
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
