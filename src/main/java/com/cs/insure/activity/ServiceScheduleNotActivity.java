/*
 * Lists customers with no service, building on BaseCompanyActivity. applyConfig reads optional
 * follow_id and time_type extras, and createSearchParams turns them into request params.
 * NoServiceListLoader is the data provider. Selecting an item opens the details screen with status
 * 1.
 */
package com.cs.insure.activity;

import com.cs.android.data.DataProvider;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;
import com.cs.insure.adapter.item.NoServiceItem;
import com.cs.insure.entity.NoServiceList;
import com.cs.insure.request.NoServiceListLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 无服务列表
 */
public class ServiceScheduleNotActivity extends BaseCompanyActivity<NoServiceItem> {
    private long followId ; // 跟单 ID
    private int timeType; // 时间

    @Override
    protected void applyConfig() {
        super.applyConfig();
        setToolbarConfig(new BaseToolbarActivity.ToolbarConfig().setTitle(getString(R.string.service_not)).setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));

        // Each extra is read only when present; otherwise the field stays 0.
        if(getIntent().hasExtra("follow_id")) {
            followId = getIntent().getLongExtra("follow_id", 0);
        }
        if(getIntent().hasExtra("time_type")) {
            timeType = getIntent().getIntExtra("time_type", 0);
        }
        searchView.setHint("请输入客户名称关键字");
    }

    @Override
    protected DataProvider createAdapter() {
        return new NoServiceListLoader(this);
    }

    @Override
    protected Map<String, Object> createSearchParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        // Values of 0 or less are left out, so the request is unfiltered on that side.
        if(followId > 0) {
            params.put("follow_id", followId);
        }
        if(timeType > 0) {
            params.put("time_type", timeType);
        }
        return params;
    }

    @Override
    protected void onItemSelected(NoServiceItem item) {
        NoServiceList custom = item.getNoServiceList();

    // An item without a NoServiceList opens nothing.
    if(custom != null) {
        ServiceScheduleDetailsActivity.start(this, custom.getId(), 1);
    }

    }
}
