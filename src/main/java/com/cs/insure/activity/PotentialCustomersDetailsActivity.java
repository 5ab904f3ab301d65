/*
 * Detail screen for one organisation, opened with status 0 for an insured organisation or status 1
 * for a potential customer. start puts the company id and status into the intent, and applyConfig
 * reads them and hides the insurance list and its title for any nonzero status. createBodyParams
 * then requests the organ detail. On success it reveals infoLayout and fills the organ view and
 * the list.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.insure.R;
import com.cs.insure.activity.view.OrganInfoView;
import com.cs.insure.entity.InsureOrgan;
import com.cs.insure.entity.Organ;
import com.cs.insure.request.OrganDetailLoader;
import com.cs.insure.view.customview.InsuranceInfoListView;

import java.util.HashMap;
import java.util.Map;

public class PotentialCustomersDetailsActivity extends BaseToolbarActivity {

    @Bind(R.id.organ_info)
    OrganInfoView organInfoView;
    @Bind(R.id.info_layout)
    View infoLayout;
    @Bind(R.id.info_listview)
    InsuranceInfoListView info_listview;
    @Bind(R.id.insure_title)
    TextView insureTitle;

    /**
     * The id and status both come from the intent and default to 0 when the extras are missing.
     */
    private long companyId;
    private Organ organ;
    private int status;

    public static void start(Context context, long organId) {
        // The one-argument form opens the insured-organisation view with status 0.
        start(context, organId, 0);
    }

    /**
     * @param status  status==0 投保机构 , status==1 潜在客户 ,
     */
    public static void start(Context context, long organId, int status) {
        Intent starter = new Intent(context, PotentialCustomersDetailsActivity.class);
        starter.putExtra("company_id", organId);
        starter.putExtra("status", status);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_potential_customers_details);
        applyConfig();
        createBodyParams();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getString(R.string.business_details)));

        companyId = getIntent().getLongExtra("company_id", 0);
        status = getIntent().getIntExtra("status", 0);
        // Any nonzero status hides the insurance section before the data arrives.
        if (status != 0) {
            info_listview.setVisibility(View.GONE);
            insureTitle.setVisibility(View.GONE);
        }
    }

    private void createBodyParams() {
        DataRequest dataRequest = new DataRequest(this);
        Map map = new HashMap();
        map.put("company_id", companyId);
        // Status 0 is not sent, so the request carries only company_id; status 1 adds status=1.
        if (status != 0) {
            map.put("status", status);
        }
        dataRequest.load(map, new OrganDetailLoader(this));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                // infoLayout is made visible only after a successful load.
                infoLayout.setVisibility(View.VISIBLE);

                organ = (Organ) response.get("result");
                organInfoView.bindOrgan(organ);
                // The list is filled even when it was hidden for a nonzero status.
                info_listview.setList(organ.getList());
            }

            @Override
            public void onFailure(Map<String, Object> response) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (isValidResult(requestCode) && resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10000:
                    InsureOrgan insureOrgan = data.getParcelableExtra("InsureOrgan");
                    break;
            }
        }

    }

}
