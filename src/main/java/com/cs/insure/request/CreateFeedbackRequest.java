/*
 * Submits user feedback by posting to the insurance service's feedback create endpoint and maps
 * the JSON reply onto a FeedBack object.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.FeedBack;
import com.google.gson.Gson;

public class CreateFeedbackRequest extends JsonRequest {

    public CreateFeedbackRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/feedback/create");
    }

    @Override
    public boolean isPost() {
        return true;
    }

    @Override
    public Object parseData(String result) {
        // The reply is read as one JSON object matching the FeedBack fields; unknown keys are
        // ignored by Gson.
        return new Gson().fromJson(result, FeedBack.class);
    }

}
