/*
 * Logs a user in against the base service as a SignedRequest. On success it parses the account,
 * rejects organ types other than insurance company or brokerage, and publishes the account and
 * token on the App singleton. It also saves the account through AccountStore.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.R;
import com.cs.insure.app.App;
import com.cs.insure.ServerConfig;
import com.cs.insure.db.AccountStore;
import com.cs.insure.entity.Account;
import com.cs.common.util.HttpUtil;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest extends SignedRequest {

    public LoginRequest(Context context, Map<String, Object> params) {
        super(context, params);
    }

    public LoginRequest(Context context) {
        this(context, null);
    }

    /**
     * Requires params to contain account and password; a missing key makes remove return null and
     * toString throw NullPointerException.
     */
    @Override
    protected Map<String, Object> doRequest(Map<String, Object> params)
            throws UnsupportedEncodingException, JSONException {
        App app = App.getInstance();
        String accountId = params.remove("account").toString();
        String password = params.remove("password").toString();
        // The source entry is dropped and account is re-added, so only account, organType,
        // password and any other caller keys reach the server.
        params.remove("source");
        params.put("account", accountId);
        // Restricts login to organ types 2 and 3 as a comma-separated string.
        params.put("organType", "2,3");
        // The password is URL-encoded as UTF-8 before it is put in the posted parameters.
        params.put("password", URLEncoder.encode(password, "UTF-8"));
        String res = HttpUtil.post(ServerConfig.serviceUrl("/base/account/login"), params);
        JSONObject obj = new JSONObject(res);
        Map<String, Object> results = new HashMap<String, Object>();
        results.put("ret", obj.getInt("ret"));
        // Only a ret of 0 is treated as success; any other code leaves the account state untouched
        // and passes the server's msg back.
        if (obj.getInt("ret") == 0) {
            res = obj.getString("data");
            Account account = new Gson().fromJson(res, Account.class);

            // 判断身份是否是保险公司或经纪公司
            if (account.getOrgan().getType() != Account.TYPE_INSURANCE_BROKERAGE
                    && account.getOrgan().getType() != Account.TYPE_INSURANCE_COMPANY) {
                // A successful server login with another organ type is turned into ret 2000 and a
                // local message. The method returns before the account is stored or set on the
                // App, so no session is kept.
                results.put("ret", 2000);
                results.put("msg", context.getString(R.string.login_no_authority));
                return results;
            }

            // The identifier and password as entered, not the encoded form, are stored on the
            // account together with the login time in milliseconds.
            account.setPassword(password);
            account.setAccountId(accountId);
            account.setLast_login_time(System.currentTimeMillis());
            app.setAccount(account);
            app.setToken(account.getToken());

            // Saving happens after the App's account and token are set, so the in-memory session
            // exists even if saving later fails.
            AccountStore store = new AccountStore(context);
            store.save(account);
        } else {
            results.put("msg", obj.getString("msg"));
        }
        return results;
    }

}
