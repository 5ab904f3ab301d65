/*
 * Searches the insurance path /insurance_product/search as a non-POST request and parses the
 * reply's "list" array into InsuranceProduct rows. The rows are published as AccidentTypeItem2
 * entries under "items", or "items" is removed when there are none.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.adapter.item.AccidentTypeItem2;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.InsuranceProduct;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InsuranceProductSearch extends JsonRequest{
	public InsuranceProductSearch(Context context) {
		super(context);
	}
	
	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/insurance_product/search");
	}

	@Override
	public boolean isPost() {
		return false;
	}

	@Override
	public Object parseData(String result) throws JSONException {
		JSONObject json = new JSONObject(result);
		// getString throws JSONException if the reply lacks a "list" key.
		String listJson = json.getString("list");
		Type type = new TypeToken<List<InsuranceProduct>>() {}.getType();
		List<InsuranceProduct> rows = new Gson().fromJson(listJson, type);
		if(StringUtils.isNotEmpty(rows)){
			List<Object> items = new ArrayList<Object>();
			// One AccidentTypeItem2 per row, in reply order. Results gets "items" only when the
			// check passes.
			for(InsuranceProduct row: rows){
				AccidentTypeItem2 item = new AccidentTypeItem2(row);
				items.add(item);
			}
			results.put("items", items);
		} else {
			// Removing the entry ensures that an empty search leaves no "items" in results,
			// whatever was there before this call.
			results.remove("items");
		}
		return rows;		
	}
}
