/*
 * Loads user contacts page by page and builds ContactsCmyItem rows, giving the organ name only to
 * the first contact seen for each organ across all pages of one listing. organIds lives on the
 * instance between requests, and prepareParams clears it whenever a request asks for page 1, so a
 * fresh listing starts over.
 */
package com.cs.insure.request;

import android.content.Context;

import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.item.ContactsCmyItem;
import com.cs.insure.entity.UserListByRole;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsRequest extends JsonRequest {
    public ContactsRequest(Context context) {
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

    /**
     * Keys are IDs of organs whose name has already been handed to a row; only whether a key is
     * present is checked.
     */
    private Map<Long, Object> organIds = new HashMap<Long, Object>();

    @Override
    public void prepareParams(Map<String, Object> params) {
        super.prepareParams(params);
        // page is parsed with Integer.parseInt from its string form, so it must be numeric;
        // requests without a page key never reset the map.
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
        String organName;
        for (UserListByRole contactsList : contactsLists) {
            // Example: page 1 holds A and B of organ 7 and C of organ 9, so A and C get names; D
            // of organ 9 on page 2 then gets null, and contacts without an organ always get null.
            organName = null;
            // only the first contact of each organ carries the organ name
            if(contactsList.getOrgan() != null && !organIds.containsKey(contactsList.getOrgan().getOrganID())) {
                organIds.put(contactsList.getOrgan().getOrganID(), contactsList);
                organName = contactsList.getOrgan().getOrganName();
            }
            viewItemList.add(new ContactsCmyItem(contactsList, organName));
        }
        results.put("items", viewItemList);


        return contactsLists;
    }
}
