/*
 * Fetches a company list from the ServerConfig.insuranceUrl path /insurance_company/c2i as a
 * non-POST request. It parses the reply's "list" array into Organ rows and stores one
 * ChooseInsureItem per row under "items" in the inherited results.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.adapter.item.ChooseInsureItem;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Organ;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseInsureCompanyList extends JsonRequest{
	public ChooseInsureCompanyList(Context context) {
		super(context);
	}
	
	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/insurance_company/c2i");
	}

	@Override
	public boolean isPost() {
		return false;
	}

	@Override
	public Object parseData(String result) throws JSONException {
		JSONObject json = new JSONObject(result);
		// getString throws JSONException when the reply has no "list" key, so such a reply fails
		// parsing and does not yield an empty list.
		String listJson = json.getString("list");
		Type type = new TypeToken<List<Organ>>() {}.getType();
		List<Organ> rows = new Gson().fromJson(listJson, type);
		if(StringUtils.isNotEmpty(rows)){
			List<Object> items = new ArrayList<Object>();		
			int len = rows.size();
			for (int i = 0; i < len; i++) {
				Organ row = rows.get(i);
				ChooseInsureItem item = new ChooseInsureItem(row);
				items.add(item);
			}
			results.put("items", items);
		}
		// The rows are returned whether or not "items" was written.
		return rows;		
	}
}
