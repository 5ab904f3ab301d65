package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.entity.InnerCompanyRisk;
import com.google.gson.Gson;

/**
 * Loads one inner company risk from a caller-supplied URL. getUrl returns null until setPath
 * has been called.
 */
public class InnerCompanyRiskRequest extends JsonRequest {
    private String path;

    public InnerCompanyRiskRequest(Context context) {
        super(context);
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String getUrl() {
        return path;
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String data) {
        InnerCompanyRisk item = new Gson().fromJson(data, InnerCompanyRisk.class);
        return item;
    }
}
