/*
 * Requests the same /insurance_apply/company_list insurance path as InsuranceApplyCompanyItemList
 * and parses the reply the same way. The difference is that each InsuranceApply row is wrapped in
 * an ApprovalItem, so the same reply feeds a different adapter item class.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.adapter.item.ApprovalItem;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.InsuranceApply;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//说明：意向机构列表
public class InsuranceApplyCompanyList extends JsonRequest{
	public InsuranceApplyCompanyList(Context context) {
		super(context);
	}
	
	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/insurance_apply/company_list");
	}

	@Override
	public boolean isPost() {
		return false;
	}

	@Override
	public Object parseData(String result) throws JSONException {
		JSONObject json = new JSONObject(result);
		// The reply key is "compang_list" exactly as written, and if it is absent getString throws
		// JSONException out of parseData.
		String listJson = json.getString("compang_list");
		Type type = new TypeToken<List<InsuranceApply>>() {}.getType();
		List<InsuranceApply> rows = new Gson().fromJson(listJson, type);
		if(StringUtils.isNotEmpty(rows)){
			List<Object> items = new ArrayList<Object>();				
			int len = rows.size();
			for (int i = 0; i < len; i++) {
				InsuranceApply row = rows.get(i);
				// Each row becomes an ApprovalItem. Results gets "items" only when the check
				// passes.
				ApprovalItem item = new ApprovalItem(row);
				items.add(item);
			}
			results.put("items", items);
		}
		// The parsed list is returned even when no items were built, and it is null when the
		// "compang_list" value is JSON null.
		return rows;		
	}
}
