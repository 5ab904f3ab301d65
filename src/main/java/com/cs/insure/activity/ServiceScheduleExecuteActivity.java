/*
 * Lists service tasks in progress and filters them by the follow_id and time_type extras passed by
 * the launcher. The base list activity takes its data provider and search parameters from the
 * overrides here. Choosing an item opens the details screen with type 2, which loads the task
 * display and schedule records.
 */
package com.cs.insure.activity;

import com.cs.android.data.DataProvider;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;
import com.cs.insure.adapter.item.ServiceExecuteItem;
import com.cs.insure.entity.ExecuteService;
import com.cs.insure.request.ProcessingTaskListTask;

import java.util.HashMap;
import java.util.Map;

public class ServiceScheduleExecuteActivity extends BaseCompanyActivity<ServiceExecuteItem> {

    private long followId;
    private int timeType;

    @Override
    protected void applyConfig() {
        super.applyConfig();
        setToolbarConfig(new BaseToolbarActivity.ToolbarConfig().setTitle(getString(R.string.service_execution)).setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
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
        return new ProcessingTaskListTask(this);
    }

    /**
     * Only positive values are sent; a missing extra stays 0 and the filter is left out of the
     * request.
     */
    @Override
    protected Map<String, Object> createSearchParams() {
        Map<String, Object> params = new HashMap<>();
        if (followId > 0) {
            params.put("follow_id", followId);
        }
        if (timeType > 0) {
            params.put("time_type", timeType);
        }
        return params;
    }

    @Override
    protected void onItemSelected(ServiceExecuteItem item) {
        ExecuteService data = item.getService();
        // Items without a service entry are ignored on selection.
        if (data != null) {
            // Type 2 makes the details screen load the task display and schedule records, without
            // the risk section or share menu.
            ServiceScheduleDetailsActivity.start(this, data.getTask_id(), 2);
        }
    }

}
