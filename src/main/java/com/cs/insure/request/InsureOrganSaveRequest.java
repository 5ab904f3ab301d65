/*
 * Creates or updates insurance information with a POST. The mode given at construction picks the
 * endpoint, and the reply is parsed as an InsureOrgan either way.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.InsureOrgan;
import com.google.gson.Gson;

/**
 * The request of creating or updating insurance information.
 *
 */
public class InsureOrganSaveRequest extends JsonRequest {

    /**
     * Only the value 1 selects create; every other value, such as 0 or 2, selects update.
     */
    private int mode; // 1:创建 其他:更新

    public InsureOrganSaveRequest(Context context,int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public String getUrl() {
        // With mode 1 the create endpoint is used; with mode 0 the check fails and the update
        // endpoint is used.
        if (mode == 1) {
            return ServerConfig.insuranceUrl("/insurance_information/create");
        }else {
            return ServerConfig.insuranceUrl("/insurance_information/update");
        }
    }

    @Override
    public Object parseData(String result) {
        return new Gson().fromJson(result, InsureOrgan.class);
    }

    @Override
    public boolean isPost() {
        return true;
    }

}
