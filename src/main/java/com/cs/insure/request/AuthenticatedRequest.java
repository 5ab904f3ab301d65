/*
 * Base for requests that need a valid login token. getParams first checks the network, then makes
 * sure the token is valid, then merges shared fields and the token with the caller's params and
 * hands them to the subclass's doRequest. With no network it returns a local result and never
 * calls doRequest. If the background login fails, it posts a "RELOGIN_ACTION" event and rethrows.
 */
package com.cs.insure.request;

import android.content.Context;
import android.content.pm.PackageManager;

import com.cs.android.data.DataProvider;
import com.cs.common.util.LogUtil;
import com.cs.insure.R;
import com.cs.insure.app.App;
import com.cs.insure.entity.Account;
import com.cs.common.event.RxEventManager;
import com.cs.insure.exceptions.BackGroundLoginException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 请求基类
 */
public abstract class AuthenticatedRequest implements DataProvider {
    protected Context context;
    /**
     * Caller-supplied fields; setParams may replace them between calls, and a null map means only
     * the built-in fields are sent.
     */
    protected Map<String, Object> params;

    public AuthenticatedRequest(Context context, Map<String, Object> params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public Map<String, Object> getParams() throws PackageManager.NameNotFoundException, UnsupportedEncodingException, JSONException {
        Map<String, Object> results;
        LogUtil.log("ClassName", context.getClass().getName());
        App app = App.getInstance();
        // Offline result: ret is -1 and msg is the netWorkError string. The caller's params are
        // copied in afterwards, so a params key named "ret" or "msg" would overwrite them.
        if (app.getNetworkMng().isNetworkAvailable() == false) {
            results = new HashMap<String, Object>();
            results.put("ret", -1);
            results.put("msg", context.getApplicationContext().getString(R.string.netWorkError));
            if (params != null) {
                results.putAll(params);
            }

        } else {
            try {
                // Must run before buildParams, because buildParams reads the token from App after
                // any background login.
                ensureLogin();
            } catch (BackGroundLoginException e) {
                // The stored account no longer logs in: the app asks for a new log-in.
                RxEventManager.getInstance().post("RELOGIN_ACTION", e);
                throw e;
            }

            results = doRequest(buildParams());

            Account account = app.getAccount();
            app.setAccount(account);
        }

        return results;
    }
    
    // 令牌失效时用保存的账号在后台重新登录
    private void ensureLogin() throws PackageManager.NameNotFoundException, UnsupportedEncodingException, JSONException {
        App app = App.getInstance();
        // Locking on the App instance makes concurrent requests wait here. Because validity is
        // checked inside the lock, a request that waited re-checks isValidToken after the other
        // request's login has finished.
        synchronized (app){
            if (!app.isValidToken()) {
                Account account = app.getAccount();


                if (account == null) {
                   throw new BackGroundLoginException();
                }else{

                    Map<String, Object> loginParams = new HashMap<String, Object>();
                    loginParams.put("account", account.getAccountId());
                    loginParams.put("password", account.getPassword());


                    LoginRequest request = new LoginRequest(context,loginParams);

                    Map<String, Object> loginResult = request.getParams();
                    int ret = Integer.parseInt(loginResult.get("ret").toString());
                    // Return codes 0, 32765 and 32766 count as success; any other code, for
                    // example 1, throws BackGroundLoginException.
                    if (ret != 0 && ret != 32765 && ret != 32766){

                        throw new BackGroundLoginException();
                    }

                }
            }
        }
    }

    /**
     * Fixed fields go in first and the caller's params last, so a caller key such as "token" or
     * "from" overrides the built-in value.
     */
    private Map<String, Object> buildParams(){
        Map<String, Object> results = new HashMap<String, Object>();

        App app = App.getInstance();
        results.put("source", "YOUR_SOURCE_KEY");
        results.put("token", app.getToken());
        results.put("packagename", context.getPackageName());
        results.put("from", "android");
        results.put("api_path", 1);

        if (params != null) {
            results.putAll(params);
        }

        return results;
    }
    
    @Override
    public Object getPayload(){
        return params;
    }

    @Override
    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    /**
     * Subclasses make the network call with the merged map and return the map that getParams
     * passes back.
     */
    protected abstract Map<String, Object> doRequest(Map<String, Object> params) throws JSONException;


}
