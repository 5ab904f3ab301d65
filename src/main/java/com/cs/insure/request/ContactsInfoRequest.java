/*
 * Loads user contacts from /user/contacts, the same endpoint ContactsRequest uses, and turns every
 * UserListByRole entry into a ContactsInfoItem under items, none of which is given an organ name.
 * The parsed entity list is returned for doRequest to store as result.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.adapter.item.ContactsInfoItem;
import com.cs.insure.ServerConfig;
import com.cs.insure.entity.UserListByRole;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsInfoRequest extends JsonRequest {
    public ContactsInfoRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return ServerConfig.insuranceUrl("/user/contacts");
    }

    @Override
    public boolean isPost() {
        return false;
    }

    private Map<Long, Object> organIds = new HashMap<Long, Object>();

    @Override
    public void prepareParams(Map<String, Object> params) {
        super.prepareParams(params);
        // page is read through its string form with Integer.parseInt, so a non-numeric page value
        // throws NumberFormatException.
        if(params.containsKey("page") && Integer.parseInt(params.get("page").toString()) == 1) {
            organIds.clear();
        }
    }

    @Override
    public Object parseData(String result) {
        String list = getStringField(result, "list");
        Type type = new TypeToken<List<UserListByRole>>() {
        }.getType();
        Gson gson = new Gson();
        List<UserListByRole> contactsLists = gson.fromJson(list, type);

        List<Object> viewItemList = new ArrayList<Object>();
        for (UserListByRole contactsList : contactsLists) {
            // The second argument is always null here, while ContactsRequest passes the organ name
            // for the first contact of each organ.
            viewItemList.add(new ContactsInfoItem(contactsList , null));
        }
        results.put("items", viewItemList);


        return contactsLists;
    }
}
