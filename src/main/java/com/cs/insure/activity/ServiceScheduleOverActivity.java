/*
 * Lists finished services by overriding hooks of BaseCompanyActivity for setup, the data provider,
 * the query map and item taps. applyConfig reads the optional follow_id and time_type extras into
 * fields, and createSearchParams turns those fields into query entries.
 */
package com.cs.insure.activity;

import com.cs.android.data.DataProvider;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;
import com.cs.insure.adapter.item.OverServiceItem;
import com.cs.insure.entity.OverServiceList;
import com.cs.insure.request.OverServiceListTask;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务日程结束页面
 */

public class ServiceScheduleOverActivity extends BaseCompanyActivity<OverServiceItem> {
    private long followId;	//查询的userId(可选)
    private int timeType;   //查询的时间段类型(可选)

    @Override
    protected void applyConfig() {
        super.applyConfig();

        setToolbarConfig(new BaseToolbarActivity.ToolbarConfig()
                .setTitle(getString(R.string.service_over))
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        // A missing extra leaves its field at 0, which createSearchParams leaves out.
        if (getIntent().hasExtra("follow_id")) {
            followId = getIntent().getLongExtra("follow_id", 0);
        }

        if (getIntent().hasExtra("time_type")) {
            timeType = getIntent().getIntExtra("time_type", 0);
        }
        searchView.setHint("请输入客户名称关键字");
    }

    @Override
    protected DataProvider createAdapter() {
        return new OverServiceListTask(this);
    }

    @Override
    protected Map<String, Object> createSearchParams() {
        Map<String, Object> params = new HashMap<>();
        // Only positive values are sent; 0 or a negative value queries without that filter.
        if (followId > 0) {
            params.put("follow_id", followId);
        }
        if (timeType > 0) {
            params.put("time_type", timeType);
        }
        return params;
    }

    @Override
    protected void onItemSelected(OverServiceItem item) {
        OverServiceList overService = item.getOverServiceList();

        // Status 11 opens the details screen with 3, any other status with 2; a null entry opens
        // nothing.
        if (overService != null) {
            if (overService.getStatus() != 11){
                ServiceScheduleDetailsActivity.start(this, overService.getTask_id(), 2);
            } else if (overService.getStatus() == 11){
                ServiceScheduleDetailsActivity.start(this, overService.getTask_id(), 3);
            }
        }
    }
}
