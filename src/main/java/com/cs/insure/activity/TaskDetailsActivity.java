/*
 * Shows one task's details from a RiskReport passed in the launching Intent, without a network
 * request. onCreate reads the report, fills the text views and wires three actions. The status
 * text opens the sign-in screen for the report's task id, the example text opens an image preview
 * of its own text, and the address icon offers map apps for navigation to the report's
 * coordinates. createBodyParams must run before showTaskDetails, which dereferences riskReport.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.listener.ClickAction;
import com.cs.common.util.DateUtils;
import com.cs.common.util.DialogUtils;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.insure.R;
import com.cs.insure.entity.RiskReport;
import com.cs.insure.utils.MapUtils;
import com.cs.insure.view.customview.PhoneView;

import java.util.List;
import java.util.Map;

public class TaskDetailsActivity extends BaseToolbarActivity {
    private RiskReport riskReport;
    @Bind(R.id.task_title)
    TextView mTaskTitle;
    @Bind(R.id.check_status)
    TextView mCheckStatus;
    @Bind(R.id.linkman)
    TextView mLinkman;
    @Bind(R.id.tv_phone)
    PhoneView mPhone;
    @Bind(R.id.address)
    TextView mAddress;
    @Bind(R.id.client)
    TextView mClient;
    @Bind(R.id.client_linkman)
    TextView mClientLinkman;
    @Bind(R.id.tv_lient_phone)
    PhoneView mLientPhone;
    @Bind(R.id.deadline_time)
    TextView mDeadlineTime;
    @Bind(R.id.task_des)
    TextView mTaskDes;
    @Bind(R.id.tesk_example)
    TextView mTaskExample;
    @Bind(R.id.iv_address)
    ImageView iv_address;

    @Bind(R.id.activity_excute_dateils)
    LinearLayout mExcuteDetails;

    /**
     * Started for a result with request code 10000; the report travels as a Parcelable extra under
     * "riskReport".
     */
    public static void start(Activity activity, RiskReport riskReport, String title) {
        Intent intent = new Intent(activity, TaskDetailsActivity.class);
        intent.putExtra("riskReport", riskReport);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, 10000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_dateils);
        createBodyParams();
        showTaskDetails();
    }

    private void createBodyParams() {
        setToolbarConfig(new ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        // Null when the extra is absent, in which case showTaskDetails throws on its first call.
        riskReport = getIntent().getParcelableExtra("riskReport");
    }

    private void showTaskDetails() {
        // A status above 1 shows the signed-in label, e.g. 2 gives "已签到". A status of 1 or lower
        // leaves the text empty.
        mCheckStatus.setText((riskReport.getStatus() > 1) ? "已签到" : "");


        // Reads back the text set just above, so this call must come after the status assignment.
        StringUtils.setClickableText(mCheckStatus, mCheckStatus.getText().toString(), new ClickAction() {
            @Override
            public void onClick(View view) {
                applyConfig();
            }
        });

        // The example text is never set from the report; whatever the layout holds is passed on to
        // the preview.
        StringUtils.setClickableText(mTaskExample, mTaskExample.getText().toString(), new ClickAction() {
            @Override
            public void onClick(View view) {
                previewImage(mTaskExample);
            }
        });

        // The icon shows when there is address text, or when both coordinates are nonzero, and
        // hides only when both are missing. An address with zero coordinates still shows the icon,
        // and toNav then shows the no-coordinates toast.
        if(!TextUtils.isEmpty(riskReport.getAddress())){
            iv_address.setVisibility(View.VISIBLE);
        }else if(riskReport.getLat() != 0 && riskReport.getLng() != 0){
            iv_address.setVisibility(View.VISIBLE);
        }else{
            iv_address.setVisibility(View.GONE);
        }

        StringUtils.setText(mTaskTitle, riskReport.getTask_name());
        StringUtils.setText(mLinkman, riskReport.getSafety_person());
        mPhone.setTextValue(riskReport.getSafety_phone());
        mLientPhone.setTextValue(riskReport.getInsure_business_phone());
        StringUtils.setText(mAddress, riskReport.getAddress());
        StringUtils.setText(mClient, riskReport.getInspector_name());
        StringUtils.setText(mClientLinkman, riskReport.getInsure_business_people());
        // end_at is in seconds and is scaled to milliseconds; at 0 or less the deadline view keeps
        // its layout text.
        if (riskReport.getEnd_at() > 0) {
            mDeadlineTime.setText("于" + DateUtils.formatDate(riskReport.getEnd_at() * 1000L) + "之前完成");
        }
        StringUtils.setText(mTaskDes, riskReport.getTask_context());
    }


    public void previewImage(TextView taskExample) {
        PreviewImageActivity.start(this, taskExample.getText().toString());
    }

    @OnClick(R.id.iv_address)
    public void toNav(){
        // Both coordinates must be nonzero; either one being exactly 0 counts as having no
        // location.
        if(riskReport.getLat() != 0 && riskReport.getLng() != 0){
            List<String> mapNames = MapUtils.getMapList(TaskDetailsActivity.this);
            showMapChooser(mapNames);
        }else{
            ToastUtil.show(getApplicationContext(),"没有坐标信息");
        }
    }


    /**
     * 跳到签到详情
     */
    public void applyConfig() {
        // Passes the report's task id, which SignInInfoActivity reads back under "tasksId".
        SignInInfoActivity.start(TaskDetailsActivity.this, riskReport.getTask_id(), "签到信息");
    }

    /**
     * 显示可选择的导航
     */
    private void showMapChooser(final List<String> mapNames) {
        // When the list is empty, no dialog is shown and a toast asks the user to install a map
        // app.
        if (StringUtils.isNotEmpty(mapNames)) {
            DialogUtils.showListDialog(TaskDetailsActivity.this, "请选择地图导航", mapNames, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes mapNames, the same list the dialog shows; the chosen name
                    // is mapped through MapUtils.getMap() to the value handed to toChooseMap.
                    Map<String, String> map = MapUtils.getMap();
                    MapUtils.toChooseMap(TaskDetailsActivity.this,map.get(mapNames.get(position)),riskReport.getAddress(),riskReport.getLat(),riskReport.getLng());
                }
            });
        } else {
            ToastUtil.show(getApplicationContext(), "请安装百度、高德或者腾讯地图");
        }

    }
}
