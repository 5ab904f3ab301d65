/*
 * Shows a list of industry types and, when one is tapped, opens the sub-type chooser for that
 * type. onCreate inflates the layout and connects the SwipeRefreshview to the RecyclerView, with
 * this activity as click listener. It then configures an IndustryTypeList request and starts the
 * first load.
 */
package com.cs.insure.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.adapter.item.IndustryTypeItem;
import com.cs.insure.request.IndustryTypeList;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;

public class ChooseBigIndustryTypeActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener {
    @Bind(R.id.recyclerview) RecyclerView recyclerview;
    @Bind(R.id.swipeRefresh) SwipeRefreshview<IndustryTypeItem> swipeRefresh;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCloseOnBack(true);
        setContentView(R.layout.activity_choose_big_industry_type);
        applyConfig();
        // Runs after applyConfig, so the adapter is already attached to the RecyclerView before
        // startRefresh loads data.
        createBodyParams();
    }

    private void applyConfig() {
        setToolbarConfig(new BaseToolbarActivity.ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle("选择行业类型"));

        swipeRefresh.setMode(SwipeRefreshview.Mode.DISABLED);
        swipeRefresh.setAdapter(recyclerview);
        // Registers this activity with the adapter; this is what routes row taps to onItemClick.
        swipeRefresh.getAdapter().initializeListeners(this);
    }

    private void createBodyParams() {
        IndustryTypeList simpleRequest = new IndustryTypeList(this);

        // Left empty, so the request is sent without extra parameters.
        HashMap<String, Object> params = new HashMap<>();

        swipeRefresh.setConfig(new SwipeRefreshview.Builder().setRequest(simpleRequest).setParams(params));
        swipeRefresh.startRefresh();
    }

    // Opens the sub-type list for the clicked industry type.
    @Override public boolean onItemClick(int position) {
        // The cast holds because the SwipeRefreshview is typed to IndustryTypeItem rows.
        IndustryTypeItem item = (IndustryTypeItem) swipeRefresh.getAdapter().getItem(position);
        ChooseSmallIndustryTypeActivity.start(this, item.getIndustryType());
        return false;
    }
}
