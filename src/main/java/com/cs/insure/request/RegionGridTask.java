/*
 * Loads the region grid list by GET and wraps every SelectRegion as a RegionCheckItem, each given
 * false as its second argument. It calls the same grid_list endpoint as RegionListTask and differs
 * only in the item type it builds.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.RegionCheckItem;
import com.cs.insure.entity.SelectRegion;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 区域选择列表
 */
public class RegionGridTask extends JsonRequest{
    public RegionGridTask(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/basis/grid_list");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String response){
        Type type = new TypeToken<List<SelectRegion>>(){}.getType();
        // The whole reply body is decoded as a JSON array; there is no wrapping "list" field here.
        List<SelectRegion> list = new Gson().fromJson(response, type);

        //生成ItemData数据集
        if(StringUtils.isNotEmpty(list)){
            List<Object> items = new ArrayList<>();
            for(int i=0,c=list.size();i<c;i++){
                SelectRegion region = list.get(i);
                RegionCheckItem item = new RegionCheckItem(region,false);
                items.add(item);
            }
            // Only a non-empty list writes "items". Otherwise this parse adds no entry to results,
            // and the raw list is still returned.
            results.put("items",items);
        }
        return list;

    }
}
