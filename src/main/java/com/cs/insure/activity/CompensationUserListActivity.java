/*
 * Shows the per-user compensation list for one group. start puts the title, time type and group id
 * into the intent, and applyConfig reads them back, sets the toolbar title and heading, and gives
 * the search view a user-list request filtered by group and time. Item taps are accepted but do
 * nothing.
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
import com.cs.insure.request.CompensateByUserListRequest;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 赔案相关人员列表总和
 */
public class CompensationUserListActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener {

    private String title;
    private int type;
    private Long groupId;
    @Bind(R.id.company_user_title)
    TextView mTitleText;
    @Bind(R.id.search_user_view)
    SearchView mSearchView;


    public static void start(Context context, int type, Long group_id, String group_name) {
        Intent intent = new Intent(context, CompensationUserListActivity.class);
        intent.putExtra("title", group_name);
        intent.putExtra("type", type);
        intent.putExtra("groupId", group_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compensation_user_list);
        applyConfig();
    }

    private void applyConfig() {

        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }
        ToolbarConfig config = new ToolbarConfig()
                .setTitle(title)
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setToolbarConfig(config);
        String[] _timeNames = getResources().getStringArray(R.array.compensation_time);
        // type is later used as an index into compensation_time, so it must fit that array; it
        // stays 0 when the extra is missing.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getIntExtra("type", 0);
        }
        if (getIntent().hasExtra("groupId")) {
            groupId = getIntent().getLongExtra("groupId", 0L);
        }
        // The heading is the time period name at index type followed by 赔案情况.
        StringUtils.setText(mTitleText,_timeNames[type]+"赔案情况");
        //初始化搜索
        mSearchView.setShowSearch(false);
        mSearchView.setOnItemClickListener(this);
        mSearchView.loadWithParams(new CompensateByUserListRequest(this), createBodyParams());
    }

    /**
     * groupId stays null when the intent has no groupId extra, and the map then holds a null
     * group_id.
     */
    private Map<String, Object> createBodyParams() {
        Map<String,Object> bodyParams = new HashMap<>();
        bodyParams.put("group_id",groupId);
        bodyParams.put("time_type",type);
        return bodyParams;
    }


    @Override
    public boolean onItemClick(int i) {
        return false;
    }
}
