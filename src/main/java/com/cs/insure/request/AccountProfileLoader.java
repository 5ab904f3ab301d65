/*
 * Fetches the account profile: getUrl resolves the path through ServerConfig.serviceUrl, isPost
 * reports false, and parseData maps the whole response body with Gson into a single Account.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Account;
import com.google.gson.Gson;

public class AccountProfileLoader extends JsonRequest {

	public AccountProfileLoader(Context context) {
		super(context);
	}

	@Override
	public String getUrl() {
		return ServerConfig.serviceUrl("/base/account/profile");
	}

	@Override
	public Object parseData(String json) {
		return new Gson().fromJson(json, Account.class);
	}

	@Override
	public boolean isPost() {
		return false;
	}

}
