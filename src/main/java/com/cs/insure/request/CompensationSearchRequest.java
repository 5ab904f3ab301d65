/*
 * Searches compensations by GET and shapes the Compensation list according to the type given at
 * construction: type 2 builds CompensationStatusItem rows, type 1 keeps plain entities, and every
 * other value builds CompensationItem rows. What parseData returns, and so what doRequest stores
 * under result, differs by type: view items for every type except 1, which gets the Compensation
 * list.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.CompensationItem;
import com.cs.insure.adapter.item.CompensationStatusItem;
import com.cs.insure.entity.Compensation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CompensationSearchRequest extends JsonRequest{
    /**
     * Set once in the constructor and read only in parseData; the endpoint is the same for every
     * type.
     */
    private int type;

    public CompensationSearchRequest(Context context , int type) {
        super(context);

        this.type = type;
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/insurance_compensate/search");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String result) {
        String list = getStringField(result, "list");
        Type type = new TypeToken<List<Compensation>>() {
        }.getType();
        Gson gson = new Gson();
        List<Compensation> compensations = gson.fromJson(list, type);
        // type 1 returns the raw list without view items
        if(this.type == 2){
            List<Object> viewItemList = new ArrayList<Object>();
            int m = compensations.size();
            for(int i= 0; i < m; i ++){
                Compensation bean = compensations.get(i);
                viewItemList.add(new CompensationStatusItem(bean));
            }
            results.put("items", viewItemList);

            return viewItemList;
        } else if(this.type != 1) {
            List<Object> viewItemList = new ArrayList<Object>();
            int m = compensations.size();
            for(int i= 0; i < m; i ++){
                Compensation bean = compensations.get(i);
                viewItemList.add(new CompensationItem(bean));
            }
            results.put("items", viewItemList);

            return viewItemList;
        }

        return compensations;
    }
}
