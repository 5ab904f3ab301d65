/*
 * Fetches safety base information by GET from the enterprise server, decodes the reply body as a
 * JSON array of SafetyInfo and wraps each entry as a StaticsInfoItem.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.StaticsInfoItem;
import com.cs.insure.entity.SafetyInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SafetyInfoListTask extends JsonRequest {
    public SafetyInfoListTask(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.enterpriseUrl("/main_duty/safety_base_info");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String response) {
        Type type = new TypeToken<List<SafetyInfo>>(){}.getType();
        // The whole body is decoded; there is no "list" wrapper field.
        List<SafetyInfo> list = new Gson().fromJson(response, type);

        if(StringUtils.isNotEmpty(list)){
            //生成所需数据
            List<Object> items = new ArrayList<>();
            for(int i=0,c=list.size();i<c;i++){
                SafetyInfo t = list.get(i);
                StaticsInfoItem item = new StaticsInfoItem(t);
                items.add(item);
            }
            // Only a non-empty list produces an "items" entry. The return value is the raw
            // SafetyInfo list either way.
            results.put("items",items);
        }

        return list;
    }
}
