/*
 * Loads the issued-policy list. parseData takes the list field of the response through
 * getStringField, and Gson maps it to a List of InsurePolicy. That list is returned as it is, and
 * nothing is put into results.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.InsurePolicy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class IssuePolicyListLoader extends JsonRequest {

	public IssuePolicyListLoader(Context context) {
		super(context);
	}

	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/notice_issue/issue_show");
	}

	@Override
	public Object parseData(String json) {
		Type type = new TypeToken<List<InsurePolicy>>() {}.getType();
		String list = getStringField(json, "list");
		return new Gson().fromJson(list, type);
	}

	@Override
	public boolean isPost() {
		return false;
	}

}
