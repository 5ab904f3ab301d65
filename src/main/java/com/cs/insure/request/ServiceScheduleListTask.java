/*
 * Loads a service schedule by GET, using the no-service endpoint when status is "unService" and
 * the general search otherwise. The same status check drops the "status" parameter in
 * prepareParams. Status and taskId are handed to every ServiceScheduleItem built from the decoded
 * "list" field. The wrappers are stored under "items", and the raw ServiceSchedule list is
 * returned.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.ServiceScheduleItem;
import com.cs.insure.entity.ServiceSchedule;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取服务清单
 */
public class ServiceScheduleListTask extends JsonRequest {
    /**
     * Drives both the endpoint and the parameter handling. A null status selects
     * app_service_search, because equals is called on the constant.
     */
    private String status;
    /**
     * This class never sends it; it is only passed on to each ServiceScheduleItem.
     */
    private String taskId;

    public ServiceScheduleListTask(Context context, String status, String taskId) {
        super(context);
        this.status = status;
        this.taskId = taskId;
    }

    @Override
    public String getUrl() {
        return "unService".equals(status) ? ServerConfig.insuranceUrl("/service_task/no_service_list")
                :ServerConfig.insuranceUrl("/service_task/app_service_search");
    }

    @Override
    public void prepareParams(Map<String,Object> params){
        //未服务列表不传status参数
        if("unService".equals(status)){
            // Keeps the URL and the parameters consistent: the no_service_list request goes out
            // without status, and any other status leaves the map as it was.
            params.remove("status");
        }
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String response) throws JSONException {
        JSONObject jo = new JSONObject(response);
        String jsonList = jo.getString("list");

        Type type = new TypeToken<List<ServiceSchedule>>() {}.getType();
        List<ServiceSchedule> list = new Gson().fromJson(jsonList, type);

        //生成所需数据
        List<Object> items = new ArrayList<>();
        if (StringUtils.isNotEmpty(list)) {
            for (int i = 0, c = list.size(); i < c; i++) {
                ServiceSchedule t = list.get(i);
                // Every item gets this task's status and taskId, not values taken from the entry.
                ServiceScheduleItem item = new ServiceScheduleItem(t, status, taskId);
                items.add(item);
            }
        }

        results.put("items",items);
        return list;
    }
}
