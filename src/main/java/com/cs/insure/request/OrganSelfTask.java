/*
 * Fetches a company record by GET from the enterprise server's self_task/company_show endpoint and
 * decodes the whole reply into an OrganSelf with Gson; nothing is written to results.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.OrganSelf;
import com.google.gson.Gson;

public class OrganSelfTask extends JsonRequest {
    public OrganSelfTask(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.enterpriseUrl("/self_task/company_show");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String response){
        return new Gson().fromJson(response, OrganSelf.class);
    }
}
