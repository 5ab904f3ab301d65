/*
 * Posts to a caller-supplied URL and turns the envelope's data payload into a list of AttachMent.
 */
package com.cs.message.request;

import android.content.Context;

import com.cs.message.entity.AttachMent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class AttachMentListRequest extends ApiRequest {

	private String url;

	public AttachMentListRequest(Context context, String url) {
		super(context);
		this.url = url;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public boolean isPost() {
		return true;
	}

	/**
	 * The TypeToken keeps the generic element type, so Gson builds AttachMent objects instead of
	 * untyped maps.
	 */
	@Override
	public Object parseResponse(String response) {
		Type t = new TypeToken<List<AttachMent>>() {
		}.getType();
		List<AttachMent> list = new Gson().fromJson(response, t);
		return list;
	}
}
