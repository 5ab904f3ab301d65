/*
 * Loads a customer list by GET from one of two business endpoints chosen by env, maps the list
 * array under data to CustomerListBean objects, and puts one CustomerListItem per customer under
 * items. The bean list is returned for doRequest to store as result.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.CustomerListItem;
import com.cs.insure.entity.CustomerListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerListRequest extends JsonRequest {

    private int type;

    private int env = 0;

    public CustomerListRequest(Context context , int type , int env) {
        super(context);

        this.type = type;
        this.env = env;
    }

    @Override
    public String getUrl() {
        // env 0 selects the plain insur_business path; any other value, such as 1 or -1, selects
        // the env_insur_business path.
        if(env == 0) {
            return ServerConfig.insuranceUrl("/stm.insur_business/customer_list");
        }else {
            return ServerConfig.insuranceUrl("/stm.env_insur_business/customer_list");
        }
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String result) throws JSONException {
        JSONObject jsonData = new JSONObject(result);
        String list = jsonData.getString("list");
        Type type = new TypeToken<List<CustomerListBean>>() {}.getType();
        Gson gson = new Gson();
        List<CustomerListBean> customers = gson.fromJson(list, type);
        List<Object> viewItemList = new ArrayList<Object>();
        int m = customers.size();
        for(int i= 0; i < m; i ++){
            CustomerListBean bean = customers.get(i);
            viewItemList.add(new CustomerListItem(bean));
        }
        // items is written even for an empty list, so it is present whenever parseData completes.
        results.put("items", viewItemList);

        return customers;
    }
}
