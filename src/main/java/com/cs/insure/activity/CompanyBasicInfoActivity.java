/*
 * Shows a non-pullable list of the basic-situation section of one task's safety assessment. start
 * passes the task id and title and launches for a result with request code 10000. In onCreate,
 * applyConfig reads the task id and attaches the adapter. createBodyParams then sends task_id and
 * category "introduction" through SafeSituationRequest and starts the one load.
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
 * 安全状况评估基本情况
 */
public class CompanyBasicInfoActivity extends BaseToolbarActivity {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshview swipeRefresh;

    private long taskId;

    public static void start(Activity activity, long tasksId, String title) {
        Intent intent = new Intent(activity, CompanyBasicInfoActivity.class);
        intent.putExtra("tasksId", tasksId);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, 10000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_basic_info);
        applyConfig();
        createBodyParams();
    }

    private void applyConfig() {
        setToolbarConfig(new BaseToolbarActivity.ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        // A missing extra gives task id 0, which is sent unchanged as task_id.
        taskId = getIntent().getLongExtra("tasksId", 0);
        // DISABLED mode stops the user from pulling to refresh, so the load below is the only
        // refresh.
        swipeRefresh.setMode(SwipeRefreshview.Mode.DISABLED);
        swipeRefresh.setAdapter(recyclerview);
    }

    private void createBodyParams() {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("task_id", taskId);
        // The category selects the section: CompanyBasicManagementActivity uses the same request
        // with "actuality".
        bodyParams.put("category", "introduction");
        swipeRefresh.setConfig(new SwipeRefreshview.Builder().setRequest(new SafeSituationRequest(this)).setParams(bodyParams)).startRefresh();
    }
}
