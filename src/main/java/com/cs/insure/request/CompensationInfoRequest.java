/*
 * Loads one compensation record with a GET, choosing between the stm and insurance show endpoints,
 * and maps the whole data payload to a CompensationInfo with Gson.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.CompensationInfo;
import com.google.gson.Gson;

public class CompensationInfoRequest extends JsonRequest{
    private Boolean useStm;

    public CompensationInfoRequest(Context context) {
        this(context, false);
    }

    public CompensationInfoRequest(Context context , Boolean useStm) {
        super(context);
        // useStm is a Boolean object that getUrl unboxes, and passing true selects
        // /stm.compensate/show.
        this.useStm = useStm;
    }

    @Override
    public String getUrl() {
        // The one-argument constructor uses the insurance path.
        if(useStm){
            return ServerConfig.insuranceUrl("/stm.compensate/show");
        }else {
            return ServerConfig.insuranceUrl("/insurance_compensate/show");
        }
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String result) {
        Gson gson = new Gson();
        CompensationInfo info = gson.fromJson(result , CompensationInfo.class);

        return info;
    }
}
