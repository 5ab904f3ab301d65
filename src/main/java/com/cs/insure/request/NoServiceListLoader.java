/*
 * Loads the no-service report list. parseData takes the list field with org.json, maps it with
 * Gson to NoServiceList beans and wraps each bean in a NoServiceItem. The beans are returned as
 * the parsed value.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.ListUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.NoServiceItem;
import com.cs.insure.entity.NoServiceList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NoServiceListLoader extends JsonRequest {

	public NoServiceListLoader(Context context) {
		super(context);
	}

	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/report/no_service_list");
	}

	@Override
	public Object parseData(String json) throws JSONException {
		String list = new JSONObject(json).getString("list");
		Type type = new TypeToken<List<NoServiceList>>() {}.getType();
		List<NoServiceList> info = new Gson().fromJson(list, type);

		// items is put only for a non-empty list; an empty list puts nothing under items. A
		// missing list field has already thrown JSONException above.
		if (ListUtils.isNotEmpty(info)) {
			List<Object> items = new ArrayList<Object>();
			NoServiceList bean;
			for (int i = 0, size = info.size(); i < size; i++) {
				bean = info.get(i);
				items.add(new NoServiceItem(bean));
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
