/*
 * Loads a page of not-reported entries from a caller-given path, resolved with
 * ServerConfig.enterpriseUrl, and groups them by grid name for an expandable list. prepareParams
 * and parseData share gridCache: a page value of 1 empties it, and later pages add to it. So a
 * grid gets one ExpandParentItem2 header across all pages loaded since page 1. Each bean becomes a
 * NotReportedItem that carries either that header or null.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.adapter.item.ExpandParentItem2;
import com.cs.insure.adapter.item.NotReportedItem;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.NotReported;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotReportedLoader extends JsonRequest {

	/**
	 * Holds the grid names that already have a header. Keys come from getGrid_name, and HashMap
	 * also accepts null as a key.
	 */
	private Map<String, Object> gridCache = new HashMap<String, Object>();

	private String url;

	public NotReportedLoader(Context context, String url) {
		super(context);
		this.url = url;
	}

	@Override
	public String getUrl() {
		return ServerConfig.enterpriseUrl(url);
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
	public Object parseData(String json) {
		String list = getStringField(json, "list");
		Type type = new TypeToken<List<NotReported>>() {}.getType();
		List<NotReported> info = new Gson().fromJson(list, type);
		if(info==null) info = new ArrayList<NotReported>();
		List<Object> items = new ArrayList<Object>();

		NotReported bean;
		ExpandParentItem2 item;
		// A missing or null "list" counts as empty.
		for (int i = 0, size = info.size(); i < size; i++) {
			bean = info.get(i);
			item = null;
			// only the first entry of each grid gets a header item
			if (!gridCache.containsKey(bean.getGrid_name())) {
				gridCache.put(bean.getGrid_name(), bean);
				item = buildGridItem(bean);
			}
			items.add(new NotReportedItem(bean, item));
		}
		// items is put even when the list is empty. The returned list is never null, because of
		// the check after the Gson call.
		results.put("items", items);
		return info;
	}

	@Override
	public boolean isPost() {
		return false;
	}

	private ExpandParentItem2 buildGridItem(NotReported bean) {
		return new ExpandParentItem2(bean.getGrid_name(), null);
	}

}
