/*
 * Loads role users page by page by GET from the service server and wraps each as an AccountItem.
 * On the first page it also puts a synthetic "全部" entry with user ID 0 at the top.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.AccountItem;
import com.cs.insure.entity.UserListByRole;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RoleUserListTask extends JsonRequest {
    public RoleUserListTask(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.serviceUrl("/base/organ/role/users");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Object parseData(String response) {
        Type t = new TypeToken<List<UserListByRole>>(){}.getType();
        List<UserListByRole> list = new Gson().fromJson(getStringField(response,"list"),t);

        List<Object> items = new ArrayList<>();
        // Reads the page number the caller set in params under "pageNum". It is cast to Integer
        // and unboxed, so it has to be present as an Integer.
        int page = (Integer)params.get("pageNum");
        // For example, pageNum 1 with three users yields four entries, the first being the 全部
        // placeholder. Page 2 gets no placeholder, so it appears once across all pages.
        if(page == 1){
            UserListByRole u = new UserListByRole();
            u.setUserName("全部");
            u.setUserID(0L);
            // It is inserted at index 0 before wrapping, so the placeholder also gets an
            // AccountItem and appears in the returned list.
            list.add(0,u);
        }

        for (int i=0,size=list.size();i<size;i++){
            UserListByRole account = list.get(i);
            AccountItem item = new AccountItem(account);
            items.add(item);
        }

        results.put("items",items);
        return list;
    }
}
