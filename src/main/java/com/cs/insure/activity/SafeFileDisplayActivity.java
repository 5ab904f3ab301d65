/*
 * Shows an organisation's safety profile. The activity reads the Organ passed through launch,
 * requests its details with OrganDetailTask, and fills the title, evaluation level, safety
 * contact, compliance standard and current-risk rows from the response. The organ field is shared
 * state: it starts as the copy from the intent and is replaced by the fetched object on success.
 * The three click handlers pass it on to the evaluation, risk statistics and main-risk screens.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.StringUtils;
import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.insure.R;
import com.cs.insure.entity.CurrentRiskObj;
import com.cs.insure.entity.Evaluate;
import com.cs.insure.entity.Organ;
import com.cs.insure.request.OrganDetailTask;
import com.cs.insure.view.customview.MoreItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SafeFileDisplayActivity extends BaseToolbarActivity {
    @Bind(R.id.title)
    DetailTitleView title;
    @Bind(R.id.evaluate_level)
    DetailLineView evaluate_level;
    @Bind(R.id.safe_person)
    DetailLineView safe_person;
    @Bind(R.id.link_phone)
    DetailLineView link_phone;
    @Bind(R.id.company_standard)
    DetailLineView company_standard;
    @Bind(R.id.company_risk)
    DetailLineView company_risk;
    @Bind(R.id.item_risk)
    MoreItemView item_risk;
    @Bind(R.id.main_risk)
    MoreItemView mainRisk;
    /**
     * Read by every click handler, so before the request succeeds they receive the object that
     * came in through the intent.
     */
    private Organ organ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_file_display);
        // Binding must follow setContentView so the ids resolve. applyConfig must then run before
        // createBodyParams, which reads organ.getOrganID().
        ButterKnife.bind(this);
        applyConfig();
        createBodyParams();
    }
    public static void launch(Context context, Organ organ) {
        Intent intent = new Intent(context, SafeFileDisplayActivity.class);
        // The key "organ" must match the one read back in applyConfig.
        intent.putExtra("organ", organ);
        context.startActivity(intent);
    }
    private void applyConfig()
    {
        organ = getIntent().getParcelableExtra("organ");
        setToolbarConfig(
                new BaseToolbarActivity.ToolbarConfig().
                        setTitle(getString(R.string.company_safe_file))
                        .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        );
    }
    private void createBodyParams()
    {
        OrganDetailTask task = new OrganDetailTask(this);
        Map<String, Object> params = new HashMap<>();
        // The organ's id under organ_id is the only request parameter.
        params.put("organ_id",organ.getOrganID());
        DataRequest dataRequest = new DataRequest(this);
        dataRequest.setRequest(params,task);
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> resObj) {
                // The task's response carries the Organ under "result".
                organ = (Organ) resObj.get("result");
                showOrgan(organ);
            }

            @Override
            public void onFailure(Map<String, Object> resObj) {

            }
        });
    }
    /**
     * Each section is filled only when its source data is present, so missing addon, compliance,
     * risk or evaluate data leaves those rows as the layout defines them. The parameter shadows
     * the field, but the callback passes the same object.
     */
    private void showOrgan(Organ organ)
    {
        title.setValue(organ.getOrganName());
        if(organ.getAddon()!=null)
        {
            Organ.Addon addon = organ.getAddon();
            safe_person.setValue(addon.getSafetyPerson());
            link_phone.setValue(addon.getSafetyPhone());
            if(addon.getSafety_compliance_obj()!=null)
            {
                company_standard.setValue(addon.getSafety_compliance_obj().getName());
            }
            if(StringUtils.isNotEmpty(addon.getCurrent_risk_obj()))
            {
                // Risk names are joined with commas, so risks named A and B show as "A,B".
                List<CurrentRiskObj> list = addon.getCurrent_risk_obj();
                List<String> nameList = new ArrayList<>();
                for(CurrentRiskObj curr:list)
                {
                    nameList.add(curr.getName());
                }
                company_risk.setValue(StringUtils.join(nameList,","));
            }
        }
        if(organ.getEvaluate() != null)
        {
            Evaluate evaluate = organ.getEvaluate();
            evaluate_level.setValue(evaluate.getColor_name());
        }
    }
    @OnClick(R.id.item_evaluate)
    public void toEvaluate()
    {
        CompanyEvaluatedResultActivity.start(this,organ);
    }
    @OnClick(R.id.item_risk)
    public void toRisk()
    {
        CompanyAllRiskSatisticsActivity.start(this,organ);
    }
    @OnClick(R.id.main_risk)
    public void toMainRisk()
    {
        // Passes along the organ and the text currently shown on the main-risk row.
        CustomerDisplayMainRiskActivity.startWithOrgan(this, organ, mainRisk.getItemText().getText().toString());
    }
}
