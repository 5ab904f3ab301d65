/*
 * Deletes a refused-claim service entry with a POST to the gup_service del endpoint and hands back
 * the reply text unparsed.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;

/**
 * 删除拒赔服务
 *
 */
public class DeleteGupServiceRequest extends JsonRequest {

    public DeleteGupServiceRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/gup_service/del");
    }

    @Override
    public Object parseData(String result) {
        // No entity is built; callers get the raw response string and must inspect it themselves.
        return result;
    }

    @Override
    public boolean isPost() {
        return true;
    }

}
