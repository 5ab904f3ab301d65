/*
 * Shows the management-team section of one task's safety assessment, reusing the basic-info
 * layout. Here the method names are swapped relative to CompanyBasicInfoActivity. createBodyParams
 * sets up the toolbar and a non-pullable adapter and reads the task id. loadData then takes the
 * body from applyConfig, which returns task_id with category "actuality", and starts the single
 * load.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.R;
import com.cs.insure.request.SafeSituationRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 安全状况评估 安全管理队伍基本情况
 */
public class CompanyBasicManagementActivity extends BaseToolbarActivity {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshview swipeRefresh;

    private long taskId;

    public static void start(Activity activity, long tasksId, String title) {
        Intent intent = new Intent(activity, CompanyBasicManagementActivity.class);
        intent.putExtra("tasksId", tasksId);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, 10000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_basic_info);
        // Must run before loadData, because applyConfig reads taskId, which is set here (0 when
        // the extra is missing).
        createBodyParams();
        loadData();
    }

    private void createBodyParams() {
        setToolbarConfig(new BaseToolbarActivity.ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        taskId = getIntent().getLongExtra("tasksId", 0);
        swipeRefresh.setMode(SwipeRefreshview.Mode.DISABLED);
        swipeRefresh.setAdapter(recyclerview);
    }

    private void loadData() {
        // applyConfig is protected, so a subclass can override it to change the request body.
        swipeRefresh.setConfig(new SwipeRefreshview.Builder().setRequest(new SafeSituationRequest(this)).setParams(applyConfig())).startRefresh();
    }

    protected Map<String, Object> applyConfig() {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("task_id", taskId);
        bodyParams.put("category", "actuality");
        return bodyParams;
    }

}
