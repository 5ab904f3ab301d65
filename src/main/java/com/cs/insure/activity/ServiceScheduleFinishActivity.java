/*
 * Lists finished services, filtered by the follow_id and time_type extras, and loads them through
 * the expert task list provider. The base list activity calls applyConfig, createAdapter and
 * createSearchParams. Selecting a report opens the details screen with type 3, which adds the risk
 * section and the report share menu.
 */
package com.cs.insure.activity;

import com.cs.android.data.DataProvider;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;
import com.cs.insure.adapter.item.ServiceFinishItem;
import com.cs.insure.entity.RiskReport;
import com.cs.insure.request.ExpertTaskListTask;

import java.util.HashMap;
import java.util.Map;

public class ServiceScheduleFinishActivity extends BaseCompanyActivity<ServiceFinishItem> {

    private int timeType;
    private long followId;

    @Override
    protected void applyConfig() {
        super.applyConfig();
        setToolbarConfig(new BaseToolbarActivity.ToolbarConfig().setTitle(getString(R.string.service_finish)).setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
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
        return new ExpertTaskListTask(this);
    }

    /**
     * Filters are sent only when positive; an absent extra stays 0 and is left out.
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
    protected void onItemSelected(ServiceFinishItem item) {
        RiskReport data = item.getRiskReport();
        // Items without a risk report are ignored on selection.
        if (data != null) {
            // Type 3 shows the finished-task layout and enables report export on the details
            // screen.
            ServiceScheduleDetailsActivity.start(this, data.getTask_id(), 3);
        }
    }
}
