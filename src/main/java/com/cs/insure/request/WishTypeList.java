/*
 * Fetches the insurance path /company_wish/wish_type as a non-POST request. It parses the whole
 * reply as a top-level JSON array of IntentType rows, which parseData returns directly without
 * writing to results.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.IntentType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

//说明：意向类型
public class WishTypeList extends JsonRequest{

	public WishTypeList(Context context) {
		super(context);
	}
	
	@Override
	public String getUrl() {
		return ServerConfig.insuranceUrl("/company_wish/wish_type");
	}

	@Override
	public boolean isPost() {
		return false;
	}

	@Override
	public Object parseData(String result){
		Type type = new TypeToken<List<IntentType>>() {}.getType();
		List<IntentType> rows = new Gson().fromJson(result, type);
		return rows;		
	}	
}
