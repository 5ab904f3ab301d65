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
import com.cs.common.util.DialogUtils;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.insure.R;
import com.cs.insure.entity.InsureOrgan;
import com.cs.insure.entity.ServiceMainListBean;
import com.cs.insure.entity.ServiceRequest;
import com.cs.insure.entity.action.RequestAction;
import com.cs.insure.request.CreateServiceRequest;
import com.cs.insure.request.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Applies for a risk-control service for an insured enterprise: the service type, a contact and a
 * remark. A created application is posted on ACTION_SERVICE_LIST.
 */
public class EnterpriseServiceCreateActivity extends BaseEditActivity {

    @Bind(R.id.company_name)
    TextView companyName;
    @Bind(R.id.insurance_number)
    TextView insuranceNumber;
    @Bind(R.id.service_type)
    TextView serviceType;
    @Bind(R.id.com_person)
    EditText comPerson;
    @Bind(R.id.com_phone)
    EditText comPhone;
    @Bind(R.id.remark)
    EditText remark;

    private InsureOrgan organ;
    private List<ServiceMainListBean.ServiceTypeObjBean> serviceTypes = new ArrayList<>();
    private ServiceMainListBean.ServiceTypeObjBean selectedType;

    public static void start(Activity activity, InsureOrgan organ) {
        Intent intent = new Intent(activity, EnterpriseServiceCreateActivity.class);
        intent.putExtra("organ", organ);
        activity.startActivity(intent);
    }

    @Override
    protected String getExitHint() {
        return "确认放弃此次服务申请？";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_service_create);
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getString(R.string.title_service_apply)));
        organ = getIntent().getParcelableExtra("organ");
        if (organ != null) {
            companyName.setText(organ.getCompany_name());
            insuranceNumber.setText(organ.getInsurance_number());
        }
        loadServiceTypes();
    }

    /**
     * The service types are the ones the service statistics list.
     */
    private void loadServiceTypes() {
        DataRequest dataRequest = new DataRequest(this);
        dataRequest.load(new HashMap<String, Object>(), new StringRequest(this, "/service_task/statistics_by_type"));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                List<ServiceMainListBean> list = new Gson().fromJson(result.get("result").toString(),
                        new TypeToken<List<ServiceMainListBean>>() {
                        }.getType());
                serviceTypes.clear();
                if (list != null) {
                    for (ServiceMainListBean bean : list) {
                        if (bean.getService_type_obj() != null) {
                            serviceTypes.add(bean.getService_type_obj());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Map<String, Object> result) {
            }
        });
    }

    @OnClick(R.id.service_type)
    public void chooseServiceType() {
        if (serviceTypes.isEmpty()) {
            ToastUtil.show(getApplicationContext(), "暂无可申请的服务");
            return;
        }
        List<String> names = new ArrayList<>();
        for (ServiceMainListBean.ServiceTypeObjBean type : serviceTypes) {
            names.add(type.getServiceName());
        }
        DialogUtils.showListDialog(this, "请选择服务类型", names, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedType = serviceTypes.get(position);
                serviceType.setText(selectedType.getServiceName());
            }
        });
    }

    private void submit() {
        String person = comPerson.getText().toString().trim();
        String phone = comPhone.getText().toString().trim();
        if (selectedType == null) {
            ToastUtil.show(getApplicationContext(), "请选择服务类型");
            return;
        }
        if (!StringUtils.isNotEmpty(person)) {
            ToastUtil.show(getApplicationContext(), "请输入联系人");
            return;
        }
        if (!StringUtils.isNotEmpty(phone)) {
            ToastUtil.show(getApplicationContext(), "请输入联系电话");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", organ.getCompany_id());
        params.put("company_insurance_id", organ.getId());
        params.put("type_id", selectedType.getServiceType());
        params.put("com_person", person);
        params.put("com_phone", phone);
        String text = remark.getText().toString().trim();
        if (StringUtils.isNotEmpty(text)) {
            params.put("remark", text);
        }
        DataRequest dataRequest = new DataRequest(this);
        dataRequest.load(params, new CreateServiceRequest(this));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                ServiceRequest request = (ServiceRequest) result.get("result");
                eventHelper.post("ACTION_SERVICE_LIST", new RequestAction(RequestAction.CREATE_ACTION, request));
                ToastUtil.show(getApplicationContext(), R.string.submit_success);
                finish();
            }

            @Override
            public void onFailure(Map<String, Object> result) {
                Object msg = result == null ? null : result.get("msg");
                ToastUtil.show(getApplicationContext(), msg != null ? msg.toString() : getString(R.string.submit_failure));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.submit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.submit && organ != null) {
            submit();
        }
        return super.onOptionsItemSelected(item);
    }
}
