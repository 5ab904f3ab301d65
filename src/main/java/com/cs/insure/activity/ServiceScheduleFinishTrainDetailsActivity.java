/*
 * Shows a finished training-type service schedule in two tabs, a training results page and a
 * training detail page, and lets the user export and open its report. onCreate reads the schedule
 * from the launch intent and posts its task id to /service_task/show. On success setupViewPager
 * builds both fragments from the returned string, binds them to the pager and tabs, and then
 * starts a second request for the companies linked to the task. That request's JSON list is parsed
 * and pushed into the results fragment through showCompany. The share menu item follows the same
 * export, download and open path as the non-training details screen.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.cs.android.download.FileDownloader;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.DownloadCallback;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DensityUtil2;
import com.cs.common.util.FileOpener;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.commonview.tasks.details.detailCompany.DetailCompany;
import com.cs.insure.R;
import com.cs.insure.activity.fragment.ServiceTaskResultTrainFragment;
import com.cs.insure.activity.fragment.ServiceTaskTrainDetailFragment;
import com.cs.insure.adapter.ListFragmentPagerAdapter;
import com.cs.insure.entity.ServiceSchedule;
import com.cs.insure.request.ReportPathTask;
import com.cs.insure.request.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceScheduleFinishTrainDetailsActivity extends BaseToolbarActivity {

    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Holds the pager's pages in tab order; index 0 is the training results page and index 1 the
     * training detail page, matching tabTitles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ListFragmentPagerAdapter pagerAdapter;
    private ServiceSchedule schedule;
    /**
     * Filled from the intent's "type" extra in applyConfig; this screen always builds the training
     * fragments whatever the value is.
     */
    private String type = "task";

    private String[] tabTitles = new String[]{
            "成果展示",
            "任务详情"};

    /**
     * The extra keys written here must match the ones applyConfig reads back.
     */
    public static void start(Context context, ServiceSchedule schedule, String type) {
        Intent starter = new Intent(context, ServiceScheduleFinishTrainDetailsActivity.class);
        starter.putExtra("serviceSchedule", schedule);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_schedule_finish_details);
        applyConfig();
        // Must run after applyConfig, because the request body needs the schedule's task id.
        createBodyParams();
    }

    private void applyConfig() {
        Intent intent = getIntent();
        setToolbarConfig(new ToolbarConfig()
                .setTitle("服务详情")
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        schedule = intent.getParcelableExtra("serviceSchedule");
        type = intent.getStringExtra("type");
    }

    private void createBodyParams() {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("service_task_id", schedule.getTask_id());
        StringRequest stringTask = new StringRequest(this, "/service_task/show");
        DataRequest dataRequest = new DataRequest(this);
        dataRequest.setRequest(bodyParams, stringTask);
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                String result = data.get("result").toString();
                setupViewPager(result);
            }

            @Override
            public void onFailure(Map<String, Object> data) {

            }
        });
    }

    /**
     * Fetches the companies linked to the task and hands them to the given results fragment; it is
     * only called from setupViewPager, once that fragment exists.
     */
    private void loadCompanyRelation(final ServiceTaskResultTrainFragment fragment) {
        Map<String, Object> bodyParams = new HashMap<>();
        // This endpoint takes the task id under the key "service_id", not "service_task_id" as the
        // other requests here use.
        bodyParams.put("service_id", schedule.getTask_id());
        StringRequest stringRequest = new StringRequest(this, "/service_task/company_relation");
        DataRequest request = new DataRequest(this);
        request.setRequest(bodyParams, stringRequest);
        request.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                String result = data.get("result").toString();
                // The TypeToken carries the full List<DetailCompany> type, so Gson builds
                // DetailCompany elements instead of generic maps.
                Type listType = new TypeToken<List<DetailCompany>>() {}.getType();
                ArrayList<DetailCompany> detailCompanies = new Gson().fromJson(result, listType);
                // When the fragment reference is null, the parsed list is simply dropped.
                if (fragment != null) {
                    fragment.showCompany(detailCompanies);
                }
            }

            @Override
            public void onFailure(Map<String, Object> data) {

            }
        });
    }

    private void setupViewPager(String result) {
        // Kept in a local variable as its own type so it can be passed to loadCompanyRelation
        // after the pager is set up.
        ServiceTaskResultTrainFragment trainFragment = ServiceTaskResultTrainFragment.newInstance(result);
        fragments.add(0, trainFragment);
        fragments.add(1, ServiceTaskTrainDetailFragment.newInstance(result));
        pagerAdapter = new ListFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewpager.setAdapter(pagerAdapter);
        tablayout.setupWithViewPager(viewpager);
        //设置默认选中
        tablayout.getTabAt(0).select();
        // The 20 dp margin is converted to pixels for this screen's density before it is applied
        // to each tab.
        int marginPixel = DensityUtil2.dp2px(this, 20);
        setTabMargins(tablayout, marginPixel);
        // The company request is sent only after the results fragment has been created and added
        // to the adapter, so the response has a page to show it on.
        loadCompanyRelation(trainFragment);
    }

    public void setTabMargins(TabLayout tabs, int marginPixel) {
        // Treats the TabLayout's first child as the strip that holds one view per tab; if that
        // child is not a ViewGroup, nothing is changed.
        View tabStrip = tabs.getChildAt(0);
        //判断是否是ViewGroup的实例
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabViewGroup = (ViewGroup) tabStrip;
            //遍历所有的tab
            for (int i = 0; i < ((ViewGroup) tabStrip).getChildCount(); i++) {
                View tabView = tabViewGroup.getChildAt(i);
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).leftMargin = marginPixel;
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin = marginPixel;
                }
            }
            // The margins are changed in place on the existing layout params, so a layout pass is
            // requested to apply them.
            tabs.requestLayout();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.share) {
            exportReport();
        }
        // The share item starts the export but still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

    private void exportReport() {
        DataRequest request = new DataRequest(this);
        Map<String, Object> params = new HashMap<>();
        params.put("service_task_id", schedule.getTask_id());
        ReportPathTask reportTask = new ReportPathTask(this, "/service_report/report_export");
        request.setRequest(params, reportTask);

        request.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                String result = (String) data.get("result");
                // A null or empty path ends the flow silently, with no download and no message.
                if (StringUtils.isNotEmpty(result)) {
                    downloadReport(result);
                }
            }

            @Override
            public void onFailure(Map<String, Object> data) {
                String msg = (String) data.get("msg");
                // Shows the server's message when present, otherwise a fixed notice that the
                // feature is not yet available; this overload takes no Context.
                ToastUtil.show(StringUtils.isNotEmpty(msg) ? msg : "该功能暂未开放！");
            }
        });
    }

    private void downloadReport(String filePath) {
        FileDownloader downloader = new FileDownloader(this);
        // The save location is derived from the remote path, and any earlier copy there is deleted
        // before loading.
        String savePath = downloader.getLocalPath(filePath);
        final File file = new File(savePath);
        if (file.exists()) file.delete();
        // The loading indicator is hidden in both the success and the failure callback; progress
        // updates are ignored.
        showLoading(getString(R.string.down_office_downing));
        downloader.load(filePath, new DownloadCallback() {
            @Override
            public void onLoadProgress(int loaded, int total) {

            }

            @Override
            public void onLoadSuccess(String filePath) {
                ToastUtil.show(R.string.down_office_success);
                hideLoading();
                // Opens the file at the path the downloader reports, not at savePath.
                FileOpener.open(ServiceScheduleFinishTrainDetailsActivity.this, new File(filePath));
            }

            @Override
            public void onLoadFail(String url) {
                hideLoading();
                ToastUtil.show(R.string.down_error);
            }
        });
    }

}
