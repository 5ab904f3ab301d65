/*
 * Fetches the base/organ/role/other resource and returns the response body unparsed as the String
 * result.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;

public class OrganRoleOtherLoader extends JsonRequest {

	public OrganRoleOtherLoader(Context context) {
		super(context);
	}

	@Override
	public String getUrl() {
		return ServerConfig.serviceUrl("/base/organ/role/other");
	}

	@Override
	public Object parseData(String json) {
		return json;
	}

	@Override
	public boolean isPost() {
		return false;
	}

}
