/*
 * Fetches a trial calculation formula by GET and maps the whole data object to one Formula with
 * Gson, adding nothing to the results map beyond what doRequest writes.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Formula;
import com.google.gson.Gson;

public class FormulaRequest extends JsonRequest{
    public FormulaRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/trial_calc/formula_show");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String result) {
        Gson gson = new Gson();
        Formula formula = gson.fromJson(result, Formula.class);
        return formula;
    }
}
