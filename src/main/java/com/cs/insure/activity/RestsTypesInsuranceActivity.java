/*
 * Lists other-insurance applications in the company list of BaseCompanyActivity and opens one in a
 * dialog. The search box gets a company-name hint and its own no-data text. The list comes from
 * OtherProductSearchRequest with no extra parameters. Tapping a row sends a second request for the
 * full record by its id. Only a non-null result is turned into a text summary and shown in a
 * dialog, so a failed or empty reply leaves the screen unchanged.
 */
package com.cs.insure.activity;

import android.text.SpannableString;
import android.view.View;

import com.cs.android.data.DataProvider;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DateUtils;
import com.cs.common.util.DialogUtils;
import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;
import com.cs.insure.adapter.item.RestsTypeItem;
import com.cs.insure.entity.RestsTypesInsurance;
import com.cs.insure.request.OtherProductSearchRequest;
import com.cs.insure.request.InsuranceTypesRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Applications for other insurance types (险种申投), searchable by company. A tapped application
 * is loaded again and shown with its review record.
 */
public class RestsTypesInsuranceActivity extends BaseCompanyActivity<RestsTypeItem> {

    @Override
    protected void applyConfig() {
        // The base setup runs first, and the hint and no-data text are then set on its searchView.
        super.applyConfig();
        searchView.setHint(getString(R.string.search_company_name_hint));
        searchView.setOnNoDataTxtListener(new SearchView.NoDataTextProvider() {
            @Override
            public SpannableString getNoDataText() {
                return new SpannableString(getString(R.string.error_riskwarning_nodata, "险种申投"));
            }
        });
    }

    @Override
    protected String getToolbarTitle() {
        // The function menu passes its own title.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected DataProvider createAdapter() {
        return new OtherProductSearchRequest(this);
    }

    @Override
    protected Map<String, Object> createSearchParams() {
        // No extra parameters are added to the list request.
        return new HashMap<>();
    }

    @Override
    protected void onItemSelected(RestsTypeItem item) {
        Map<String, Object> params = new HashMap<>();
        // Only the id of the tapped row is sent; the details shown come from the show request, not
        // from the row.
        params.put("id", item.getInsurance().getId());
        DataRequest dataRequest = new DataRequest(this);
        dataRequest.load(params, new InsuranceTypesRequest(this, "/other_product/show"));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                RestsTypesInsurance insurance = (RestsTypesInsurance) data.get("result");
                if (insurance != null) {
                    showDetails(insurance);
                }
            }

            @Override
            public void onFailure(Map<String, Object> data) {
            }
        });
    }

    private void showDetails(RestsTypesInsurance insurance) {
        // Status values map to this array by position, so status 2 reads states[1].
        String[] states = getResources().getStringArray(R.array.rests_types_status);
        StringBuilder text = new StringBuilder();
        text.append("投保企业：").append(insurance.getCompany_name() == null ? "" : insurance.getCompany_name()).append('\n');
        text.append("保单号：").append(insurance.getInsurance_number() == null ? "" : insurance.getInsurance_number()).append('\n');
        // insure_date is in seconds, and 0 or below means the line is left out; for example 1000
        // becomes 1000000 ms before formatting.
        if (insurance.getInsure_date() > 0) {
            text.append("投保日期：").append(DateUtils.formatDate(insurance.getInsure_date() * 1000L)).append('\n');
        }
        text.append("保费：").append(insurance.getInsure_money()).append('\n');
        text.append("申请人：").append(insurance.getApply_user_name() == null ? "" : insurance.getApply_user_name()).append('\n');
        // Status 1 pending, 2 passed, 3 refused.
        int status = insurance.getStatus();
        // A status out of range, such as 0 or any value past the array length, prints nothing
        // after the label.
        text.append("审批状态：").append(status >= 1 && status <= states.length ? states[status - 1] : "");
        List<RestsTypesInsurance.Examine> examines = insurance.getExamine();
        if (examines != null) {
            for (RestsTypesInsurance.Examine examine : examines) {
                // Each review entry adds one line with the reviewer's name and status, followed by
                // its description after a full-width colon when there is one.
                text.append('\n').append(examine.getExam_user_name() == null ? "" : examine.getExam_user_name())
                        .append(" ").append(examine.getStatus() == null ? "" : examine.getStatus());
                if (examine.getDescription() != null) {
                    text.append("：").append(examine.getDescription());
                }
            }
        }
        // The insurance name is the dialog title and the built summary is its body.
        DialogUtils.show(this, insurance.getInsurance_name(), text.toString(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
