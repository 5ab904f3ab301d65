/*
 * Fetches the insurance path /insurance_information/insurance_list as a non-POST request and
 * parses the reply's "companys" array into InsureOrgan rows. The type field picks the wrapping: no
 * items for 1, InsurancePolicyBriefItem entries for 2, and InsuranceInfoItem entries for any other
 * value. The rows are returned in every case, so with type 1 the return value is the only output
 * of parsing.
 */
package com.cs.insure.request;

import android.content.Context;
import android.util.Log;

import com.cs.common.util.StringUtils;
import com.cs.insure.adapter.item.InsurancePolicyBriefItem;
import com.cs.insure.adapter.item.InsuranceInfoItem;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.InsureOrgan;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//说明：保单列表
public class InsuranceInformationList extends JsonRequest {
	/**
	 * Set to 0 by the one-argument constructor. 1 builds no items, 2 brief items, and any other
	 * value full InsuranceInfoItem entries.
	 */
	private int type;

	public InsuranceInformationList(Context context) {
		super(context);
	}

	public InsuranceInformationList(Context context,int type) {
		super(context);
		this.type = type;
	}

	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/insurance_information/insurance_list");
	}

	@Override
	public boolean isPost() {
		return false;
	}

	@Override
	public Object parseData(String result) throws JSONException {
		JSONObject json = new JSONObject(result);
		// A reply without "companys" throws JSONException before any branch runs.
		String listJson = json.getString("companys");
		Type type = new TypeToken<List<InsureOrgan>>() {}.getType();
		List<InsureOrgan> rows = new Gson().fromJson(listJson, type);
		// Logs the current type value under the tag "model" at info level on every parse.
		Log.i("model", this.type+"");
		if(this.type ==1) {

		}

		else if(this.type==2) {			
			// Only a list accepted by StringUtils.isNotEmpty yields items; otherwise this branch
			// writes nothing to results.
			if(StringUtils.isNotEmpty(rows)){
				List<Object> items = new ArrayList<Object>();
				int len = rows.size();
				for (int i = 0; i < len; i++) {
					InsureOrgan row = rows.get(i);
					InsurancePolicyBriefItem item = new InsurancePolicyBriefItem(row);
					items.add(item);
				}
				results.put("items", items);
			}
		}else{
			if(StringUtils.isNotEmpty(rows)){
				List<Object> items = new ArrayList<Object>();				
				int len = rows.size();				
				for (int i = 0; i < len; i++) {
					InsureOrgan row = rows.get(i);
					InsuranceInfoItem item = new InsuranceInfoItem(row);
					items.add(item);
				}
				results.put("items", items);
			}
		}

		

		return rows;		
	}	
}
