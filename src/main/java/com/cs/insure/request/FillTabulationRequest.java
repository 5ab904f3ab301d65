/*
 * Posts filled-in tabulation data for a task to the task fill_tabulation endpoint and returns the
 * reply mapped onto a Tasks object.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Tasks;
import com.google.gson.Gson;

public class FillTabulationRequest extends JsonRequest {

    public FillTabulationRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/task/fill_tabulation");
    }

    @Override
    public Object parseData(String result) {
        // The same Tasks type is returned by the task create request.
        return new Gson().fromJson(result, Tasks.class);
    }

    @Override
    public boolean isPost() {
        return true;
    }

}
