/*
 * Loads premiums grouped by organ from a caller-given path and builds a two-level adapter tree.
 * The response body must be a JSON array of PremiumsInsureOrgan. Each element becomes a
 * CustomerChooseVisitItem parent, tagged with the constructor's type, and its InsureOrgan children
 * become InsuranceInfoItem sub-items. The parent items, not the beans, are both put into results
 * and returned.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.ListUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.header.CustomerChooseVisitItem;
import com.cs.insure.adapter.item.InsuranceInfoItem;
import com.cs.insure.entity.InsureOrgan;
import com.cs.insure.entity.PremiumsInsureOrgan;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PremiumsOrganLoader extends JsonRequest {

	private int organType;

	private String urlPath;

	public PremiumsOrganLoader(Context context, String path, int type) {
		super(context);
		urlPath = path;
		organType = type;
	}

	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl(urlPath);
	}

	@Override
	public Object parseData(String json) {
		Type type = new TypeToken<List<PremiumsInsureOrgan>>() {}.getType();
		List<PremiumsInsureOrgan> info = new Gson().fromJson(json, type);
		List<Object> items = new ArrayList<Object>();
		if (ListUtils.isNotEmpty(info)) {
			for (int i = 0, size = info.size(); i < size; i++) {
				items.add(buildOrganItem(info.get(i)));
			}
		}
		// The list shows the adapter items, under "items" as every list request puts them.
		results.put("items", items);
		return items;
	}

	@Override
	public boolean isPost() {
		return false;
	}

	public CustomerChooseVisitItem buildOrganItem(PremiumsInsureOrgan bean) {
		CustomerChooseVisitItem item = null;
		// A null bean yields null, which parseData adds to items as it is. A null child list gives
		// a parent with no sub-items.
		if (bean != null) {
			item = new CustomerChooseVisitItem(bean, organType);
			List<InsureOrgan> list = bean.getList();
			int len = list == null ? 0 : list.size();
			for (int j = 0; j < len; j++) {
				item.addSubItem(new InsuranceInfoItem(list.get(j), item));
			}
		}
		return item;
	}

}
