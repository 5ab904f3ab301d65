/*
 * Fetches the insurance path /trial_calc/formula as a non-POST request. It parses the entire reply
 * as a top-level JSON array of Formula objects and returns them as a list with no adapter items
 * built.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Formula;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class TrialFormulaList extends JsonRequest {

	public TrialFormulaList(Context context) {
		super(context);
	}

	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/trial_calc/formula");
	}

	@Override
	public boolean isPost() {
		return false;
	}

	@Override
	public Object parseData(String result) {
		Type type = new TypeToken<List<Formula>>() {}.getType();
		List<Formula> rows = new Gson().fromJson(result, type);
		return rows;
	}
}
