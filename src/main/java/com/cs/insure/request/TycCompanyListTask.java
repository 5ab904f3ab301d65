/*
 * Fetches a company list by GET from the insur_organ/get_company_list_tyc endpoint. It decodes the
 * reply body as a JSON array of TycCompany and wraps each entry as a TycCompanyItem.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.TycCompanyItem;
import com.cs.insure.entity.TycCompany;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TycCompanyListTask extends JsonRequest {

    public TycCompanyListTask(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/insur_organ/get_company_list_tyc");
    }

    @Override
    public Object parseData(String response) {
        Type t = new TypeToken<List<TycCompany>>(){}.getType();
        // The body itself is the array, not a "list" field, so no JSONObject step comes before
        // Gson.
        List<TycCompany> list = new Gson().fromJson(response,t);

        if(StringUtils.isNotEmpty(list)){
            //app列表使用：数据
            List<Object> items = new ArrayList<>();
            int count = list.size();
            for (int i = 0; i < count; i++) {
                TycCompany company = list.get(i);
                TycCompanyItem item = new TycCompanyItem(company);
                items.add(item);
            }
            // This entry is written only for a non-empty list. Either way the method returns the
            // raw TycCompany list, the same entity type TycCompanyTask decodes for a single
            // company.
            results.put("items",items);
        }
        return list;
    }

    @Override
    public boolean isPost() {
        return false;
    }
}
