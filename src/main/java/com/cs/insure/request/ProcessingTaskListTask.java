/*
 * Loads the processing task list by GET, decodes the reply's "list" field into ExecuteService
 * entities and wraps each in a ServiceExecuteItem. The wrappers are stored under "items" in
 * results, and the raw ExecuteService list is returned.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.ServiceExecuteItem;
import com.cs.insure.entity.ExecuteService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProcessingTaskListTask extends JsonRequest {
    public ProcessingTaskListTask(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/report/processing_task_list");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String response) throws JSONException {
        JSONObject jo = new JSONObject(response);
        // A reply without "list" throws JSONException here.
        String jsonList = jo.getString("list");

        Type type = new TypeToken<List<ExecuteService>>(){}.getType();
        List<ExecuteService> list = new Gson().fromJson(jsonList,type);

        //生成所需数据
        List<Object> items = new ArrayList<>();
        // An empty or rejected list still leaves an empty items list in results, so "items" is set
        // on every successful parse.
        if(StringUtils.isNotEmpty(list)){
            for(int i=0,c=list.size();i<c;i++){
                ExecuteService t = list.get(i);
                ServiceExecuteItem item = new ServiceExecuteItem(t);
                items.add(item);
            }
        }

        results.put("items",items);
        return list;
    }
}
