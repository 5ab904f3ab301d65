/*
 * Runs a people-list search. parseData reads the list field with org.json, maps it with Gson to
 * PeopleList beans and wraps each bean in a PeopleListItem for the adapter. The beans are returned
 * as the parsed value.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.ListUtils;
import com.cs.insure.adapter.item.PeopleListItem;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.PeopleList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PeopleListSearchLoader extends JsonRequest {

	public PeopleListSearchLoader(Context context) {
		super(context);
	}

	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/people_list/peoplelist_search");
	}

	@Override
	public Object parseData(String json) throws JSONException {
		String list = new JSONObject(json).getString("list");
		Type type = new TypeToken<List<PeopleList>>() {}.getType();
		List<PeopleList> info = new Gson().fromJson(list, type);
		// Only a non-empty result puts items; an empty result puts nothing under items. A missing
		// list field has already thrown JSONException.
		if (ListUtils.isNotEmpty(info)) {
			List<Object> items = new ArrayList<Object>();
			PeopleList bean;
			for (int i = 0, size = info.size(); i < size; i++) {
				bean = info.get(i);
				items.add(new PeopleListItem(bean));
			}
			results.put("items", items);
		}
		return info;
	}

	@Override
	public boolean isPost() {
		return false;
	}

}
