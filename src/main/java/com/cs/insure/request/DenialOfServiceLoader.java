/*
 * Searches service-denial records one page at a time. prepareParams receives the request
 * parameters. parseData takes the list field of the response, maps it with Gson to DenialListOrgan
 * beans and wraps each bean in a DenialOfServiceItem, which goes into results under items. The
 * beans themselves are the parsed value.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.ListUtils;
import com.cs.insure.adapter.item.DenialOfServiceItem;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.DenialListOrgan;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DenialOfServiceLoader extends JsonRequest {

	private Map<String, Object> gridCache = new HashMap<String, Object>();

	public DenialOfServiceLoader(Context context) {
		super(context);
	}

	@Override
	public void prepareParams(Map<String, Object> params) {
		super.prepareParams(params);
		// loading the first page again starts the grid grouping over
		if (params.containsKey("page")) {
			Object page = params.get("page");
			// page may be a number or its text. If its toString is not a decimal integer, parseInt
			// throws NumberFormatException.
			if (Integer.parseInt(page.toString()) == 1) {
				gridCache.clear();
			}
		}
	}

	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/gup_service/search");
	}

	@Override
	public Object parseData(String json) throws JSONException {
		// getString throws JSONException when the response has no list field, and parseData passes
		// that exception on.
		String list = new JSONObject(json).getString("list");
		Type type = new TypeToken<List<DenialListOrgan>>() {}.getType();
		List<DenialListOrgan> info = new Gson().fromJson(list, type);
		if (ListUtils.isNotEmpty(info)) {
			List<Object> items = new ArrayList<Object>();
			DenialListOrgan bean;
			for (int i = 0, size = info.size(); i < size; i++) {
				bean = info.get(i);
				items.add(new DenialOfServiceItem(bean));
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
