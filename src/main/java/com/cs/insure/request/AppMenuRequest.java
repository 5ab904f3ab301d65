/*
 * Fetches the signed-in user's app menu with a GET to the base service. It parses the JSON array
 * into a list of AppFunction objects and keeps a copy of the response in shared preferences.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.entity.function.AppFunction;
import com.cs.common.util.SharedPrefsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 获取用户菜单
 *
 */
public class AppMenuRequest extends JsonRequest {

    public AppMenuRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.serviceUrl("/base/app/menu");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String result) {
        Type type = new TypeToken<List<AppFunction>>() {
        }.getType();
        // The raw result string is cached under the APPFUNCTION key, not the parsed list, so
        // anything read back from that key is unparsed JSON and must be parsed with the same list
        // type.
        List<AppFunction> list = new Gson().fromJson(result, type);
        // 保存菜单数据
        SharedPrefsUtils.putString(context, "APPFUNCTION", result);

        return list;
    }

}
