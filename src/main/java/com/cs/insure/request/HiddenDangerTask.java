/*
 * Fetches task hidden danger data by GET from the enterprise server. It decodes the whole reply
 * body, which must be a JSON array, into a list of SelfCheckChart.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.SelfCheckChart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class HiddenDangerTask extends JsonRequest {
    public HiddenDangerTask(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.enterpriseUrl("/insurance_ent_archives/task_hidden_danger");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String response){
        Type t = new TypeToken<List<SelfCheckChart>>(){}.getType();
        // No results entry is written; the decoded list is the only output.
        return new Gson().fromJson(response,t);
    }
}
