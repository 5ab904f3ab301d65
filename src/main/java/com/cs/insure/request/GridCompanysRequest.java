/*
 * Loads grid companies by GET, converts the list array under data into Organ objects, then into
 * one of three row types picked by type: CustomerManageItem for 1, CompanyWishItem for 2 and
 * ChooseOrganItem for anything else. The organ list is returned as result whatever the type, and
 * items is set only when the list passes StringUtils.isNotEmpty.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.common.util.StringUtils;
import com.cs.insure.adapter.item.ChooseOrganItem;
import com.cs.insure.adapter.item.CompanyWishItem;
import com.cs.insure.adapter.item.CustomerManageItem;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.Organ;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GridCompanysRequest extends JsonRequest {

    /**
     * Passed to every CompanyWishItem; it starts false and nothing in this class changes it, so
     * type 2 rows always receive false.
     */
    private Boolean selected = false;

    private int type;

    /**
     * Leaves type at the int default 0, so parseData builds ChooseOrganItem rows.
     */
    public GridCompanysRequest(Context context) {
        super(context);
    }

    public GridCompanysRequest(Context context , int type) {
        super(context);

        this.type = type;
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/insurance_company/grid_companys");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String result) throws JSONException {
        JSONObject jsonData = new JSONObject(result);
        String list = jsonData.getString("list");
        Type type = new TypeToken<List<Organ>>() {}.getType();
        Gson gson = new Gson();
        List<Organ> organs = gson.fromJson(list, type);
        if(StringUtils.isNotEmpty(organs)) {
            // this.type is needed because the local Type variable declared above shadows the
            // field.
            if(this.type == 1) {
                List<Object> viewItemList = new ArrayList<Object>();
                int m = organs.size();
                for(int i= 0; i < m; i ++){
                    Organ bean = organs.get(i);
                    viewItemList.add(new CustomerManageItem(bean));
                }
                results.put("items", viewItemList);
            } else if(this.type == 2) {
                List<Object> viewItemList = new ArrayList<Object>();
                int m = organs.size();
                for(int i= 0; i < m; i ++){
                    Organ bean = organs.get(i);
                    viewItemList.add(new CompanyWishItem(bean , selected));
                }
                results.put("items", viewItemList);
            } else {
                List<Object> viewItemList = new ArrayList<Object>();
                int m = organs.size();
                for(int i= 0; i < m; i ++){
                    Organ bean = organs.get(i);
                    viewItemList.add(new ChooseOrganItem(bean));
                }
                results.put("items", viewItemList);
            }
        }

        return organs;
    }
}
