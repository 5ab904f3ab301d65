/*
 * Posts an enterprise relation to baseUrl plus /base/enterprise/relation through the encrypted
 * HTTP path and returns the reply's data text unchanged as the result.
 */
package com.cs.connect.request;

import android.content.Context;

public class RelationRequest extends ApiRequest {
    private String baseUrl;

    public RelationRequest(Context context, String baseUrl) {
        super(context);
        this.baseUrl = baseUrl;
    }

    @Override
    public String getUrl() {
        return baseUrl + "/base/enterprise/relation";
    }

    @Override
    public Object parseData(String result) {
        return result;
    }

    @Override
    public boolean isEncrypted() {
        return true;
    }
}
