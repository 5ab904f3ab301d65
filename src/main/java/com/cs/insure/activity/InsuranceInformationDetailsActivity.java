/*
 * Shows the details of one insured organization fetched by id. launch passes the id as the long
 * extra "id". onCreate sets the layout, reads that id and sets the toolbar, then applyConfig sends
 * {"id": organId} through DataRequest with an InsuranceInformationShow request. On success the
 * scroll view is made visible, and a non-null "result" entry is kept in organ and pushed into the
 * header, the info view and the plain rows by showOrgan. Clicking one of five rows opens a further
 * screen for that organization, but only once organ has been set.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.insure.R;
import com.cs.insure.activity.view.OrganInfoView;
import com.cs.insure.entity.InsureOrgan;
import com.cs.insure.request.InsuranceInformationShow;
import com.cs.insure.view.customview.InsuranceInfoView;
import com.cs.insure.view.customview.MoreItemView;

import java.util.HashMap;
import java.util.Map;

public class InsuranceInformationDetailsActivity extends BaseToolbarActivity {
    /**
     * Callers should pass the id here, because createBodyParams falls back to 0 when the extra is
     * absent.
     */
    public static void launch(Activity activity, long id) {
        Intent intent = new Intent(activity, InsuranceInformationDetailsActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Bind(R.id.layout)
    ScrollView layout;
    @Bind(R.id.organ_info)
    OrganInfoView organInfoView;
    @Bind(R.id.info_view)
    InsuranceInfoView infoView;
    @Bind(R.id.item_franchise_clause)
    MoreItemView item_franchise_clause;
    @Bind(R.id.item_insurance_office)
    MoreItemView item_insurance_office;
    @Bind(R.id.item_content)
    MoreItemView item_content;
    @Bind(R.id.item_correcting_content)
    MoreItemView itemCorrectingContent;
    @Bind(R.id.item_crew_list)
    MoreItemView itemCrewList;
    @Bind(R.id.item_department)
    MoreItemView itemDepartment;
    @Bind(R.id.item_creater)
    MoreItemView itemCreater;
    @Bind(R.id.item_salesman)
    MoreItemView itemSalesman;
    @Bind(R.id.item_insurance)
    MoreItemView itemInsurance;

    /**
     * Id read from the launch intent; 0 if none was given.
     */
    private long organId;
    /**
     * Stays null until the details request succeeds with a non-null result; start checks it before
     * opening any screen.
     */
    private InsureOrgan organ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_information_details);
        // Must run before applyConfig, which sends organId in the request.
        createBodyParams();
        applyConfig();
    }

    private void createBodyParams() {
        organId = getIntent().getLongExtra("id", 0);
        setToolbarConfig(new ToolbarConfig().setTitle(getString(R.string.insure_applynum_details))
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
    }

    public void applyConfig() {
        InsuranceInformationShow request = new InsuranceInformationShow(this);
        Map<String , Object> params = new HashMap<>() ;
        params.put("id",organId) ;

        DataRequest dataRequest = new DataRequest(this);
        dataRequest.prepare(params,request) ;
        // The response is handled in a callback, so start can be called before organ is filled.
        dataRequest.execute(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> resp) {
                // The layout is revealed on any successful response, even when result is missing
                // and the rows stay unfilled.
                layout.setVisibility(View.VISIBLE);
                // The cast expects an InsureOrgan under "result"; any other type throws
                // ClassCastException here.
                organ = ( InsureOrgan) resp.get("result");
                if(organ != null) {
                    showOrgan(organ);
                }
            }

            @Override
            public void onFailure(Map<String, Object> resp) {

            }
        });

    }
    @OnClick({R.id.item_insurance_office,R.id.item_content,
        R.id.item_correcting_content,R.id.item_crew_list,R.id.item_insurance})
    public void start(View view) {
        // Until the request succeeds, taps on the linked rows do nothing instead of opening
        // screens with no data.
        if (organ == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_insurance_office:
                InsuranceFilesActivity.start(this, organ);
                break;
            case R.id.item_content:
                InsuranceClauseFilesActivity.start(this, organ);
                break;
            case R.id.item_correcting_content:
                CorrectContentActivity.start(this,organ) ;
                break;
            // The crew list takes only the organization's id, while the other four targets take
            // the whole object.
            case R.id.item_crew_list:
                PeopleListActivity.start(this,organ.getId()) ;
                break;
            case R.id.item_insurance:
                InsuranceFilesNumActivity.start(this,organ);
                break;
        }
    }

    /**
     * Fills only the header view, the info view and the three display-only rows; the clickable
     * rows are not touched here.
     */
    public void showOrgan(InsureOrgan organ) {
        organInfoView.bindOrgan(organ.getCompany());
        infoView.setData(organ);
        itemDepartment.setItemRightText(organ.getGroup_name());
        itemCreater.setItemRightText(organ.getCreated_people_name());
        itemSalesman.setItemRightText(organ.getSalesman());
    }
}
