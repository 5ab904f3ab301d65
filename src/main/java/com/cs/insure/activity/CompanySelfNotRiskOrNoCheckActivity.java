/*
 * Shows the detail of one company for a grid. start packs the company id, status, title text and a
 * DomainFromGrid into an Intent, and onCreate reads them back. A single DataRequest then sends
 * company_id, domain and grid_id through OrganSelfTask. On success, the OrganSelf stored under the
 * "result" key fills the header text views and reveals the parent layout, with missing strings
 * shown as empty text rather than the word null.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.insure.R;
import com.cs.insure.entity.DomainFromGrid;
import com.cs.insure.entity.OrganSelf;
import com.cs.insure.request.OrganSelfTask;

import java.util.HashMap;
import java.util.Map;

/*
    未风险 / 未检查详情界面
 */

public class CompanySelfNotRiskOrNoCheckActivity extends BaseToolbarActivity {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.final_score)
    TextView finalScore;
    @Bind(R.id.level)
    TextView level;
    @Bind(R.id.grid)
    TextView grid;
    @Bind(R.id.type)
    TextView type;
    @Bind(R.id.industrial)
    TextView industrial;
    @Bind(R.id.legal_person)
    TextView legalPerson;
    @Bind(R.id.legal_phone)
    TextView legalPhone;
    @Bind(R.id.principal)
    TextView principal;
    @Bind(R.id.principal_phone)
    TextView principalPhone;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.self_num)
    TextView selfNum;
    @Bind(R.id.self_risk_num)
    TextView selfRiskNum;
    @Bind(R.id.self_rectify)
    TextView selfRectify;
    @Bind(R.id.parent_layout)
    View parentLayout;
    /**
     * Filled from the Intent in applyConfig; it stays 0 when the extra is missing, because the
     * field's initial value is passed as the default.
     */
    private long companyId;
    private int status;
    /**
     * Supplies the domain and grid id for the request; createBodyParams calls its getters
     * directly, so callers of start are expected to pass a non-null value.
     */
    private DomainFromGrid domainFromGrid;

    public static void start(Activity activity, long companyId, int status, String message, DomainFromGrid domainFromGrid) {
        Intent intent = new Intent(activity, CompanySelfNotRiskOrNoCheckActivity.class);
        intent.putExtra("title", message);
        intent.putExtra("company_id", companyId);
        intent.putExtra("status", status);
        intent.putExtra("domainFromGrid", domainFromGrid);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_company_self_or_not_show);

        // applyConfig has to run before createBodyParams, because companyId and domainFromGrid are
        // only assigned there.
        applyConfig();

        createBodyParams();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));

        companyId = getIntent().getLongExtra("company_id", companyId);
        status = getIntent().getIntExtra("status", 0);
        domainFromGrid = getIntent().getParcelableExtra("domainFromGrid");

    }

    private void createBodyParams() {
        DataRequest request = new DataRequest(this);
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", companyId);
        params.put("domain", domainFromGrid.getApi());
        params.put("grid_id", domainFromGrid.getGridID());
        request.load(params, new OrganSelfTask(this));
        request.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                // The task is expected to put an OrganSelf under "result"; the cast throws
                // ClassCastException if another type is stored there.
                OrganSelf organSelf = (OrganSelf) result.get("result");
                showCompany(organSelf);
            }

            @Override
            public void onFailure(Map<String, Object> map) {

            }
        });
    }

    private void showCompany(OrganSelf self) {
        // The content layout is made visible only here, so it keeps its layout-defined visibility
        // until a successful response arrives.
        parentLayout.setVisibility(View.VISIBLE);
        title.setText(nullToEmpty(self.getCompany_name()));
        grid.setText(getFormattedOrEmpty(R.string.grid, self.getGrid_name()));
        type.setText(getFormattedOrEmpty(R.string.type, self.getType_name()));
        // The industrial line shows the company's registration number.
        industrial.setText(getFormattedOrEmpty(R.string.industrial, self.getRegister_num()));
        legalPhone.setText(getFormattedOrEmpty(R.string.legal_phone, self.getLegal_phone()));
        legalPerson.setText(getFormattedOrEmpty(R.string.legal_person, self.getLegal_person()));
        address.setText(nullToEmpty(self.getAddress()));
    }

    /**
     * Passes an empty string instead of null as the format argument, because string formatting
     * would print a null argument as the text null.
     */
    private String getFormattedOrEmpty(@StringRes int id, String value) {
        return getString(id, value == null ?"":value);
    }

    private String nullToEmpty(String value) {
        return value == null ? "":value;
    }

}
