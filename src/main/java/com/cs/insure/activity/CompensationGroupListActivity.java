/*
 * Lists claim groups for one time range, and opens the per-user claim list when a group is tapped.
 * start puts the time index under "type". onCreate sets the layout and toolbar, then applyConfig
 * reads the index and titles the page from R.array.compensation_time. applyConfig then has the
 * SearchView load CompensateByGroupListRequest with that index as time_type.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;
import com.cs.insure.adapter.item.CompensateGroupItem;
import com.cs.insure.entity.CompensateGroupList;
import com.cs.insure.request.CompensateByGroupListRequest;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.Map;

public class CompensationGroupListActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener {
    @Bind(R.id.search_view)
    SearchView mSearchView;
    @Bind(R.id.company_title)
    TextView mTitle;
    private int timeType;

    public static void start(Context from, int type) {
        Intent intent = new Intent(from, CompensationGroupListActivity.class);
        intent.putExtra("type", type);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compensation_group_list);
        setToolbarConfig(new ToolbarConfig()
                        .setTitle(getString(R.string.compensation_group))
                        .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        );
        applyConfig();
    }

    private void applyConfig() {
        // This local array shadows the int field of the same name, so the field is reached through
        // this.timeType.
        String[] timeType = getResources().getStringArray(R.array.compensation_time);
        if (getIntent().hasExtra("type")) {
            this.timeType = getIntent().getIntExtra("type", 0);
        }

        // The time index picks the title prefix from the array. With no extra it is 0, the first
        // entry, so any passed type must be a valid index.
        StringUtils.setText(mTitle, timeType[this.timeType] + "赔案情况");


        // The search input is hidden; the group list depends only on time_type.
        mSearchView.setShowSearch(false);
        mSearchView.setOnItemClickListener(this);
        mSearchView.loadWithParams(new CompensateByGroupListRequest(this), createBodyParams());
    }

    private Map<String, Object> createBodyParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("time_type", timeType);
        return params;
    }

    @Override
    public boolean onItemClick(int i) {
        CompensateGroupItem item = (CompensateGroupItem) mSearchView.getSwipeRefresh().getItem(i);
        CompensateGroupList compensateGroup = item.getCompensateGroup();
        // Rows without group data are ignored instead of opening a user list with no group.
        if (compensateGroup != null) {
            // Passes the same time index on, so the user list keeps this time range.
            CompensationUserListActivity.start(this, this.timeType, compensateGroup.getGroup_id(), compensateGroup.getGroup_name());
        }
        return false;
    }
}
