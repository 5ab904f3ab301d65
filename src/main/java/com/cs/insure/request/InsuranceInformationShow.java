/*
 * Fetches the insurance path /insurance_information/show as a non-POST request. It maps the whole
 * JSON reply onto one InsureOrgan, the entity InsuranceInformationList uses for each row, and
 * returns it.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.InsureOrgan;
import com.google.gson.Gson;

//说明：保单详情
public class InsuranceInformationShow extends JsonRequest{
	public InsuranceInformationShow(Context context) {
		super(context);
	}
	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/insurance_information/show");
	}

	@Override
	public Object parseData(String result) {	
		InsureOrgan row = new Gson().fromJson(result, InsureOrgan.class);
		return row;
	}

	@Override
	public boolean isPost() {
		return false;
	}

}
