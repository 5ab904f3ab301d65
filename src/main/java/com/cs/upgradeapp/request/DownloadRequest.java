/*
 * Checks the platform for a newer app: getParams runs the blocking GET itself, parses the JSON
 * answer and compares the offered version code with the installed one. The query parameters come
 * in through the constructor or setParams and are handed out again as the payload.
 */
package com.cs.upgradeapp.request;

import android.content.Context;
import android.content.pm.PackageManager;

import com.cs.android.data.DataProvider;
import com.cs.common.util.HttpUtil;
import com.cs.upgradeapp.entity.Upgrade;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the platform for the newest version of the app (GET of the URL, answer
 * {version_code, url, content[, size]}, bare or under "data"). The result map has ret 0 and,
 * only when that version is newer than the installed one, the Upgrade under "result".
 */
public class DownloadRequest implements DataProvider {
    private final Context context;
    private Map<String, Object> params;
    private final String url;

    public DownloadRequest(Context context, Map<String, Object> params, String url) {
        this.context = context;
        this.params = params;
        this.url = url;
    }

    @Override
    public Object getPayload() {
        return params;
    }

    @Override
    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public Map<String, Object> getParams() throws PackageManager.NameNotFoundException, JSONException {
        JSONObject obj = new JSONObject(HttpUtil.get(url, params));
        Map<String, Object> result = new HashMap<String, Object>();
        // A nonzero ret from the platform is passed on with its msg and no Upgrade. An answer with
        // no ret at all counts as success.
        if (obj.has("ret") && obj.getInt("ret") != 0) {
            result.put("ret", obj.getInt("ret"));
            result.put("msg", obj.optString("msg"));
            return result;
        }
        // Fields are read from "data" when it is a JSON object, otherwise from the top level. A
        // missing version_code or url throws JSONException to the caller, while content and size
        // fall back to "" and 0.
        JSONObject data = obj.optJSONObject("data") != null ? obj.getJSONObject("data") : obj;
        Upgrade upgrade = new Upgrade();
        upgrade.setVersion_code(data.getInt("version_code"));
        upgrade.setUrl(data.getString("url"));
        upgrade.setContent(data.optString("content"));
        upgrade.setSize(data.optInt("size"));
        int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        result.put("ret", 0);
        // With 12 offered and 11 installed, the map also holds "result". With 11 or less offered,
        // only ret 0 comes back, which tells the caller the app is up to date.
        if (upgrade.getVersion_code() > installed) {
            result.put("result", upgrade);
        }
        return result;
    }
}
