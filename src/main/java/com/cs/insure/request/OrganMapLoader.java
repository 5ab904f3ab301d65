/*
 * Loads the company list from the insurance_company/map path. parseData reads the list field with
 * org.json and throws JSONException when that field is absent. Gson maps the field to a List of
 * Organ, which is returned as it is, and nothing is put into results.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Organ;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrganMapLoader extends JsonRequest {

	public OrganMapLoader(Context context) {
		super(context);
	}

	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/insurance_company/map");
	}

	@Override
	public Object parseData(String json) throws JSONException {
		String list = new JSONObject(json).getString("list");
		Type type = new TypeToken<List<Organ>>() {}.getType();
		return new Gson().fromJson(list, type);
	}

	@Override
	public boolean isPost() {
		return false;
	}

}
