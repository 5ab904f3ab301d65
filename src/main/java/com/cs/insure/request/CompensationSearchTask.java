/*
 * Searches compensations by GET, choosing the plain or the environmental endpoint from mode. It
 * decodes the reply's "list" field with Gson and wraps each entry as a CompensationPersonItem. The
 * wrappers go into results under "items", while the raw Compensation list is the return value, so
 * callers read rows and entities from different places.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.CompensationPersonItem;
import com.cs.insure.entity.Compensation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompensationSearchTask extends JsonRequest{
    //0:赔偿列表 1:环境赔偿列表
    private int mode;
    public CompensationSearchTask(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public String getUrl() {
        // Only 0 picks the plain search; any other mode, such as 2, goes to the environmental
        // endpoint. This is the opposite default to CompensationItemsTask.
        if(mode==0)
            return ServerConfig.insuranceUrl("/stm.compensate/search");
        else
            return ServerConfig.insuranceUrl("/stm.env_compensate/search");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    /**
     * 解析列表
     */
    @Override
    public Object parseData(String response) throws JSONException {
        JSONObject jo = new JSONObject(response);
        // getString throws JSONException if the reply has no "list" key.
        String listString = jo.getString("list");

        //解析列表
        Type type = new TypeToken<List<Compensation>>(){}.getType();
        List<Compensation> list = new Gson().fromJson(listString, type);

        //生成CompensationPerson定制集
        List<Object> items = new ArrayList<>();
        // When StringUtils.isNotEmpty rejects the list, items stays empty but is still stored, so
        // "items" is present after every successful parse.
        if(StringUtils.isNotEmpty(list)){
            for(int i=0,c=list.size();i<c;i++){
                Compensation t = list.get(i);
                CompensationPersonItem item = new CompensationPersonItem(t);
                items.add(item);
            }
        }
        results.put("items",items);
        return list;
    }
}
