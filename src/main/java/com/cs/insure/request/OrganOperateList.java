/*
 * Fetches the insurance path /insur_organ/operate_list as a non-POST request and parses the
 * reply's "list" array into FollowRecord rows. It stores one FollowRecordItem per row under
 * "items" in results.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.adapter.item.FollowRecordItem;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.FollowRecord;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//说明：跟进记录
public class OrganOperateList extends JsonRequest{
	public OrganOperateList(Context context) {
		super(context);
	}
	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/insur_organ/operate_list");
	}
	@Override
	public boolean isPost() {
		return false;
	}
	@Override
	public Object parseData(String result) throws JSONException {
		JSONObject json = new JSONObject(result);
		String listJson = json.getString("list");
		Type type = new TypeToken<List<FollowRecord>>() {}.getType();
		List<FollowRecord> rows = new Gson().fromJson(listJson, type);
		List<Object> items = new ArrayList<Object>();
		// A list rejected by StringUtils.isNotEmpty counts as zero rows. "items" is then still
		// written as an empty list, while the returned rows may be null.
		int len = StringUtils.isNotEmpty(rows)?rows.size():0;
		for (int i = 0; i < len; i++) {
			FollowRecord row = rows.get(i);
			FollowRecordItem item = new FollowRecordItem(row);
			items.add(item);
		}
		results.put("items", items);
		return rows;		
	}
	
}
