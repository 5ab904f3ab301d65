/*
 * Fetches the insurance path /risk_task/search as a non-POST request and parses the reply's "list"
 * array into Evaluate rows. Each row is wrapped in an item class picked by the mode given to the
 * constructor, and the list is stored under "items".
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.adapter.item.EvaluatedNoTaskItem;
import com.cs.insure.adapter.item.EvaluatedTaskItem;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Evaluate;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//说明：隐患（安排任务或等待审核）
public class RiskTaskSearch extends JsonRequest{
	/**
	 * Fixed at construction and read by parseData for every row.
	 */
	private int mode;

	public RiskTaskSearch(Context context, int mode) {
		super(context);
		this.mode = mode;
	}

	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/risk_task/search");
	}

	@Override
	public boolean isPost() {
		return false;
	}

	@Override
	public Object parseData(String result) throws JSONException {
		JSONObject json = new JSONObject(result);
		// A reply without a "list" key makes getString throw JSONException.
		String listJson = json.getString("list");
		Type type = new TypeToken<List<Evaluate>>() {}.getType();
		List<Evaluate> rows = new Gson().fromJson(listJson, type);
		// The list is created before the check, so "items" is written on every parse; it is empty
		// when the rows are null or rejected by StringUtils.isNotEmpty.
		List<Object> items = new ArrayList<Object>();
		if(StringUtils.isNotEmpty(rows)){
			int len = rows.size();
			for (int i = 0; i < len; i++) {
				Evaluate row = rows.get(i);
				// mode 1 and mode 3 use different item layouts; other modes add a null entry
				Object item = mode==1 ? new EvaluatedNoTaskItem(row) : (mode==3 ? new EvaluatedTaskItem(row) : null);
				items.add(item);
			}
		}
		results.put("items", items);
		return rows;		
	}

}
