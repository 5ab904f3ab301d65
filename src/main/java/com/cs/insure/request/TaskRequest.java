/*
 * Fetches tasks with a GET from a path the caller supplies and decodes the body into one Tasks
 * object.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.entity.Tasks;
import com.google.gson.Gson;

public class TaskRequest extends JsonRequest {

    private String path;

    public TaskRequest(Context context, String path) {
        super(context);
        this.path = path;
    }

    @Override
    public Object parseData(String json) {
        return new Gson().fromJson(json, Tasks.class);
    }

    @Override
    public String getUrl() {
        // Returned unchanged, without any ServerConfig helper, so whatever the caller passed is
        // the URL used.
        return path;
    }

    @Override
    public boolean isPost() {
        return false;
    }

}
