/*
 * Fetches the insurance path /risk_form/show as a non-POST request and takes the reply's "items"
 * field as JSON text. That text is parsed into an ArrayList of RiskForm rows, which is returned
 * without writing anything to results.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.RiskForm;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

//说明：安全排查表
public class RiskFormShow extends JsonRequest{
	
	public RiskFormShow(Context context) {
		super(context);
	}

	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/risk_form/show");
	}

	@Override
	public boolean isPost() {

		return false;
	}

	@Override
	public Object parseData(String result) {
		String json = getStringField(result,"items");
		Type type = new TypeToken<List<RiskForm>>() {}.getType();
		ArrayList<RiskForm> rows = new Gson().fromJson(json, type);
		return rows;
	}
}
