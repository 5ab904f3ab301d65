/*
 * Shows a finished service schedule in two swipeable tabs and lets the user export and open a
 * report for it. onCreate reads the schedule and a type string from the launch intent, then posts
 * the schedule's task id to /service_task/show. On success the returned result string goes to
 * setupViewPager, which builds a results fragment chosen by type plus a task-detail fragment over
 * that same string, binds them to the ViewPager and TabLayout, and widens the tab margins. The
 * share menu item posts the same task id to the report export endpoint and, when a path comes
 * back, downloads that file and opens it.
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
import com.cs.insure.R;
import com.cs.insure.activity.fragment.ServiceTaskDetailFragment;
import com.cs.insure.activity.fragment.ServiceTaskResultFragment;
import com.cs.insure.activity.fragment.ServiceTaskResultSpecialFragment;
import com.cs.insure.adapter.ListFragmentPagerAdapter;
import com.cs.insure.entity.ServiceSchedule;
import com.cs.insure.request.ReportPathTask;
import com.cs.insure.request.StringRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceScheduleFinishDetailsActivity extends BaseToolbarActivity {

    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Holds the pager's pages in tab order; index 0 is the results page and index 1 the detail
     * page, matching the order of tabTitles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ListFragmentPagerAdapter pagerAdapter;
    private ServiceSchedule schedule;
    /**
     * Replaced in applyConfig by the intent's "type" extra; when createFragment sees "task", it
     * takes the default branch.
     */
    private String type = "task";

    private String[] tabTitles = new String []{
            "成果展示",
            "任务详情"};

    /**
     * The extra keys written here must match the ones applyConfig reads back; the schedule is
     * passed as a Parcelable.
     */
    public static void start(Context context, ServiceSchedule schedule, String type) {
        Intent starter = new Intent(context, ServiceScheduleFinishDetailsActivity.class);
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
                // The whole result string is handed on unparsed; each fragment gets the same text
                // and reads what it needs from it.
                setupViewPager(result);
            }

            @Override
            public void onFailure(Map<String, Object> data) {

            }
        });
    }

    private void setupViewPager(String result){
        Fragment currentFragment = createFragment(result, type);
        // Results go in first so that tab 0, selected below, opens on the results page.
        fragments.add(0, currentFragment);
        fragments.add(1, ServiceTaskDetailFragment.newInstance(result));
        pagerAdapter = new ListFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewpager.setAdapter(pagerAdapter);
        tablayout.setupWithViewPager(viewpager);
        //设置默认选中
        tablayout.getTabAt(0).select();
        // The 20 dp margin is converted to pixels for this screen's density before it is applied
        // to each tab.
        int marginPixel = DensityUtil2.dp2px(this, 20);
        setTabMargins(tablayout, marginPixel);
    }

    public void setTabMargins(TabLayout tabs, int marginPixel){
        // Treats the TabLayout's first child as the strip that holds one view per tab; if that
        // child is not a ViewGroup, nothing is changed.
        View tabStrip = tabs.getChildAt(0);
        //判断是否是ViewGroup的实例
        if(tabStrip instanceof ViewGroup){
            ViewGroup tabViewGroup = (ViewGroup) tabStrip;
            //遍历所有的tab
            for(int i=0;i<((ViewGroup) tabStrip).getChildCount();i++){
                View tabView = tabViewGroup.getChildAt(i);
                // Only tab views whose layout params support margins get the left and right margin
                // set; any others keep their spacing.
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
        // The share item starts the export but still returns the superclass result, so the base
        // toolbar handling sees every item as well.
        return super.onOptionsItemSelected(item);
    }

    private void exportReport(){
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
                // Shows the server's message when there is one, and otherwise a fixed notice that
                // the feature is not yet available.
                ToastUtil.show(getApplicationContext(), StringUtils.isNotEmpty(msg) ? msg : "该功能暂未开放！");
            }
        });
    }

    private void downloadReport(String filePath){
        FileDownloader downloader = new FileDownloader(this);
        // The local save location is derived from the remote path, and any earlier copy there is
        // deleted before the load starts.
        String savePath = downloader.getLocalPath(filePath);
        final File file = new File(savePath);
        if(file.exists()) file.delete();
        // The loading indicator stays up until one of the two completion callbacks hides it;
        // progress updates are ignored.
        showLoading(getString(R.string.down_office_downing));
        downloader.load(filePath, new DownloadCallback() {
            @Override
            public void onLoadProgress(int loaded, int total) {

            }

            @Override
            public void onLoadSuccess(String filePath) {
                ToastUtil.show(getApplicationContext(), R.string.down_office_success);
                hideLoading();
                // Opens the file at the path reported by the downloader, not at the savePath
                // computed above.
                FileOpener.open(ServiceScheduleFinishDetailsActivity.this, new File(filePath));
            }

            @Override
            public void onLoadFail(String url) {
                hideLoading();
                ToastUtil.show(getApplicationContext(), R.string.down_error);
            }
        });
    }

    /**
     * Keeps the last fragment built by createFragment; setupViewPager uses the returned value
     * instead.
     */
    private Fragment currentFragment = null;

    /**
     * 根据类型创建成果展示页
     */
    protected Fragment createFragment(String result, String type) {
        // "service_task" and any unlisted type both produce ServiceTaskResultFragment; only
        // "other" produces the special results page.
        switch (type) {
            case "service_task":
                currentFragment = ServiceTaskResultFragment.newInstance(result);
                break;
            case "other":
                currentFragment = ServiceTaskResultSpecialFragment.newInstance(result);
                break;
            default:
                currentFragment = ServiceTaskResultFragment.newInstance(result);
                break;
        }
        return currentFragment;
    }
}
