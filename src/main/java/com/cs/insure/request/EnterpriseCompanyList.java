/*
 * Fetches InsureOrgan rows from the ServerConfig.insuranceUrl path /service_apply/company_list_new
 * as a non-POST request. It stores one EnterpriseCreateItem per row under "items" in results.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.adapter.item.EnterpriseCreateItem;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.InsureOrgan;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 	创建企业获取机构列表
 */
public class EnterpriseCompanyList extends JsonRequest{

	public EnterpriseCompanyList(Context context) {
		super(context);
	}
	
	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/service_apply/company_list_new");
	}

	@Override
	public boolean isPost() {
		return false;
	}

	@Override
	public Object parseData(String result) throws JSONException{
		JSONObject json = new JSONObject(result);
		// A reply without a "list" key makes getString throw JSONException, which parseData passes
		// on to its caller.
		String listJson = json.getString("list");
		Type type = new TypeToken<List<InsureOrgan>>() {}.getType();
		List<InsureOrgan> rows = new Gson().fromJson(listJson, type);
		// If StringUtils.isNotEmpty rejects the rows, this method writes no "items" entry but
		// still returns the rows.
		if(StringUtils.isNotEmpty(rows)){
			List<Object> items = new ArrayList<Object>();		
			int len = rows.size();			
			EnterpriseCreateItem item;		
			for (int i = 0; i < len; i++) {
				InsureOrgan row = rows.get(i);

				item = new EnterpriseCreateItem(row);						
				items.add(item);			
			}
			results.put("items", items);
		}
		return rows;		
	}

}
