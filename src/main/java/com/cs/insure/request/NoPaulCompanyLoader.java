/*
 * Loads one page of companies from the no_paul_company path and turns the Organ beans into adapter
 * items in one of two layouts, chosen by the constructor's type. prepareParams and parseData share
 * gridCache across pages: a page value of 1 empties it, and later pages add to it. As a result,
 * each grid name gets its header item only once in a run of pages that starts at page 1. The beans
 * are returned, and the items go into results under items.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.ListUtils;
import com.cs.insure.adapter.item.ChooseOrganItem;
import com.cs.insure.adapter.item.SafeFileItem;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.ExpandParentItem2;
import com.cs.insure.entity.Organ;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NoPaulCompanyLoader extends JsonRequest {

	/**
	 * A value of 0 selects flat ChooseOrganItem rows. Any other value selects SafeFileItem rows
	 * grouped by grid.
	 */
	private int organType;

	/**
	 * Holds the grid names that already have a header. It is kept between parseData calls until
	 * page 1 is requested again.
	 */
	private Map<String, Object> gridCache = new HashMap<String, Object>();

	public NoPaulCompanyLoader(Context context, int type) {
		super(context);
		organType = type;
	}

	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/insurance_company/no_paul_company");
	}

	@Override
	public void prepareParams(Map<String, Object> params) {
		super.prepareParams(params);
		// loading the first page again starts the grid grouping over
		if (params.containsKey("page")) {
			Object page = params.get("page");
			if (Integer.parseInt(page.toString()) == 1) {
				gridCache.clear();
			}
		}
	}

	@Override
	public Object parseData(String json) throws JSONException {
		String list = new JSONObject(json).getString("list");
		Type type = new TypeToken<List<Organ>>() {}.getType();
		List<Organ> info = new Gson().fromJson(list, type);

		if (ListUtils.isNotEmpty(info)) {
			Organ bean;
			if (organType == 0) {
				List<Object> items = new ArrayList<Object>();
				for (int i = 0, size = info.size(); i < size; i++) {
					bean = info.get(i);
					items.add(new ChooseOrganItem(bean));
				}
				results.put("items", items);
			} else {
				List<Object> items = new ArrayList<Object>();
				ExpandParentItem2 item;
				for (int i = 0, size = info.size(); i < size; i++) {
					bean = info.get(i);
					item = null;
					// only the first entry of each grid gets a header item
					if (!gridCache.containsKey(bean.getGridName())) {
						gridCache.put(bean.getGridName(), bean);
						item = buildGridItem(bean);
					}
					items.add(new SafeFileItem(bean, item));
				}
				results.put("items", items);
			}
		}
		return info;
	}

	@Override
	public boolean isPost() {
		return false;
	}

	private ExpandParentItem2 buildGridItem(Organ bean) {
		return new ExpandParentItem2(bean.getGridName(), null);
	}

}
