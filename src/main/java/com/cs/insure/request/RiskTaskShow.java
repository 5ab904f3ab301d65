/*
 * Fetches the insurance path /risk_task/show as a non-POST request. It maps the whole JSON reply
 * onto one Evaluate object, the entity RiskTaskSearch builds per row, and returns it with no items
 * written.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Evaluate;
import com.google.gson.Gson;

//说明：安全排查
public class RiskTaskShow extends JsonRequest{

	public RiskTaskShow(Context context) {
		super(context);
	}

	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/risk_task/show");
	}

	@Override
	public boolean isPost() {

		return false;
	}

	@Override
	public Object parseData(String result) {
		Evaluate evaluate = new Gson().fromJson(result, Evaluate.class);		
		return evaluate;
	}
}
