/*
 * Shows the six section entries of a risk report and opens a separate screen for whichever entry
 * is tapped. start passes the report as a parcelable extra, and applyConfig reads it back after
 * setting the toolbar. Each click handler forwards the tapped TextView's text together with the
 * report or its task id.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;
import com.cs.insure.entity.RiskReport;

public class RiskReportDisplayActivity extends BaseToolbarActivity {


    @Bind(R.id.item_1)
    TextView item1;
    @Bind(R.id.item_2)
    TextView item2;
    @Bind(R.id.item_3)
    TextView item3;
    @Bind(R.id.item_4)
    TextView item4;
    @Bind(R.id.item_5)
    TextView item5;
    @Bind(R.id.item_6)
    TextView item6;

    private RiskReport riskReport;

    public static void start(Context context, RiskReport riskReport) {
        Intent intent = new Intent(context, RiskReportDisplayActivity.class);
        intent.putExtra("riskReport", riskReport);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_report_display);
        applyConfig();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp).setTitle("风控报告"));
        // Handlers 2 to 6 call getTask_id on this field. A launch without the extra therefore
        // fails with a NullPointerException on the first tap of those items.
        riskReport = getIntent().getParcelableExtra("riskReport");
    }

    @OnClick(R.id.item_1)
    public void onItem1Click(TextView textView) {

        // Only the first item passes the whole report. The other five pass just its task id.
        TaskDetailsActivity.start(this,riskReport,textView.getText().toString());
    }

    @OnClick(R.id.item_2)
    public void onItem2Click(TextView textView) {
        CompanyBasicInfoActivity.start(this,riskReport.getTask_id(),textView.getText().toString());
    }

    @OnClick(R.id.item_3)
    public void onItem3Click(TextView textView) {
        CompanyBasicManagementActivity.start(this,riskReport.getTask_id(),textView.getText().toString());
    }

    @OnClick(R.id.item_4)
    public void onItem4Click(TextView textView) {
        // Items 4 and 5 launch through open instead of start, with the same argument order.
        CompanyMainRiskActivity.open(this,riskReport.getTask_id(),textView.getText().toString());
    }

    @OnClick(R.id.item_5)
    public void onItem5Click(TextView textView) {
        CompanyMainHiddenActivity.open(this,riskReport.getTask_id(),textView.getText().toString());
    }

    @OnClick(R.id.item_6)
    public void onItem6Click(TextView textView) {
        RiskControlProposalActivity.start(this,riskReport.getTask_id(),textView.getText().toString());
    }
}
