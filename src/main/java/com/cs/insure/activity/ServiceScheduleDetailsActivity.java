/*
 * Shows one service task's details, using the task id and a type code taken from the launching
 * intent. The type picks a status layout and decides which requests run. Type 1 loads the
 * not-yet-serviced details plus their dispatch record. Types 2 and 3 load the task display and the
 * schedule records, and type 3 also shows the risk section and a share menu. Each response is
 * turned into a JSONObject, and fillViews copies every non-null key into the view under
 * parentLayout whose tag equals that key. The share action asks the server for a report path,
 * downloads the file and opens it.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cs.android.download.FileDownloader;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.DownloadCallback;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DateUtils;
import com.cs.common.util.FileOpener;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.commonview.form.AbsFormView;
import com.cs.insure.R;
import com.cs.insure.activity.view.ScheduleRecordView;
import com.cs.insure.entity.NotServiceDetails;
import com.cs.insure.entity.TasksDisplay;
import com.cs.insure.request.NoServiceDetailLoader;
import com.cs.insure.request.ReportPathTask;
import com.cs.insure.request.TasksDisplayTask;
import com.cs.insure.view.customview.MyScrollview;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceScheduleDetailsActivity extends BaseToolbarActivity {

    /**
     * Opens the screen for one task; applyConfig only recognises type 1, 2 and 3, and any other
     * value adds no status layout and loads nothing.
     */
    public static void start(Context ctx, long id, int type) {
        Intent intent = new Intent(ctx, ServiceScheduleDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        ctx.startActivity(intent);
    }
    @Bind(R.id.layout_details)
    MyScrollview mLayoutDetails;
    @Bind(R.id.layout_risk)
    LinearLayout mLayoutRisk;

    @Bind(R.id.scheduleRecordView)
    ScheduleRecordView scheduleRecordView;

    @Bind(R.id.parent_layout)
    LinearLayout parentLayout;
    @Bind(R.id.item_remark)
    TextView tvRemark;

    /**
     * Display names for the numeric status field, read as statusNames[status - 1], so a status of
     * 1 maps to the first entry and only 1 to 3 are covered.
     */
    private static String[] statusNames = {"平台未派发", "机构未认领", "机构待指派"};
    private long serviceId;
    private int type;
    /**
     * The type-specific layout added under parentLayout, so its tagged views are reached by
     * fillViews.
     */
    private View stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_schedule_details);
        // applyConfig reads the layout's views, so it must run after setContentView.
        applyConfig();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig().setTitle(getString(R.string.service_schedule_details)).setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        // Missing extras leave serviceId and type at 0; type 0 matches no branch below, so nothing
        // is requested.
        if (getIntent().hasExtra("id")) {
            serviceId = getIntent().getLongExtra("id", 0);
        }
        if (getIntent().hasExtra("type")) {
            type = getIntent().getIntExtra("type", 0);
        }

        // The details area stays hidden until a request returns a non-null result.
        mLayoutDetails.setVisibility(View.GONE);

        if (this.type == 1) {
            stateView = LinearLayout.inflate(this, R.layout.layout_service_schedule_details_non, null);
            parentLayout.addView(stateView);
            // Type 1 uses the not-yet-serviced detail request only; no schedule records are
            // loaded.
            createBodyParams();
        } else if (this.type == 2) {
            stateView = View.inflate(this, R.layout.layout_service_schedule_details_ing, null);
            parentLayout.addView(stateView);
            loadTasksDetails();
            loadScheduleRecords();
        } else if (this.type == 3) {
            stateView = View.inflate(this, R.layout.layout_service_schedule_details_com, null);
            parentLayout.addView(stateView);
            loadTasksDetails();
            loadScheduleRecords();
            // Only finished tasks (type 3) show the risk section; onCreateOptionsMenu uses the
            // same test to add the share menu.
            mLayoutRisk.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the not-yet-serviced details by id. The typed result is only checked for null; the
     * raw "json" string is what fills the views, and its dispatch_record array becomes a record
     * section titled "运营调度".
     */
    private void createBodyParams() {
        DataRequest dataRequest = new DataRequest(this);
        Map<String, Object> params = new HashMap<>();
        params.put("id", serviceId);
        dataRequest.load(params, new NoServiceDetailLoader(this));
        dataRequest.setCallback(new RequestCallback() {

            @Override
            public void onSuccess(Map<String, Object> response) {
                NotServiceDetails details = (NotServiceDetails) response.get("result");
                String json = response.get("json").toString();
                if (details != null) {
                    mLayoutDetails.setVisibility(View.VISIBLE);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(json);
                        fillViews(parentLayout, jsonObject);
                        // has alone is not enough here, because a JSON null value would make
                        // getJSONArray throw.
                        if (jsonObject.has("dispatch_record") && !jsonObject.isNull("dispatch_record")) {
                            scheduleRecordView.addRecordSection(jsonObject.getJSONArray("dispatch_record"), "运营调度", true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Map<String, Object> response) {
            }
        });
    }

    /**
     * Used by loadTasksDetails to turn the typed result back into JSON, so it can share fillViews
     * with the raw-JSON path.
     */
    Gson gson = new Gson();

    /**
     * Matches JSON keys to views by tag: for each key it looks for a descendant of Layout whose
     * tag equals the key and skips keys whose value is missing or JSON null. Form views are
     * formatted by their own key, and TextViews are shown or hidden by the value. The remark key
     * is handled whatever the matching result, because tvRemark is a fixed view rather than a
     * tagged one.
     */
    private void fillViews(View Layout, JSONObject object) throws JSONException {
        if (object != null) {
            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                View formView = Layout.findViewWithTag(key);
                if (formView != null && !object.isNull(key)) {

                    if (formView instanceof AbsFormView) {
                        AbsFormView f = (AbsFormView) formView;
                        // Dates arrive in seconds and are scaled to milliseconds for formatting,
                        // so 1600000000 becomes 1600000000000; a value of 0 leaves the field
                        // unset.
                        if ("date".equals(f.getKey())) {
                            long value = object.getLong(key);
                            if (value != 0) {
                                f.setValue(DateUtils.formatDate(value * 1000));
                            }
                        } else if ("status".equals(f.getKey())) {
                            int s = object.getInt(key);
                            // Status is 1-based, so a value of 2 shows "机构未认领".
                            f.setValue(statusNames[s - 1]);
                        } else {
                            f.setValue(object.getString(key));
                        }
                    }

                    if (formView instanceof TextView) {
                        TextView tv = (TextView) formView;
                        // A tagged TextView whose value is the string "1" is hidden; any other
                        // value shows it, and tapping it opens the sign-in info for this task.
                        int remark = "1".equals(object.getString(key)) ? View.GONE : View.VISIBLE;
                        tv.setVisibility(remark);
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SignInInfoActivity.start(ServiceScheduleDetailsActivity.this, serviceId, "签到信息");
                            }
                        });
                    }
                }
                //特殊字段处理
                if ("remark".equals(key)) {
                    // The remark entry is visible only when the response carries a non-null
                    // remark.
                    if (object.isNull("remark")) {
                        tvRemark.setVisibility(View.GONE);
                    } else {
                        tvRemark.setVisibility(View.VISIBLE);
                    }
                }

            }
        }
    }

    /**
     * The records view makes its own request; this only supplies the task id and the record type
     * "task".
     */
    private void loadScheduleRecords() {
        Map<String, Object> params = new HashMap<>();
        params.put("task_id", serviceId);
        params.put("type", "task");
        scheduleRecordView.loadRecords(params);
    }

    /**
     * Requests the task display for types 2 and 3. The typed TasksDisplay is serialized again with
     * Gson, so its field names become the keys that fillViews matches against view tags.
     */
    private void loadTasksDetails() {
        DataRequest dataRequest = new DataRequest(this);
        Map<String, Object> params = new HashMap<>();
        params.put("task_id", serviceId);
        dataRequest.load(params, new TasksDisplayTask(this));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                TasksDisplay details = (TasksDisplay) response.get("result");
                if (details != null) {
                    mLayoutDetails.setVisibility(View.VISIBLE);
                    Object object = response.get("result");
                    String json = gson.toJson(object);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        fillViews(parentLayout, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Map<String, Object> response) {
            }
        });
    }

    /**
     * Each item opens a sub-screen for the same serviceId, passing the title shown in the comment
     * next to its case.
     */
    @OnClick({R.id.item_remark, R.id.item_jbqk, R.id.item_jcgl, R.id.item_fxfx, R.id.item_yhms,
            R.id.item_gkjy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_remark://备注

                RemarkActivity.start(this, serviceId,
                        "备注", "xianchangfengkong");
                break;
            case R.id.item_jbqk://基本情况
                CompanyBasicInfoActivity.start(this, serviceId, "企业基本情况");
                break;
            case R.id.item_jcgl://基础管理
                CompanyBasicManagementActivity.start(this, serviceId, "企业基础管理");
                break;
            case R.id.item_fxfx://风险分析
                CompanyMainRiskActivity.open(this, serviceId, "企业主要风险分析");
                break;
            case R.id.item_yhms://隐患描述
                CompanyMainHiddenActivity.open(this, serviceId, "企业现场隐患描述");
                break;
            case R.id.item_gkjy://管控建议
                RiskControlProposalActivity.start(this, serviceId, "企业风险管控建议");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share menu is added only for finished tasks (type 3).
        if (type == 3) {
            getMenuInflater().inflate(R.menu.share, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // Only the share item is handled here; every item still passes to super so the base
        // toolbar handling, such as navigation, keeps working.
        if (i == R.id.share) {
            exportReport();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks the server for the report path of this task and downloads a non-empty path. On failure
     * it shows the server's "msg", or a fixed not-yet-available message when msg is empty.
     */
    private void exportReport() {
        DataRequest dataRequest = new DataRequest(this);
        Map<String, Object> params = new HashMap<>();
        params.put("task_id", serviceId);
        dataRequest.load(params, new ReportPathTask(this, "/task_report/report_export"));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                String path = (String) response.get("result");
                if (StringUtils.isNotEmpty(path)) {
                    downloadFile(path);
                }
            }

            @Override
            public void onFailure(Map<String, Object> response) {
                String err = (String) response.get("msg");
                ToastUtil.show(getApplicationContext(), StringUtils.isNotEmpty(err) ? err : "该功能暂未开放！");
            }
        });
    }

    /**
     * Deletes any earlier local copy at the path the downloader would use, so the report is
     * fetched again rather than reused. The loading indicator is hidden on both success and
     * failure before the file is opened or the error is shown.
     */
    private void downloadFile(String url) {
        FileDownloader fd = new FileDownloader(this);
        String localPath = fd.getLocalPath(url);
        File fLocal = new File(localPath);
        if (fLocal.exists()) {
            fLocal.delete();
        }
        showLoading(getString(R.string.down_office_downing));
        fd.load(url, new DownloadCallback() {
            @Override
            public void onLoadProgress(int loaded, int total) {

            }

            @Override
            public void onLoadSuccess(String path) {
                ToastUtil.show(getApplicationContext(), R.string.down_office_success);
                hideLoading();
                FileOpener.open(ServiceScheduleDetailsActivity.this, new File(path));
            }

            @Override
            public void onLoadFail(String url) {
                hideLoading();
                ToastUtil.show(getApplicationContext(), R.string.down_error);
            }
        });
    }

}
