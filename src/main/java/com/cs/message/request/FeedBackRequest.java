package com.cs.message.request;

import android.content.Context;

import com.cs.insure.entity.FeedBack;
import com.google.gson.Gson;

/**
 * Uses the method and URL given at construction, and Gson maps "data" to a FeedBack.
 */
public class FeedBackRequest extends ApiRequest {
	boolean post = false;
	String url;

	public FeedBackRequest(Context context, boolean isPost, String url) {
		super(context, null);
		this.url = url;
		this.post = isPost;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public boolean isPost() {
		return post;
	}

	@Override
	public Object parseResponse(String response) {
		Gson gson = new Gson();
		FeedBack meBackInfo = gson.fromJson(response, FeedBack.class);
		return meBackInfo;
	}
}
