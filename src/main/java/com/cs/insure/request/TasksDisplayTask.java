/*
 * Fetches task display data by GET from the insurance server's task/shows endpoint and decodes the
 * whole reply into a single TasksDisplay object with Gson; results is left untouched.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.TasksDisplay;
import com.google.gson.Gson;

public class TasksDisplayTask extends JsonRequest {

    public TasksDisplayTask(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/task/shows");
    }

    @Override
    public Object parseData(String response) {
        return new Gson().fromJson(response,TasksDisplay.class);
    }

    @Override
    public boolean isPost() {
        return false;
    }
}
