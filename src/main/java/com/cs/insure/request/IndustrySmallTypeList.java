/*
 * Fetches /extra/industryType/show from ServerConfig.serviceUrl as a non-POST request and parses
 * the reply's "list" field into IndustrySmallType rows. Each row is wrapped in one of three
 * adapter item classes, chosen by the type field set at construction. A null parse result is
 * swapped for an empty list, so types 0 to 2 always write an "items" entry, possibly empty.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.adapter.item.IndustrySmallTypeItem2;
import com.cs.insure.adapter.item.IndustrySmallTypeItem;
import com.cs.insure.adapter.item.AddressAroundItem;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.IndustrySmallType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

//说明：获取业态小类
public class IndustrySmallTypeList extends JsonRequest{
	
	/**
	 * 0 builds IndustrySmallTypeItem, 1 IndustrySmallTypeItem2, 2 AddressAroundItem.
	 * The one-argument constructor leaves it at 0. Any other value writes no "items".
	 */
	private int type;
	
	public IndustrySmallTypeList(Context context, int type) {
		super(context);
		this.type = type;
	}
	public IndustrySmallTypeList(Context context) {
		super(context);
	}
	@Override
	public String getUrl() {
		return ServerConfig.serviceUrl("/extra/industryType/show");
	}
	@Override
	public boolean isPost() {
		return false;
	}
	@Override
	public Object parseData(String result) {
		String listJson = getStringField(result, "list");
		// This local Type named type shadows the int field, which is why the branches below must
		// read this.type.
		Type type = new TypeToken<List<IndustrySmallType>>() {}.getType();
		List<IndustrySmallType> rows = new Gson().fromJson(listJson, type);
		// With an empty list the loops below run zero times and still publish an empty "items",
		// instead of failing on rows.size().
		if(rows==null) rows = new ArrayList<IndustrySmallType>();
		
		if(this.type==0) {
			List<Object> items = new ArrayList<Object>();
			int len = rows.size();
			for (int i = 0; i < len; i++) {
				IndustrySmallType row = rows.get(i);
				IndustrySmallTypeItem item = new IndustrySmallTypeItem(row);
				items.add(item);
			}
			results.put("items", items);
		}else if(this.type==1){
			List<Object> items = new ArrayList<Object>();
			int len = rows.size();
			for (int i = 0; i < len; i++) {
				IndustrySmallType row = rows.get(i);
				IndustrySmallTypeItem2 item = new IndustrySmallTypeItem2(row);
				items.add(item);
			}
			results.put("items", items);
		}
		else if(this.type==2){
			List<Object> items = new ArrayList<Object>();
			int len = rows.size();
			for (int i = 0; i < len; i++) {
				IndustrySmallType row = rows.get(i);
				AddressAroundItem item1 = new AddressAroundItem(row);
				items.add(item1);
			}
			results.put("items", items);
		}
		// Rows are returned for every type value, including values that wrote no items.
		return rows;
	}
}
