/*
 * Fetches /extra/industry/show from ServerConfig.serviceUrl as a non-POST request and parses the
 * reply's "list" field into IndustryType rows. It stores one IndustryTypeItem per row under
 * "items" and returns the rows.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.adapter.item.IndustryTypeItem;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.IndustryType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

//说明： 获取业态大类
public class IndustryTypeList extends JsonRequest{
	
	public IndustryTypeList(Context context) {
		super(context);
	}
	
	@Override
	public String getUrl() {
		return ServerConfig.serviceUrl("/extra/industry/show");
	}

	@Override
	public boolean isPost() {
		return false;
	}

	@Override
	public Object parseData(String result) {
		String listJson = getStringField(result, "list");
		Type type = new TypeToken<List<IndustryType>>() {}.getType();
		List<IndustryType> rows = new Gson().fromJson(listJson, type);
		// A null parse result becomes an empty list, so "items" is always written (empty when the
		// reply has no rows) and the returned value is never null.
		if(rows==null) rows = new ArrayList<IndustryType>();
		List<Object> items = new ArrayList<Object>();
		int len = rows.size();
		for (int i = 0; i < len; i++) {
			IndustryType row = rows.get(i);
			IndustryTypeItem item = new IndustryTypeItem(row);
			items.add(item);
		}
		results.put("items", items);
		return rows;
	}

}
