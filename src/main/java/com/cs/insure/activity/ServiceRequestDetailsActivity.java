/*
 * Shows one service request and lets its applicant delete it while it is pending. launch packs the
 * request id, its insure status and the applicant id into the intent. onCreate copies them into
 * fields, hides the details block and loads the record; showDetail fills the views once a non-null
 * record arrives. The status and applicant id from the intent, not from the loaded record, decide
 * whether the delete menu appears. Deleting asks for confirmation, sends the request, posts a
 * delete action for the service list, then closes with RESULT_OK.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DateUtils;
import com.cs.common.util.DialogUtils;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.insure.R;
import com.cs.insure.activity.view.ScheduleRecordView;
import com.cs.insure.app.App;
import com.cs.insure.entity.ServiceRequest;
import com.cs.insure.entity.ServiceRequestDetail;
import com.cs.insure.entity.action.RequestAction;
import com.cs.insure.request.DeleteServiceRequest;
import com.cs.insure.request.ServiceRequestDetailTask;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One service application: customer, policy, contact, requested services and the review record.
 * The applicant may delete it while it is still pending (insure status 1).
 */
public class ServiceRequestDetailsActivity extends BaseToolbarActivity {

    @Bind(R.id.parent_details)
    LinearLayout parentDetails;
    @Bind(R.id.company_name)
    TextView companyName;
    @Bind(R.id.insurance_number)
    TextView insuranceNumber;
    @Bind(R.id.type_name)
    TextView typeName;
    @Bind(R.id.com_person)
    TextView comPerson;
    @Bind(R.id.com_phone)
    TextView comPhone;
    @Bind(R.id.remark)
    TextView remark;
    @Bind(R.id.changed_at)
    TextView changedAt;
    @Bind(R.id.services)
    TextView services;
    @Bind(R.id.scheduleRecordView)
    ScheduleRecordView scheduleRecordView;

    /**
     * Read once from the intent in onCreate and sent as the id both when loading and when
     * deleting.
     */
    private long requestId;
    /**
     * Taken from the intent; isDeletable needs it to be 1.
     */
    private int insureStatus;
    /**
     * Compared with the signed-in user's id to decide whether delete is offered.
     */
    private long applyId;

    public static void launch(Activity activity, long id, int insureStatus, long applyId) {
        Intent intent = new Intent(activity, ServiceRequestDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("insure_status", insureStatus);
        intent.putExtra("apply_id", applyId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_request_details);
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getString(R.string.title_service_request_details)));
        // Missing extras default to 0, and an insure status of 0 keeps delete hidden.
        requestId = getIntent().getLongExtra("id", 0);
        insureStatus = getIntent().getIntExtra("insure_status", 0);
        applyId = getIntent().getLongExtra("apply_id", 0);
        // Hidden until the record arrives.
        parentDetails.setVisibility(View.GONE);
        loadDetails();
    }

    private void loadDetails() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", requestId);
        DataRequest dataRequest = new DataRequest(this);
        dataRequest.load(params, new ServiceRequestDetailTask(this));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                ServiceRequestDetail detail = (ServiceRequestDetail) data.get("result");
                if (detail != null) {
                    showDetail(detail);
                }
            }

            @Override
            public void onFailure(Map<String, Object> data) {
            }
        });
    }

    private void showDetail(ServiceRequestDetail detail) {
        parentDetails.setVisibility(View.VISIBLE);
        StringUtils.setText(companyName, detail.getCompany_name());
        StringUtils.setText(insuranceNumber, detail.getInsurance_number());
        StringUtils.setText(typeName, detail.getType_name());
        StringUtils.setText(comPerson, detail.getCom_person());
        StringUtils.setText(comPhone, detail.getCom_phone());
        StringUtils.setText(remark, detail.getRemark());
        // changed_at is in seconds.
        if (detail.getChanged_at() > 0) {
            // For example, 1500000000 seconds becomes 1500000000000 ms; a value of 0 or below
            // leaves the view's text unchanged.
            changedAt.setText(DateUtils.formatDate(detail.getChanged_at() * 1000L));
        }
        // One line per requested service: its name and state.
        StringBuilder builder = new StringBuilder();
        List<ServiceRequestDetail.Service> list = detail.getService();
        if (list != null) {
            for (ServiceRequestDetail.Service service : list) {
                // The newline goes before every entry except the first, so no blank line trails
                // the list.
                if (builder.length() > 0) {
                    builder.append('\n');
                }
                // A service without a type object shows only its state.
                if (service.getService_type_obj() != null) {
                    builder.append(service.getService_type_obj().getServiceName()).append("  ");
                }
                builder.append(service.getStatus_val() == null ? "" : service.getStatus_val());
            }
        }
        services.setText(builder.toString());
        if (detail.getOperate() != null) {
            try {
                // The operate list is turned into JSON with Gson and parsed back into a JSONArray
                // for the record view under the heading passed here; a parse failure only skips
                // this section.
                scheduleRecordView.addRecordSection(new JSONArray(new Gson().toJson(detail.getOperate())), "审核记录", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the applicant, and only while the application is pending.
     */
    private boolean isDeletable() {
        // getAccount() is used directly, so a signed-in account is needed when the menu is built;
        // with an insure status of 2, the delete item never shows, whoever the user is.
        return insureStatus == 1 && applyId == App.getInstance().getAccount().getUserID();
    }

    private void deleteRequest() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", requestId);
        DataRequest dataRequest = new DataRequest(this);
        dataRequest.load(params, new DeleteServiceRequest(this));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                ServiceRequest request = (ServiceRequest) data.get("result");
                // Listeners on ACTION_SERVICE_LIST receive a DELETE action that carries the
                // returned request, which is null if the reply had no result.
                eventHelper.post("ACTION_SERVICE_LIST", new RequestAction(RequestAction.DELETE_ACTION, request));
                ToastUtil.show(getApplicationContext(), "删除成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(Map<String, Object> data) {
                // The failure data may be null; the server's msg is shown when present, otherwise
                // a fixed failure text.
                Object msg = data == null ? null : data.get("msg");
                ToastUtil.show(getApplicationContext(), msg != null ? msg.toString() : "删除失败");
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete item is inflated only when isDeletable holds, so otherwise
        // onOptionsItemSelected never receives R.id.delete.
        if (isDeletable()) {
            getMenuInflater().inflate(R.menu.delete, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            // Deletion starts only from the confirm button of this dialog.
            DialogUtils.showConfirmDialog(this, "", "确认删除此服务申请？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteRequest();
                }
            });
        }
        // Every item, the delete item included, is also passed on to the base class.
        return super.onOptionsItemSelected(item);
    }
}
