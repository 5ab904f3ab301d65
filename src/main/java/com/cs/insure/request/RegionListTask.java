/*
 * Loads the region list by GET from the same grid_list endpoint as RegionGridTask. It decodes the
 * reply body into SelectRegion entities and wraps each as a RegionTextItem.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.RegionTextItem;
import com.cs.insure.entity.SelectRegion;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 区域列表
 */
public class RegionListTask extends JsonRequest {
    public RegionListTask(Context context) {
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
        // The reply body itself must be the JSON array of regions, with no "list" wrapper.
        List<SelectRegion> list = new Gson().fromJson(response, type);

        if(StringUtils.isNotEmpty(list)){
            //生成ItemData数据集
            List<Object> items = new ArrayList<>();
            for(int i=0,c=list.size();i<c;i++){
                SelectRegion region = list.get(i);
                RegionTextItem item = new RegionTextItem(region);
                items.add(item);
            }
            // This entry is written only when the list passes isNotEmpty. The returned value is
            // the raw SelectRegion list, never the items.
            results.put("items",items);
        }
        return list;
    }
}
