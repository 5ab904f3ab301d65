/*
 * Fetches the insurance path /insurance_apply/company_show as a non-POST request. It maps the
 * whole JSON reply onto a single Organ object, which parseData returns without building adapter
 * items.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Organ;
import com.google.gson.Gson;

//说明：意向机构详情
public class InsuranceCompanyShow extends JsonRequest{
	public InsuranceCompanyShow(Context context) {
		super(context);
	}
	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/insurance_apply/company_show");
	}

	@Override
	public Object parseData(String result) {	
		Organ row = new Gson().fromJson(result, Organ.class);
		return row;
	}

	@Override
	public boolean isPost() {
		return false;
	}

}
