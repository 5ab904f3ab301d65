/*
 * Lets the user search and pick an industry type, and returns it to the caller. createRequest
 * supplies an IndustrySmallTypeList request built with 2, and createParams adds no parameters.
 * onSearchResult does nothing. Tapping an AddressAroundItem row returns its IndustrySmallType
 * under "industryType" with RESULT_OK and closes the screen.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;

import com.cs.android.data.DataProvider;
import com.cs.insure.adapter.item.AddressAroundItem;
import com.cs.insure.entity.IndustrySmallType;
import com.cs.insure.request.IndustrySmallTypeList;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchIndustryTypeActivity extends BaseMapSearchActivity<IndustrySmallType, AddressAroundItem> implements FlexibleAdapter.OnItemClickListener {

    /**
     * Uses request code 15257, so the caller can tell this result apart from the address search's
     * 15256.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SearchIndustryTypeActivity.class);
        activity.startActivityForResult(intent, 15257);
    }
    @Override
    protected void initViews() {
        super.initViews();
        resultAdapter.initializeListeners(this);
    }

    @Override
    protected String getHint() {
        return "搜索行业类型";
    }
    @Override
    protected String getListKey() {
        return "items";
    }

    @Override
    protected DataProvider createRequest() {
        return new IndustrySmallTypeList(this, 2);
    }
    @Override
    protected Map<String, Object> createParams() {
        return new HashMap<>();
    }

    @Override
    protected void onSearchResult(List<IndustrySmallType> newItems, List<AddressAroundItem> oldItems) {
    }

    /**
     * Type 10 keeps this screen's records apart from the address search, which uses 9.
     */
    @Override
    protected int getType() {
        return 10;
    }
    /**
     * Reads the row at the tapped position and returns its IndustrySmallType to the caller as a
     * Parcelable or Serializable extra.
     */
    @Override
    public boolean onItemClick(int position) {
        AddressAroundItem item = resultAdapter.getItem(position);
        IndustrySmallType smallType = item.getIndustrySmallType();
        Intent intent = new Intent();
        intent.putExtra("industryType",smallType);
        setResult(Activity.RESULT_OK,intent);
        finish();
        return false;
    }
}
