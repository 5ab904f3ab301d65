/*
 * Fetches a compensation list by GET, either the plain one or the environmental one, and turns
 * each parsed Compensation into a CompensationStatusItem for display. Those wrappers are both
 * stored in results and returned.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.CompensationStatusItem;
import com.cs.insure.entity.Compensation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CompensationItemsTask extends JsonRequest {
    /**
     * Any value other than 1 selects the plain search endpoint, so for example 2 behaves like 0.
     */
    private int mode = 0;//0:赔偿列表 1:环境赔偿列表

    public CompensationItemsTask(Context context,int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public String getUrl() {
        if(mode == 1)
            return ServerConfig.insuranceUrl("/stm.env_compensate/search");
        else
            return ServerConfig.insuranceUrl("/stm.compensate/search");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String data){
        //解析列表
        Type type = new TypeToken<List<Compensation>>() {}.getType();
        // The "list" field is read through the inherited getStringField and decoded by Gson into
        // Compensation objects.
        List<Compensation> list = new Gson().fromJson(getStringField(data, "list"), type);

        //生成ItemData数据集
        List<Object> items = new ArrayList<>();
        // A null list from Gson counts as zero entries, which gives an empty items list rather
        // than a failure.
        int count = list == null ? 0 : list.size();
        for(int i=0;i<count;i++){
            Compensation t = list.get(i);
            CompensationStatusItem item = new CompensationStatusItem(t);
            items.add(item);
        }

        // Unlike CompensationSearchTask, this task both stores and returns the wrappers, not the
        // raw entities.
        results.put("items",items);
        return items;
    }
}
