package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;

import com.cs.android.data.DataProvider;
import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;
import com.cs.insure.request.ContactsInfoRequest;
import com.cs.insure.request.ContactsRequest;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Keyword search over the contacts of the contacts tab: "insurance" searches insurance contacts,
 * "company" enterprise contacts. The rows carry their own call actions, so a tap on a row does
 * nothing more.
 */
public class ContactsSearchActivity extends BaseCompanyActivity<AbstractFlexibleItem> {

    private String type;
    private String typeName;

    /**
     * @param type     "insurance" or "company", sent as the request's type
     * @param typeName 保险 or 企业, shown in the title
     */
    public static void start(Context context, String type, String typeName) {
        Intent intent = new Intent(context, ContactsSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("type_name", typeName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which already asks for the title, adapter and params.
        type = getIntent().getStringExtra("type");
        typeName = getIntent().getStringExtra("type_name");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void applyConfig() {
        super.applyConfig();
        searchView.setQueryKey("q");
        searchView.setHint("company".equals(type) ? "请输入联系人或企业关键字" : "请输入联系人");
        searchView.setOnNoDataTxtListener(new SearchView.NoDataTextProvider() {
            @Override
            public SpannableString getNoDataText() {
                return new SpannableString(getString(R.string.contacts_search_nodata, typeName == null ? "" : typeName));
            }
        });
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_contacts_search, typeName == null ? "" : typeName);
    }

    @Override
    protected Map<String, Object> createSearchParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        return params;
    }

    @Override
    protected DataProvider createAdapter() {
        // The same requests as the two contacts lists.
        if ("company".equals(type)) {
            return new ContactsRequest(this);
        }
        return new ContactsInfoRequest(this);
    }

    @Override
    protected void onItemSelected(AbstractFlexibleItem item) {
    }
}
