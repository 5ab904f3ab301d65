/*
 * Loads a company's details by GET from either the customer endpoint or the basic one. It returns
 * them as an Organ and also keeps the raw JSON text in results under "json".
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Organ;
import com.google.gson.Gson;

/**
 * 企业信息
 */
public class OrganDetailTask extends JsonRequest {
    /**
     * Defaults to false, so the one-argument constructor uses the basic organ_show endpoint.
     */
    private Boolean customer = false;

    public OrganDetailTask(Context context) {
        super(context);
    }

    public OrganDetailTask(Context context, Boolean customer){
        super(context);
        this.customer = customer;
    }

    @Override
    public String getUrl() {
        return customer ? ServerConfig.insuranceUrl("/stm.customer/organ_show")
                :ServerConfig.insuranceUrl("/basis/organ_show");
    }

    @Override
    public Object parseData(String response){
        Organ entity = new Gson().fromJson(response, Organ.class);
        // Stores the unparsed reply text next to the parsed entity, so both forms are available
        // from one request.
        results.put("json",response);
        return entity;
    }

    @Override
    public boolean isPost() {
        return false;
    }
}
