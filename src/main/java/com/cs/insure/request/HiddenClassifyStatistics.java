/*
 * Fetches the /hidden_danger/hidden_classify_statistics insurance path as a non-POST request and
 * parses the whole reply as a JSON array of HinddenClassify rows. One HiddenClassifyItem per row
 * goes under "items" only when the rows pass StringUtils.isNotEmpty; the rows are returned either
 * way.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.adapter.item.HiddenClassifyItem;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.HinddenClassify;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//说明：隐患排查分类统计
public class HiddenClassifyStatistics extends JsonRequest{

	/**
	 * Hands the caller's jsonParams map to the two-argument JsonRequest constructor; every other
	 * request in this package uses the context-only one.
	 */
	public HiddenClassifyStatistics(Context context,Map<String, Object> jsonParams) {
		super(context,jsonParams);
	}

	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/hidden_danger/hidden_classify_statistics");
	}

	@Override
	public boolean isPost() {
		return false;
	}

	@Override
	public Object parseData(String result) {
		Type type = new TypeToken<List<HinddenClassify>>() {}.getType();
		List<HinddenClassify> rows = new Gson().fromJson(result, type);
		if(StringUtils.isNotEmpty(rows)){
			List<Object> items = new ArrayList<Object>();
			int len = rows.size();
			for (int i = 0; i < len; i++) {
				HinddenClassify row = rows.get(i);
				HiddenClassifyItem item = new HiddenClassifyItem(row);
				items.add(item);
			}
			results.put("items", items);
		}
		return rows;		
	}

}
