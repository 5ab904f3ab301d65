/*
 * Shows one insurance application taken from the "apply" extra and sends an approval or a
 * rejection for it. onCreate runs applyConfig, which picks the application and sets the default
 * result label, and then fillApply, which copies its fields into the views. chooseResult and
 * confirmSubmit share approvalStatus: the dialog sets it, and the submit menu item reads it. The
 * submit path checks the reject remark, asks for confirmation and calls submit. submit posts id,
 * status and remark to /insurance_apply/approval and, on success, posts two events, returns
 * RESULT_OK and closes.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cs.common.base.BaseEditActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DateUtils;
import com.cs.common.util.DialogUtils;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.insure.R;
import com.cs.insure.entity.InsuranceApply;
import com.cs.insure.entity.Organ;
import com.cs.insure.request.InsuranceApplyRequest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Approves or rejects the pending insurance application of a company (status 1 待审批 becomes
 * 3 已通过 or 2 驳回). On success the D1 lists are told through "ACTION_APPROVAL_SUCESS" and
 * "ACTION_APPROVAL_REMOVE".
 */
public class ApprovalActivity extends BaseEditActivity {

    /** Status values of InsuranceApply. */
    private static final int STATUS_PENDING = 1;
    private static final int STATUS_REJECT = 2;
    private static final int STATUS_PASS = 3;

    @Bind(R.id.apply_company)
    TextView applyCompany;
    @Bind(R.id.apply_user)
    TextView applyUser;
    @Bind(R.id.apply_phone)
    TextView applyPhone;
    @Bind(R.id.apply_time)
    TextView applyTime;
    @Bind(R.id.apply_remark)
    TextView applyRemark;
    @Bind(R.id.approval_result)
    TextView approvalResult;
    @Bind(R.id.approval_remark)
    EditText approvalRemark;

    /**
     * Set once in applyConfig. It stays null when the extra has no applications; then fillApply
     * does nothing and confirmSubmit stops with a no_data toast, so submit never reads it as null.
     */
    private InsuranceApply insuranceApply;
    /** STATUS_PASS or STATUS_REJECT; passing is the default. */
    private int approvalStatus = STATUS_PASS;

    /**
     * The bundle must be Parcelable, since applyConfig reads it back with getParcelableExtra under
     * the same "apply" key.
     */
    public static void start(Activity activity, Organ.Apply apply) {
        Intent intent = new Intent(activity, ApprovalActivity.class);
        intent.putExtra("apply", apply);
        // For a result: the detail reloads the company on RESULT_OK (its edit icon, its applications).
        activity.startActivityForResult(intent, 10000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval);
        // applyConfig must come first, because fillApply reads insuranceApply, which is only set
        // there.
        applyConfig();
        fillApply();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getString(R.string.title_approval)));
        Organ.Apply apply = getIntent().getParcelableExtra("apply");
        insuranceApply = findPending(apply);
        // Entry 0 is shown because it matches the default approvalStatus of STATUS_PASS, under the
        // same index-to-status mapping that chooseResult uses.
        approvalResult.setText(getResources().getStringArray(R.array.approval_results)[0]);
    }

    /**
     * The application still waiting for approval; the first one when none is marked pending.
     */
    private InsuranceApply findPending(Organ.Apply apply) {
        // No bundle, or a list that StringUtils.isNotEmpty rejects, gives null. Past this check,
        // list.get(0) below is read without any further guard.
        if (apply == null || !StringUtils.isNotEmpty(apply.getList())) {
            return null;
        }
        List<InsuranceApply> list = apply.getList();
        // Returns the first item whose status is 1: for statuses [3, 1, 1] that is the second
        // item. For [3, 2], with nothing pending, the loop ends and the first item is returned.
        for (InsuranceApply item : list) {
            if (item.getStatus() == STATUS_PENDING) {
                return item;
            }
        }
        return list.get(0);
    }

    private void fillApply() {
        if (insuranceApply == null) {
            return;
        }
        StringUtils.setText(applyCompany, insuranceApply.getEffect_insuce_name());
        StringUtils.setText(applyUser, insuranceApply.getApply_user_name());
        StringUtils.setText(applyPhone, insuranceApply.getApply_phone());
        // An apply_at of 0 leaves the time view as the layout had it. The value is in seconds, and
        // 1000L keeps the multiplication in long arithmetic, so 1500000000 becomes 1500000000000
        // milliseconds instead of overflowing an int.
        if (insuranceApply.getApply_at() != 0) {
            applyTime.setText(DateUtils.formatDateTime(insuranceApply.getApply_at() * 1000L));
        }
        StringUtils.setText(applyRemark, insuranceApply.getApply_remark());
    }

    @OnClick(R.id.approval_result)
    public void chooseResult() {
        // The same array fills both the dialog and the label, so results[position] is exactly the
        // line the user tapped.
        final String[] results = getResources().getStringArray(R.array.approval_results);
        DialogUtils.showListDialog(this, getString(R.string.title_approval_result), Arrays.asList(results),
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // approval_results: 0 通过, 1 驳回
                        approvalStatus = position == 1 ? STATUS_REJECT : STATUS_PASS;
                        approvalResult.setText(results[position]);
                    }
                });
    }

    @Override
    protected String getExitHint() {
        return getString(R.string.hint_exit_edit);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.submit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // super.onOptionsItemSelected runs for every item, submit included, and its result is what
        // this method returns.
        if (item.getItemId() == R.id.submit) {
            confirmSubmit();
        }
        return super.onOptionsItemSelected(item);
    }

    private void confirmSubmit() {
        if (insuranceApply == null) {
            ToastUtil.show(getApplicationContext(), R.string.no_data);
            return;
        }
        // Copied to a final local because the anonymous listener below needs it, and so that
        // submit gets the very value the reject check just tested.
        final int status = approvalStatus;
        // A rejection has to say why.
        if (status == STATUS_REJECT && !StringUtils.isNotEmpty(approvalRemark.getText().toString().trim())) {
            ToastUtil.show(getApplicationContext(), R.string.hint_reject_reason);
            return;
        }
        // The title is empty and only the message varies. Since status is either STATUS_PASS or
        // STATUS_REJECT, any non-pass value shows the reject text.
        DialogUtils.showConfirmDialog(this, "", getString(status == STATUS_PASS
                ? R.string.confirm_approval_pass : R.string.confirm_approval_reject), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(status);
            }
        });
    }

    private void submit(int status) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", insuranceApply.getId());
        params.put("status", status);
        // The trimmed remark is sent for a pass too, possibly as an empty string.
        params.put("approval_remark", approvalRemark.getText().toString().trim());

        DataRequest request = new DataRequest(this);
        request.setRequest(params, new InsuranceApplyRequest(this, "/insurance_apply/approval", true));
        request.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                // The reply may carry the handled record under "result". When it is absent, the
                // local insuranceApply is posted instead, so the remove event always carries an
                // application.
                InsuranceApply handled = (InsuranceApply) result.get("result");
                ToastUtil.show(getApplicationContext(), R.string.submit_success);
                eventHelper.post("ACTION_APPROVAL_SUCESS", true);
                eventHelper.post("ACTION_APPROVAL_REMOVE", handled != null ? handled : insuranceApply);
                // setResult must come before finish, so that the caller's onActivityResult for
                // request 10000 sees RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(Map<String, Object> result) {
                // On failure nothing else changes: the screen stays open with its inputs, so the
                // user can submit again.
                ToastUtil.show(getApplicationContext(), R.string.submit_fail);
            }
        });
    }
}
