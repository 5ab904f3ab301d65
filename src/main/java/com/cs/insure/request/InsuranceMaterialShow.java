/*
 * Fetches the insurance path /insur_organ/material_show as a non-POST request. It maps the whole
 * JSON reply onto a single InsuranceAttachment, which is returned directly with no "items" entry
 * written to results.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.InsuranceAttachment;
import com.google.gson.Gson;

//说明：详情材料
public class InsuranceMaterialShow extends JsonRequest{
	public InsuranceMaterialShow(Context context) {
		super(context);
	}

	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/insur_organ/material_show");
	}

	@Override
	public boolean isPost() {
		return false;
	}

	@Override
	public Object parseData(String result) {	
		InsuranceAttachment row = new Gson().fromJson(result, InsuranceAttachment.class);
		return row;
	}

}
