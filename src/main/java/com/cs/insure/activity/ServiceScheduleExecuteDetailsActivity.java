/*
 * Loads one service task from "/service_task/show" by the task id of the ServiceSchedule passed in
 * the intent. It then hands the raw JSON result to a fragment chosen by the type string. onCreate
 * reads the extras first, then requests the data, and the fragment is placed only after a
 * successful response. A failed request leaves the container empty.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.insure.R;
import com.cs.insure.activity.fragment.ServiceTaskDetailFragment;
import com.cs.insure.activity.fragment.ServiceTaskTrainDetailFragment;
import com.cs.insure.entity.ServiceSchedule;
import com.cs.insure.request.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 执行任务详情
 */
public class ServiceScheduleExecuteDetailsActivity extends BaseToolbarActivity {

    /**
     * The schedule travels as a Parcelable; type selects the fragment in showFragment.
     */
    public static void start(Context ctx, ServiceSchedule schedule, String type) {
        Intent intent = new Intent(ctx, ServiceScheduleExecuteDetailsActivity.class);
        intent.putExtra("serviceSchedule", schedule);
        intent.putExtra("type", type);
        ctx.startActivity(intent);
    }

    private ServiceSchedule schedule;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_schedule_execute_details);
        applyConfig();
        // createBodyParams reads schedule, so it must run after applyConfig has taken it from the
        // intent.
        createBodyParams();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig().setTitle("服务详情").setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        Intent intent = getIntent();
        // The schedule extra is expected to be present, since createBodyParams reads its task id
        // without a null check.
        schedule = intent.getParcelableExtra("serviceSchedule");
        type = intent.getStringExtra("type");
    }

    private void createBodyParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("service_task_id", schedule.getTask_id());
        StringRequest dataProvider = new StringRequest(this, "/service_task/show");
        DataRequest dataRequest = new DataRequest(this);
        dataRequest.load(params, dataProvider);
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                // 获取数据
                String json = response.get("result").toString();
                // The fragment receives the unparsed JSON string and does its own parsing.
                showFragment(json);
            }

            @Override
            public void onFailure(Map<String, Object> response) {
            }
        });
    }

    private void showFragment(String json) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // "task_some" shows the training detail fragment; "service_task" and every other value
        // fall back to the service task fragment.
        switch (type) {
            case "service_task":
                transaction.replace(R.id.fragment, ServiceTaskDetailFragment.newInstance(json));
                break;
            case "task_some":
                transaction.replace(R.id.fragment, ServiceTaskTrainDetailFragment.newInstance(json));
                break;
            default:
                transaction.replace(R.id.fragment, ServiceTaskDetailFragment.newInstance(json));
                break;
        }
        // The response can arrive after the activity has saved its state, when a plain commit
        // would throw IllegalStateException; this commits anyway, at the cost of losing the change
        // if that state is later restored.
        transaction.commitAllowingStateLoss();
    }
}
