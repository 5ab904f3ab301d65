/*
 * Fetches /base/grid/organ from ServerConfig.serviceUrl as a non-POST request. It parses the whole
 * reply as a top-level JSON array of Grid objects and returns them without building adapter items.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Grid;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GridOrganList extends JsonRequest {
	
	public GridOrganList(Context context) {
		super(context);
	}

	@Override
	public String getUrl() {
		return ServerConfig.serviceUrl("/base/grid/organ");
	}

	@Override
	public boolean isPost() {
		return false;
	}

	@Override
	public Object parseData(String result) {
		Type type = new TypeToken<List<Grid>>() {}.getType();
		List<Grid> rows = new Gson().fromJson(result, type);			
		return rows;
	}
}
