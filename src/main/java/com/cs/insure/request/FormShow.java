/*
 * Requests /extra/form/show from ServerConfig.serviceUrl as a non-POST request and reads the whole
 * reply as a FormList. Each FormItems becomes a FormItemsItem stored under "items", and the
 * FormList itself is returned.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.adapter.item.FormItemsItem;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.FormItems;
import com.cs.insure.entity.FormList;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

//说明：获取业态列表
public class FormShow extends JsonRequest{
	public FormShow(Context context) {
		super(context);
	}

	@Override
	public String getUrl() {
		return ServerConfig.serviceUrl("/extra/form/show");
	}

	@Override
	public Object parseData(String result) {
		FormList formList = new Gson().fromJson(result, FormList.class);
		// Precondition: the reply must carry an items list, because size() is called on it next
		// and a null list would throw NullPointerException.
		List<FormItems> list = formList.getItems();
		List<Object> items = new ArrayList<Object>();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			FormItemsItem item = toItem(list.get(i));
			items.add(item);
		}
		results.put("items", items);
		return formList;		
	}	
	
	private FormItemsItem toItem(FormItems item){
		FormItemsItem rpt = new FormItemsItem(item);
		return rpt;
	}

	@Override
	public boolean isPost() {
		return false;
	}

}
