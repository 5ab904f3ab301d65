/*
 * Shows a company's details for an insurance apply record passed in through the intent, with two
 * collapsible lists and a list of approval records. onCreate reads the record, sets up adapters,
 * then applyConfig requests the company by the record's effect_insuce_id and fills the organ view,
 * the two section counts, the approval rows and the edit icon. The insurance and compensation
 * sections load only on their first tap; later taps just flip visibility and rotate the arrow. The
 * edit icon opens ApprovalActivity, and an OK result coming back reruns applyConfig to refresh
 * everything.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.adapter.decoration.SpacingItemDecoration;
import com.cs.common.adapter.layoutmanager.FullyLinearLayoutManager;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.activity.view.OrganInfoView;
import com.cs.insure.adapter.item.InsuranceApplyItem;
import com.cs.insure.adapter.item.CompensationAccidentItem;
import com.cs.insure.entity.Compensation;
import com.cs.insure.entity.InsuranceApply;
import com.cs.insure.entity.InsureOrgan;
import com.cs.insure.entity.Organ;
import com.cs.insure.request.CompensationSearchRequest;
import com.cs.insure.request.InsuranceCompanyShow;
import com.cs.insure.request.InsuranceInformationList;
import com.cs.insure.view.customview.InsuranceInfoListView;
import com.cs.insure.view.customview.MoreItemView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsuranceApplyDetailsActivity extends BaseToolbarActivity implements View.OnClickListener {
    @Bind(R.id.frame_layout)
    FrameLayout layout;
    @Bind(R.id.item_insurance)
    MoreItemView item_insurace;
    @Bind(R.id.recyclerview_insure)
    InsuranceInfoListView recyclerview_insure;

    @Bind(R.id.item_payfor)
    MoreItemView item_payfor;
    @Bind(R.id.recyclerview_payfor)
    RecyclerView recyclerview_payfor;

    @Bind(R.id.recyclerview_approval)
    RecyclerView recyclerview_approval;
    @Bind(R.id.edit)
    ImageView iv_edit;

    @Bind(R.id.organ_info)
    OrganInfoView organInfoView;


    /**
     * True while the section's list is visible and its arrow is rotated to 90 degrees; only
     * meaningful once the matching unloaded flag is false.
     */
    private boolean insuranceExpanded;
    private boolean payforExpanded;

    // true until the corresponding list has been fetched for the first time
    private boolean insuranceUnloaded;
    private boolean payforUnloaded;


    /**
     * Created once in createBodyParams; the approval adapter is cleared and refilled on each
     * refresh, the payfor adapter is only appended to.
     */
    private ItemAdapter payforAdapter;
    private ItemAdapter approvalAdapter;
    private InsuranceApply insuranceApply;


    /**
     * Latest company data from applyConfig; apply is its approval part and is read again by the
     * edit click, so it is null until the first success.
     */
    private Organ organ;
    private List<InsureOrgan> insureOrgans;
    private Organ.Apply apply;

    /**
     * The record travels as a parcelable extra under "insuranceApply", the key createBodyParams
     * reads back.
     */
    public static void start(Activity context, InsuranceApply apply) {
        Intent intent = new Intent(context, InsuranceApplyDetailsActivity.class);
        intent.putExtra("insuranceApply", apply);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_apply_details);
        // createBodyParams must run before applyConfig, since it sets insuranceApply, whose
        // effect_insuce_id applyConfig sends.
        createBodyParams();
        applyConfig();
        bindListeners();
    }

    private void createBodyParams() {
        insuranceUnloaded = true;
        payforUnloaded = true;
        approvalAdapter=new ItemAdapter(this);
        payforAdapter = new ItemAdapter(this);
        recyclerview_approval.setLayoutManager(new FullyLinearLayoutManager(this));
        recyclerview_approval.setAdapter(approvalAdapter);
        recyclerview_payfor.setLayoutManager(new FullyLinearLayoutManager(this));
        recyclerview_payfor.setAdapter(payforAdapter);
        // Adds a spacing of 3 between compensation rows.
        recyclerview_payfor.addItemDecoration(new SpacingItemDecoration(3));
        if (getIntent().hasExtra("insuranceApply")) {
            insuranceApply = getIntent().getParcelableExtra("insuranceApply");
        }
        setToolbarConfig(new ToolbarConfig().setTitle(getString(R.string.insure_apply_details))
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));

    }

    public void applyConfig() {
        InsuranceCompanyShow request = new InsuranceCompanyShow(this);
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", insuranceApply.getEffect_insuce_id());
        DataRequest dataRequest = new DataRequest(this);
        dataRequest.execute(params, request);
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                // The content frame is made visible only once company data has arrived.
                layout.setVisibility(View.VISIBLE);
                organ = (Organ) data.get("result");
                showOrgan(organ);
                apply = organ.getApply();
                // With no apply part, the approval list and edit icon keep their previous state.
                if (apply != null) {
                    showApprovalItems(apply.getList());
                    // An is_approval of 0 hides the edit icon; any other value shows it. onClick
                    // repeats the same check.
                    if(apply.getIs_approval()==0){
                        iv_edit.setVisibility(View.GONE);
                    }else{
                        iv_edit.setVisibility(View.VISIBLE);
                    }
                }
            }

            // A failed request leaves the screen unchanged.
            @Override
            public void onFailure(Map<String, Object> params) {

            }
        });
    }

    private void bindListeners() {

        item_insurace.setOnClickListener(this);
        item_payfor.setOnClickListener(this);
        iv_edit.setOnClickListener(this);
    }


    public void showOrgan(Organ organ) {
        organInfoView.bindOrgan(organ);

        if (organ.getCompanyInsurance() != null) {
            // Addition runs before the string concatenation, so a numeric more_data_num of 4 shows
            // "5".
            item_insurace.setItemRightText(organ.getCompanyInsurance().getMore_data_num() + 1 + "");

        } else {
            // No company insurance means a count of "0"; the payfor count below follows the same
            // rule.
            item_insurace.setItemRightText("0");
        }
        if (organ.getCompensation() != null) {
            item_payfor.setItemRightText(organ.getCompensation().getMore_data_num() + 1 + "");
        } else {
            item_payfor.setItemRightText("0");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_insurance:
                toggleInsurance();
                break;
            case R.id.item_payfor:
                togglePayfor();

                break;
            case R.id.edit:
                // Edit is ignored until company data with an approval part has loaded, and while
                // is_approval is 0.
                if (apply==null) break;
                if(apply.getIs_approval()==0) break;
                // The result of this screen returns through onActivityResult.
                ApprovalActivity.start(this, apply);
                break;
        }
    }


    /**
     * First tap loads the list, and expanding happens in the load callback; later taps alternate
     * between collapsed and expanded.
     */
    private void toggleInsurance() {
        if (insuranceUnloaded) {
            // insuranceUnloaded clears only on success, so after a failed load the next tap tries
            // to load again.
            loadInsureList();
        } else if (insuranceExpanded) {
            collapseArrow(item_insurace);
            recyclerview_insure.setVisibility(View.GONE);
            insuranceExpanded = false;
        } else {
            expandArrow(item_insurace);
            recyclerview_insure.setVisibility(View.VISIBLE);
            insuranceExpanded = true;
        }
    }


    /**
     * Same three-state toggle as toggleInsurance, for the compensation section.
     */
    private void togglePayfor() {
        if (payforUnloaded) {
            loadPayforList();
        } else if (payforExpanded) {
            collapseArrow(item_payfor);
            recyclerview_payfor.setVisibility(View.GONE);
            payforExpanded = false;
        } else {
            expandArrow(item_payfor);
            recyclerview_payfor.setVisibility(View.VISIBLE);
            payforExpanded = true;
        }
    }

    private void expandArrow(MoreItemView item) {
        // Rotates the right icon to an absolute 90 degrees over 300 ms with deceleration, so
        // repeated calls leave it at the same angle; collapseArrow returns it to 0.
        ViewCompat.animate(item.getItemRightIcon()).rotation(90).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
    }

    private void collapseArrow(MoreItemView item) {
        ViewCompat.animate(item.getItemRightIcon()).rotation(0).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
    }


    private void loadInsureList() {
        DataRequest request = new DataRequest(this);
        Map<String, Object> param = new HashMap<>();
        param.put("company_id", insuranceApply.getEffect_insuce_id());
        // Status is sent as the comma-separated string "1,2", and count caps the list at 300
        // entries.
        param.put("status", "1,2");
        param.put("count", 300);
        request.execute(param, new InsuranceInformationList(this, 1));
        request.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                // Unchecked cast of the result to the list type; the flags are updated only here,
                // after data arrives.
                insureOrgans = (List<InsureOrgan>) data.get("result");
                expandArrow(item_insurace);
                recyclerview_insure.setVisibility(View.VISIBLE);
                insuranceExpanded = true;
                insuranceUnloaded = false;
                showInsureList(insureOrgans);
            }

            @Override
            public void onFailure(Map<String, Object> params) {

            }
        });
    }


    private void loadPayforList() {
        DataRequest request = new DataRequest(this);
        Map<String, Object> param = new HashMap<>();
        param.put("company_id", insuranceApply.getEffect_insuce_id());
        param.put("count", 300);
        // Compensations use status 3 as an integer, unlike the insurance list's string value.
        param.put("status", 3);
        request.execute(param, new CompensationSearchRequest(this, 1));
        request.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                List<Compensation> compensations = (List<Compensation>) data.get("result");
                expandArrow(item_payfor);
                recyclerview_payfor.setVisibility(View.VISIBLE);
                payforExpanded = true;
                payforUnloaded = false;
                showPayforItems(compensations);

            }

            @Override
            public void onFailure(Map<String, Object> params) {

            }
        });


    }


    private void showPayforItems(List<Compensation> list) {
        if (StringUtils.isNotEmpty(list)) {

            // Rows are appended without clearing; this runs only while payforUnloaded is true, so
            // normally once.
            for (Compensation compensation : list) {
                CompensationAccidentItem item = new CompensationAccidentItem(compensation);

                payforAdapter.addItem(item);
            }
            payforAdapter.notifyDataSetChanged();
        }

    }


    private void showInsureList(List<InsureOrgan> list) {
        recyclerview_insure.setList(list);
    }


    private void showApprovalItems(List<InsuranceApply> list) {
        if (StringUtils.isNotEmpty(list)) {
            // Cleared first because applyConfig runs again after an edit, and refilling would
            // otherwise duplicate rows.
            approvalAdapter.clear();
            for (InsuranceApply apply : list) {
                InsuranceApplyItem item = new InsuranceApplyItem(apply);
                approvalAdapter.addItem(item);
            }
            approvalAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with a request code that isValidResult accepts triggers a reload of
        // the company data.
        if(isValidResult(requestCode)&&resultCode==RESULT_OK){
            applyConfig();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
