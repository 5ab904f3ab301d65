/*
 * Base class for JSON API calls. BaseRequest calls doRequest with the merged parameters, and
 * doRequest checks the subclass URL and lets beforeRequest adjust the parameters. It then sends
 * them plainly or encrypted, as isEncrypted chooses, and turns the reply into the response map.
 * Subclasses supply getUrl, parseData and isEncrypted and may override onErrorCode.
 */
package com.cs.connect.request;

import android.content.Context;

import com.cs.common.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiRequest extends BaseRequest {

    /**
     * The same map is filled and returned by every doRequest call on this object, and callers read
     * the ret, result and msg keys from it.
     */
    protected Map<String, Object> response = new HashMap<>();

    public ApiRequest(Context context, Map<String, Object> params) {
        super(context, params);
    }

    public ApiRequest(Context context) {
        this(context, null);
    }

    public abstract String getUrl();

    @Override
    protected Map<String, Object> doRequest(Map<String, Object> params) throws JSONException {
        String url = getUrl();

        if (url == null) {
            throw new NullPointerException(" 'url' can not be empty!");
        }

        beforeRequest(params);

        String result = isEncrypted() ? HttpUtil.requestEncrypted(url, params) : HttpUtil.request(url, params);

        JSONObject obj = new JSONObject(result);
        // A reply without ret adds nothing to the map.
        if (obj.has("ret")) {
            response.put("ret", obj.getInt("ret"));

            int retCode = obj.getInt("ret");
            // Codes 0 and 20000 count as success, and only 20000 also copies msg. Example:
            // {"ret":20000,"data":"ABC","msg":"ok"} gives ret 20000, result parseData("ABC") and
            // msg "ok". A reply with ret 5 calls onErrorCode(5) and copies any msg.
            if (retCode == 0 || retCode == 20000) {
                if (!obj.isNull("data")) {
                    response.put("result", parseData(obj.getString("data")));
                    if (retCode == 20000) {
                        if (obj.has("msg")) {
                            response.put("msg", obj.get("msg"));
                        }
                    }
                } else {
                    if (retCode == 20000) {
                        if (obj.has("msg")) {
                            response.put("msg", obj.get("msg"));
                        }
                    }
                }
            } else {
                onErrorCode(retCode);
                if (obj.has("msg")) {
                    response.put("msg", obj.get("msg"));
                }
            }
        }
        return response;
    }

    public void onErrorCode(int code) {

    }


    /**
     * 在请求前对参数进行处理
     *
     * @param params 源参数
     */
    public void beforeRequest(Map<String, Object> params) {

    }

    /**
     * 预处理结果数据
     *
     * @param data 原始请求数据
     * @return 结果数据
     */
    public abstract Object parseData(String data);

    /**
     * 是否加密
     */
    public abstract boolean isEncrypted();
}
