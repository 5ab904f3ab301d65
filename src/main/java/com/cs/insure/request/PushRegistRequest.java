/*
 * Registers the device's push channel with the base service for the current user, as an
 * AuthenticatedRequest. It sends the push binding, token and user ID read from the App singleton
 * and the push helper. It always returns null.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.app.App;
import com.cs.insure.entity.Account;
import com.cs.common.util.HttpUtil;
import com.cs.push.PushUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushRegistRequest extends AuthenticatedRequest {

    public PushRegistRequest(Context context, Map<String, Object> params) {
        super(context, params);
    }

    @Override
    protected Map<String, Object> doRequest(Map<String, Object> params) throws JSONException {
        App app = App.getInstance();
        Account account = app.getAccount();
        // The channel ID comes from the push binding stored for this context; null means the
        // device is not yet bound.
        String channelId = PushUtils.getBind(this.context);
        // Registration is skipped entirely when there is no channel, the user ID is 0 or there is
        // no token, so calling this before login or binding does nothing. The account itself must
        // be non-null for this check.
        if (channelId != null && account.getUserID() != 0 && app.getToken() != null) {
            Map<String, Object> args = new HashMap<String, Object>();
            args.put("channelID", channelId);
            args.put("token", app.getToken());
            args.put("userID", account.getUserID());
            // clientType and deviceType are fixed values sent with every registration from this
            // app.
            args.put("clientType", "baoxian");
            args.put("deviceType", 3);

            String res = HttpUtil.post(ServerConfig.serviceUrl("/push/regist"), args);
            JSONObject obj = new JSONObject(res);
            // The ret code is read only to parse the reply; a non-zero ret is not reported, and
            // the method returns null whether or not registration succeeded.
            if (obj.getInt("ret") == 0) {
                // success
            }
        }
        return null;
    }

}
