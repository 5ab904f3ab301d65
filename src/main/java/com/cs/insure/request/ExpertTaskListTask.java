/*
 * Loads the expert task report list by GET, decodes the "list" field into RiskReport entities with
 * Gson and wraps each one as a ServiceFinishItem. The wrappers are stored under "items" in
 * results, while the method returns the raw RiskReport list.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.ServiceFinishItem;
import com.cs.insure.entity.RiskReport;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpertTaskListTask extends JsonRequest {
    public ExpertTaskListTask(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/report/expert_task");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String response) throws JSONException {
        JSONObject jo = new JSONObject(response);
        // Throws JSONException when the reply lacks "list", before anything is stored.
        String jsonList = jo.getString("list");

        Type type = new TypeToken<List<RiskReport>>(){}.getType();
        List<RiskReport> list = new Gson().fromJson(jsonList,type);

        //生成所需数据
        List<Object> items = new ArrayList<>();
        // If the list is rejected here, an empty items list is still stored, so readers of "items"
        // find a list.
        if(StringUtils.isNotEmpty(list)){
            for(int i=0,c=list.size();i<c;i++){
                RiskReport t = list.get(i);
                ServiceFinishItem item = new ServiceFinishItem(t);
                items.add(item);
            }
        }

        results.put("items",items);
        return list;
    }
}
