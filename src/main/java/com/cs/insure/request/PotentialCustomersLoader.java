package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.adapter.item.ExpandParentItem2;
import com.cs.insure.adapter.item.PotentiaCustomersItem;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Organ;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Same i2c endpoint as OrganI2cLoader, but builds PotentiaCustomersItem rows grouped under
 * grid-name headers.
 */
public class PotentialCustomersLoader extends JsonRequest {

	/**
	 * Grid names already headed; kept across pages and cleared only when page 1 is requested.
	 */
	private Map<String, Object> gridCache = new HashMap<String, Object>();

	public PotentialCustomersLoader(Context context) {
		super(context);
	}

	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/insurance_company/i2c");
	}

	@Override
	public Object parseData(String json) {
		String list = getStringField(json, "list");
		Type type = new TypeToken<List<Organ>>() {}.getType();
		List<Organ> info = new Gson().fromJson(list, type);
		if(info==null) info = new ArrayList<Organ>();
		List<Object> items = new ArrayList<Object>();
		ExpandParentItem2 item;
		Organ bean;
		// A missing or null "list" counts as empty; an "items" entry is put even when it is
		// empty.
		for (int i = 0, size = info.size(); i < size; i++) {
			bean = info.get(i);
			item = null;
			// only the first entry of each grid gets a header item
			if (!gridCache.containsKey(bean.getGridName())) {
				gridCache.put(bean.getGridName(), bean);
				item = buildGridItem(bean);
			}
			items.add(new PotentiaCustomersItem(bean, item));
		}
		results.put("items", items);
		return info;
	}

	@Override
	public boolean isPost() {
		return false;
	}

	@Override
	public void prepareParams(Map<String, Object> params) {
		super.prepareParams(params);
		// loading the first page again starts the grid grouping over
		if (params.containsKey("page")) {
			Object page = params.get("page");
			// The page value must print as a decimal integer, or parseInt throws
			// NumberFormatException.
			if (Integer.parseInt(page.toString()) == 1) {
				gridCache.clear();
			}
		}
	}

	private ExpandParentItem2 buildGridItem(Organ bean) {
		return new ExpandParentItem2(bean.getGridName(), null);
	}

}
