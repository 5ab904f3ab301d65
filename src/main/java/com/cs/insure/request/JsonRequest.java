/*
 * Base for JSON requests: doRequest gets the URL from the subclass, lets it adjust parameters,
 * sends a GET or POST through HttpUtil, and reads the ret, data and msg fields of the reply. On a
 * success code the data string goes to the subclass parseData, whose return value is stored as
 * result, and parseData may add keys such as items to the same results map.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

abstract public class JsonRequest extends AuthenticatedRequest {
    /**
     * Created once per instance and never cleared here, so a second doRequest on the same object
     * keeps keys written by the first.
     */
    protected Map<String, Object> results;

    public JsonRequest(Context context, Map<String, Object> params) {
        super(context, params);
        results = new HashMap<String, Object>();
    }

    public JsonRequest(Context context){
        this(context, null);
    }

    abstract public String getUrl();
    abstract public boolean isPost();
    public void prepareParams(Map<String, Object> params){}
    abstract public Object parseData(String result) throws JSONException;
    public void onError(int ret){}
    @Override
    protected Map<String, Object> doRequest(Map<String, Object> params) throws JSONException {
        String url = getUrl();
        if(url == null){
            throw new NullPointerException(" 'url' can not be empty!");
        }
        prepareParams(params);
        String ret = isPost() ? HttpUtil.post(url, params)
                : HttpUtil.get(url, params);

        JSONObject jsonObject = new JSONObject(ret);
        // A reply without ret returns results as they are: no result, no msg and no onError call.
        if (jsonObject.has("ret")) {
            this.results.put("ret", jsonObject.getInt("ret"));
            int errcode = jsonObject.getInt("ret");
            // 0 and 20000 are both treated as success codes
            if (errcode == 0 || errcode == 20000){
                // Example: ret 20000 with null data and a msg stores ret and msg only, while ret 0
                // with data stores ret and the parsed result.
                if (!jsonObject.isNull("data")) {
                    this.results.put("result", parseData(jsonObject.getString("data")));
                    if(errcode == 20000 && jsonObject.has("msg")) {
                        this.results.put("msg", jsonObject.get("msg"));
                    }
                }else if (errcode == 20000 && jsonObject.has("msg")) {
                    this.results.put("msg", jsonObject.get("msg"));
                }
            } else {
                // Any other code, such as 1, goes to the onError hook before msg is copied.
                onError(errcode);
                if (jsonObject.has("msg")) {
                    this.results.put("msg", jsonObject.get("msg"));
                }
            }
        }


        return this.results;
    }

    /**
     * Returns the field's string form, or the initial value when the JSON is invalid or the field
     * is missing, printing the exception instead of throwing.
     */
    protected String getStringField(String strJson, String field) {
        String fieldValue = "";
        try {
            JSONObject jsonObject = new JSONObject(strJson);
            fieldValue = jsonObject.getString(field);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fieldValue;
    }
}
