/*
 * Loads a paged list of InsureOrgan rows from a caller-chosen insurance path and wraps each row in
 * a FromRuleItem. The first row of each grid name also gets a GridHeaderItem. gridMap survives
 * between calls and remembers which grid names already have a header. prepareParams clears gridMap
 * when page 1 is requested, so headers restart only when a page-1 request passes through it.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.adapter.item.FromRuleItem;
import com.cs.insure.adapter.item.GridHeaderItem;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.InsureOrgan;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyGridList extends JsonRequest{
	/**
	 * Grid names seen since the last page-1 request, each mapped to the first row that carried it;
	 * only the keys are consulted.
	 */
	private Map<String, Object> gridMap = new HashMap<String, Object>();
	private String path;

	public CompanyGridList(Context context,String path) {
		super(context);
		this.path = path;
	}
	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl(path);
	}
	@Override
	public boolean isPost() {
		return false;
	}
	@Override
	public void prepareParams(Map<String, Object> params) {
		super.prepareParams(params);
		// a request for the first page starts the grid headers over
		if(params.containsKey("page") && Integer.parseInt(params.get("page").toString())==1) gridMap.clear();
	}
	@Override
	public Object parseData(String result) {
		String listJson = getStringField(result, "companys");
		Type type = new TypeToken<List<InsureOrgan>>() {}.getType();
		List<InsureOrgan> rows = new Gson().fromJson(listJson, type);
		if(rows==null) rows = new ArrayList<InsureOrgan>();
		List<Object> items = new ArrayList<Object>();
		int len = rows.size();
		for (int i = 0; i < len; i++) {
			InsureOrgan row = rows.get(i);
			GridHeaderItem header = null;
			// Example: rows with grid names A, A, B give headers on the first and third items
			// only, and a later page-2 row of grid A gets none because A is still in the map.
			if(!gridMap.containsKey(row.getGrid_name())){
				gridMap.put(row.getGrid_name(), row);
				header = toGridItem(row);
			}
			FromRuleItem item = new FromRuleItem(row, header);
			items.add(item);
		}
		results.put("items", items);
		return rows;	
		
	}

	private GridHeaderItem toGridItem(InsureOrgan row) {
		GridHeaderItem item = new GridHeaderItem(row.getGrid_name(),null);
		return item;
	}
}
