package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.entity.InnerCompanyRisk;
import com.google.gson.Gson;

/**
 * Loads one inner company risk from a caller-supplied URL. ensureLogin returns null until setPath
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
    public String ensureLogin() {
        return path;
    }

    @Override
    public boolean buildParams() {
        return false;
    }

    @Override
    public Object parseData(String data) {
        InnerCompanyRisk item = new Gson().fromJson(data, InnerCompanyRisk.class);
        return item;
    }
}
