/*
 * Shows one hazard found during a check. It reads the hazard, an origin code and a domain/grid
 * descriptor from the launching intent, asks the server for the full hazard record, and fills the
 * detail views from the reply. onCreate must run applyConfig before createBodyParams, because the
 * request parameters come from the fields applyConfig sets. On success, a ret of 20000 switches to
 * the empty view. Any other ret renders the returned record through showRisk and showCheckInfo,
 * and tapping an attachment opens a full-screen image pager.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.android.data.DataProvider;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DateUtils;
import com.cs.common.view.ImagePagerActivity;
import com.cs.insure.R;
import com.cs.insure.ServerConfig;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.entity.DomainFromGrid;
import com.cs.insure.entity.InnerCompanyRisk;
import com.cs.insure.request.InnerCompanyRiskRequest;
import com.cs.insure.view.customview.MyScrollview;

import java.util.HashMap;
import java.util.Map;

public class RiskInfoFromCheckActivity extends BaseToolbarActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.require)
    ImageView require;
    @Bind(R.id.answer)
    TextView answer;
    @Bind(R.id.remark)
    TextView remark;
    @Bind(R.id.form_type)
    TextView formType;
    @Bind(R.id.image_grid)
    GridView imageGrid;
    @Bind(R.id.upload)
    ImageView upload;
    @Bind(R.id.status)
    ImageView status;
    @Bind(R.id.risk_level)
    ImageView risk_level;
    @Bind(R.id.tv_source)
    TextView tvSource;
    @Bind(R.id.tv_check_person)
    TextView tvCheckPerson;
    @Bind(R.id.tv_check_time)
    TextView tvCheckTime;
    @Bind(R.id.tv_duty_company)
    TextView tvDutyCompany;
    @Bind(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @Bind(R.id.tv_recify_time)
    TextView tv_recify_time;
    @Bind(R.id.activity_risk_info)
    RelativeLayout activityRiskInfo;
    /**
     * Starts as the intent's record and is replaced by the server's copy in showRisk. showStatus
     * reads the server's copy.
     */
    private InnerCompanyRisk companyRisk;
    private int fromType;
    private DomainFromGrid domainFromGrid;
    @Bind(R.id.myscrollview)
    MyScrollview myscrollview;
    @Bind(R.id.empty_image)
    ImageView emptyImage;
    @Bind(R.id.empty_text)
    TextView emptyText;
    @Bind(R.id.empty_btn)
    TextView emptyBtn;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    private AttachmentAdapter2 imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_info_from_check2);
        applyConfig();
        createBodyParams();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig().
                setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        );
        companyRisk = getIntent().getParcelableExtra("innerCompanyRisk");
        // Defaults to -1 when the extra is absent. buildDangerRequest treats -1 like every other
        // value that is not 1002.
        fromType = getIntent().getIntExtra("from", -1);
        domainFromGrid = getIntent().getParcelableExtra("domainFromGrid");

    }

    private void createBodyParams() {
        DataRequest dataRequest = new DataRequest(this);
        Map<String, Object> params = new HashMap<>();
        // companyRisk and domainFromGrid are used without a null check. A launch that lacks either
        // extra throws a NullPointerException here.
        params.put("danger_id", companyRisk.getId());
        params.put("domain", domainFromGrid.getApi());
        params.put("grid_id", domainFromGrid.getGridID());
        dataRequest.setRequest(params, buildDangerRequest());
        dataRequest.load(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> map) {
                // ret is parsed from its string form, so a non-numeric value throws. The value
                // 20000 shows the no-data message and hides the scroll view.
                if (Integer.parseInt(map.get("ret").toString()) == 20000) {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyText.setText(R.string.no_data_formoment);
                    myscrollview.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    myscrollview.setVisibility(View.VISIBLE);
                    // The cast expects the request object to have stored a parsed InnerCompanyRisk
                    // under result. Any other type there throws ClassCastException.
                    InnerCompanyRisk risk = (InnerCompanyRisk) map.get("result");
                    showRisk(risk);
                    showCheckInfo(risk);
                }
                // The root is made visible on both branches, once any successful response arrives.
                activityRiskInfo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Map<String, Object> map) {

            }
        });
    }

    @NonNull
    private DataProvider buildDangerRequest() {
        InnerCompanyRiskRequest riskRequest = new InnerCompanyRiskRequest(this);
        // 1002: opened from a self-check task
        if (fromType == 1002) {
            riskRequest.setPath(ServerConfig.enterpriseUrl("/self_task/danger_show"));
        } else {
            // Every origin value other than 1002, including the -1 default, is fetched from the
            // supervision server path.
            riskRequest.setPath(ServerConfig.supervisionUrl("/task/danger_show"));
        }
        return riskRequest;
    }

    private void showRisk(InnerCompanyRisk risk) {
        companyRisk = risk;
        title.setText(companyRisk.getHidden_danger_name());
        require.setVisibility(View.GONE);
        title.setTextSize(18);
        title.setTextColor(ContextCompat.getColor(this, R.color.font_1));
        // The adapter is built with the domain's api value before the click listener is set.
        // onItemClick reads image URLs from this adapter, so it must exist by then.
        imageAdapter = new AttachmentAdapter2(this, domainFromGrid.getApi());
        imageAdapter.setAttachments(companyRisk.getAttachment());
        imageAdapter.notifyDataSetChanged();
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(this);
        formType.setVisibility(View.VISIBLE);

        answer.setText(getString(R.string.conclusions_, valueOrUnfilled(companyRisk.getAnswer())));
        remark.setText(getString(R.string.form_ramker, valueOrUnfilled(companyRisk.getDescription())));
        formType.setText(getString(R.string.form_type, valueOrUnfilled(companyRisk.getClassify_name())));
        showStatus();
    }

    private void showCheckInfo(InnerCompanyRisk risk) {
        tvCheckPerson.setText(getStringOrUnknown(R.string.examine_person, risk.getReal_name()));
        tvDutyCompany.setText(getStringOrUnknown(R.string.duty_company, risk.getCompany_name()));
        tvCompanyAddress.setText(getStringOrUnknown(R.string.company_address, risk.getCompany_address()));
        // The stored times are scaled by 1000L, which treats them as seconds. The long literal
        // keeps the product in long arithmetic; for example, 1,600,000,000 × 1000 would overflow
        // an int.
        tvCheckTime.setText(getStringOrUnknown(R.string.examine_time, DateUtils.formatDateTime(risk.getCreate_at() * 1000L)));
        tv_recify_time.setText(getStringOrUnknown(R.string.recify_time, DateUtils.formatDateTime(risk.getDeadline_end_at() * 1000L)));
    }

    private void showStatus() {
        status.setVisibility(View.VISIBLE);
        // Status 1 selects the rectificating drawable. Every other value, including 0, selects
        // rectificated.
        if (companyRisk.getHidden_danger_status() == 1) {
            status.setImageResource(R.drawable.rectificating);
        } else {
            status.setImageResource(R.drawable.rectificated);
        }

        // Grade 1 selects normal_safety_risks, and every other grade selects major_safety_risks.
        if (companyRisk.getHidden_trouble_grade() == 1) {
            risk_level.setImageResource(R.drawable.normal_safety_risks);
        } else {
            risk_level.setImageResource(R.drawable.major_safety_risks);
        }
    }

    /**
     * Only null falls back to the 未知 placeholder. An empty string passes through and shows as a
     * blank value, unlike valueOrUnfilled.
     */
    private String getStringOrUnknown(int resID, String classifyName) {
        if (classifyName == null) {
            return getString(resID, "未知");
        }
        return getString(resID, classifyName);
    }

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so both become 未填写. Any
     * other string, including whitespace, is returned unchanged.
     */
    private String valueOrUnfilled(String value) {
        if (TextUtils.isEmpty(value)) return "未填写";
        return value;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped grid position is passed as the starting index into the adapter's image URL
        // list.
        ImagePagerActivity.startWithUrls(view.getContext(), imageAdapter.getImageUrls(), position);
    }

    /**
     * Writes the extras under the keys that applyConfig reads back. Renaming a key means changing
     * both places.
     */
    public static void start(Activity mActivity, InnerCompanyRisk bean, String createTime, int type,DomainFromGrid domainFromGrid) {
        Intent intent = new Intent(mActivity, RiskInfoFromCheckActivity.class);
        intent.putExtra("title", createTime);
        intent.putExtra("innerCompanyRisk", bean);
        intent.putExtra("from", type);
        intent.putExtra("domainFromGrid",domainFromGrid);
        mActivity.startActivity(intent);
    }
}
