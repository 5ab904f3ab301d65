/*
 * Searches service applications by GET, decodes the reply's "list" field into ServiceRequest
 * entities and wraps each as an EnterpriseRequestItem. The wrappers go to results under "items"
 * only for a non-empty list, and the raw list is returned whenever parsing succeeds.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.EnterpriseRequestItem;
import com.cs.insure.entity.ServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceRequestListTask extends JsonRequest {

    public ServiceRequestListTask(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/service_apply/search");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String response) throws JSONException {
        JSONObject jo = new JSONObject(response);
        // getString throws JSONException when the reply has no "list" key.
        String listString = jo.getString("list");

        //解析列表
        Type type = new TypeToken<List<ServiceRequest>>(){}.getType();
        List<ServiceRequest> list = new Gson().fromJson(listString, type);

        //生成所需数据
        if(StringUtils.isNotEmpty(list)){
            // Unlike the list tasks that always store "items", an empty result here leaves no
            // "items" entry written by this parse.
            List<Object> items = new ArrayList<>();
            for(int i=0,c=list.size();i<c;i++){
                ServiceRequest t = list.get(i);
                EnterpriseRequestItem item = new EnterpriseRequestItem(t);
                items.add(item);
            }
            results.put("items",items);
        }

        return list;
    }
}
