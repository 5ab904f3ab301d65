/*
 * A general request whose path and POST flag are set per instance, with the whole response body
 * mapped by Gson into a BasicInfo.AddonBean.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.BasicInfo;
import com.google.gson.Gson;

public class AddonLoader extends JsonRequest {

	private boolean post;

	private String urlPath;

	/**
	 * path is resolved with serviceUrl; post is what isPost reports for this instance.
	 */
	public AddonLoader(Context context, String path, boolean post) {
		super(context);
		urlPath = path;
		this.post = post;
	}

	@Override
	public String getUrl() {
		return ServerConfig.serviceUrl(urlPath);
	}

	@Override
	public Object parseData(String json) {
		// No list field is extracted here, so the body itself must be one AddonBean object.
		return new Gson().fromJson(json, BasicInfo.AddonBean.class);
	}

	@Override
	public boolean isPost() {
		return post;
	}

}
