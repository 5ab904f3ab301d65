/*
 * Uploads attachments with a POST to the insurance service's upload endpoint and parses the reply,
 * a JSON array, into a list of AttachMent objects.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.AttachMent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class UploadAttachmentRequest extends JsonRequest {

    public UploadAttachmentRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/upload");
    }

    @Override
    public boolean isPost() {
        return true;
    }

    @Override
    public Object parseData(String result) {
        // The TypeToken subclass keeps the generic List<AttachMent> type at runtime so Gson builds
        // AttachMent elements, not maps.
        Type listType = new TypeToken<List<AttachMent>>() {
        }.getType();
        // A reply that is a single object rather than an array makes Gson throw.
        return new Gson().fromJson(result, listType);
    }

}
