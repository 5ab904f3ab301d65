package com.cs.message.request;

import android.content.Context;

import com.cs.message.entity.FeedBackInfo;
import com.google.gson.Gson;

/**
 * Uses the method and URL given at construction, and Gson maps "data" to a FeedBackInfo.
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
		FeedBackInfo meBackInfo = gson.fromJson(response, FeedBackInfo.class);
		return meBackInfo;
	}
}
