/*
 * Shows an existing customer organisation taken from the intent in an edit form and submits the
 * changed values to the server. onCreate fills the form from the Organ, wires voice input into the
 * name field and subscribes to industry-type events. Region, type and address come from other
 * screens through onActivityResult, while the safety standard and the current risks come from
 * server lists shown in dialogs. The IDs that were picked are kept as view tags, and the
 * coordinates and address are kept in fields. Submit runs validateForm, then a confirm dialog,
 * then buildParams, which reads those tags, texts and fields, and then EditOrganRequest; on
 * success it posts ACTION_EDIT_CUSTOMER and closes.
 */
package com.cs.insure.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cs.common.adapter.MultiChoiceAdapter;
import com.cs.common.base.BaseEditActivity;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DensityUtil2;
import com.cs.common.util.DialogUtils;
import com.cs.common.util.PhoneValidator;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.common.util.ViewUtils;
import com.cs.common.view.LineBreakLayout;
import com.cs.insure.R;
import com.cs.insure.adapter.NameValueAdapter;
import com.cs.insure.app.App;
import com.cs.insure.entity.CurrentRiskObj;
import com.cs.insure.entity.Grid;
import com.cs.insure.entity.IndustrySmallType;
import com.cs.insure.entity.NameValueData;
import com.cs.insure.entity.Organ;
import com.cs.insure.entity.action.CustomerAction;
import com.cs.insure.request.ComplianceListRequest;
import com.cs.insure.request.EditOrganRequest;
import com.cs.insure.request.EnterpriseRiskRequest;
import com.cs.insure.request.GridOrganList;
import com.cs.insure.view.dialog.dialogplus.DialogPlus;
import com.cs.insure.view.dialog.dialogplus.ListHolder;
import com.cs.insure.view.dialog.dialogplus.OnItemClickListener;
import com.cs.voice.VoiceInput;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class EditCustomerActivity extends BaseEditActivity implements OnItemClickListener {

    @Bind(R.id.name) EditText name;
    @Bind(R.id.region) TextView region;
    @Bind(R.id.industry_type) TextView type;
    @Bind(R.id.linebreak) LineBreakLayout linebreak;
    @Bind(R.id.safety_stadard) TextView safety_stadard;
    @Bind(R.id.risk) TextView risk;
    @Bind(R.id.contact) EditText contact;
    @Bind(R.id.contact_phone) EditText contactPhone;
    @Bind(R.id.address) TextView addressTxt;
    @Bind(R.id.register_number) EditText registerNum;
    @Bind(R.id.lead_person) EditText lead_person;
    @Bind(R.id.lead_phone) EditText lead_phone;
    @Bind(R.id.safe_person) EditText safe_person;
    @Bind(R.id.safe_phone) EditText safe_phone;
    @Bind(R.id.btn_address) TextView btnAddress;

    /**
     * Read from the "organ" intent extra. fillForm and buildParams dereference it without a check,
     * so the extra has to be present.
     */
    private Organ organ;
    /**
     * Replaced each time the standard dialog opens. onItemClick maps the tapped position back to
     * an item through it.
     */
    private NameValueAdapter standardAdapter;
    /**
     * Null until a type comes back with request code 10012. It is passed to the type chooser as
     * the current selection.
     */
    private IndustrySmallType industryType;
    private VoiceInput voiceInput;
    /**
     * The coordinates stay 0 until an address is chosen. buildParams sends them only when both are
     * non-zero.
     */
    private double longitude;
    private double latitude;
    /**
     * Set only by the address chooser. The address that fillForm shows from the addon is not
     * copied here, so an unchanged address is not sent.
     */
    private String selectedAddress;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initPage, because initPage calls findViewById and fills
        // the form views.
        setContentView(R.layout.activity_edit_company);

        initPage();
        subscribeIndustryType();
    }

    @Override protected String getExitHint() {
        // Gives the remark string when isFormEdited is true and null otherwise.
        return isFormEdited() ? getString(R.string.edit_exit_remark) : null;
    }

    private void initPage() {
        // organ has to be read before fillForm, which dereferences it right away.
        this.organ = getIntent().getParcelableExtra("organ");
        BaseToolbarActivity.ToolbarConfig toolbarConfig = new BaseToolbarActivity.ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            .setTitle(getString(R.string.edit_customer_title));
        setToolbarConfig(toolbarConfig);
        initVoiceInput();
        fillForm();
    }

    /**
     * An empty value keeps the view's hint. Region and type also get their IDs as tags, so
     * validateForm passes without picking them again.
     */
    private void fillForm() {
        // 名称
        fillField(name, organ.getOrganName());
        ViewUtils.moveCursorToEnd(name);
        fillFieldWithTag(region, organ.getGridName(), organ.getGridID());
        // With no addon, only the name and region are filled.
        if (organ.getAddon() != null) {
            Organ.Addon addon = organ.getAddon();
            if (addon.getSafety_compliance_obj() != null) {
                safety_stadard.setText(addon.getSafety_compliance_obj().getName());
                safety_stadard.setTag(addon.getSafety_compliance_obj().getValue());
            }

            // 类型
            fillFieldWithTag(type, addon.getTypeName(), addon.getTypeID());

            // 注册号
            fillField(registerNum, addon.getRegister());

            // 联系人与电话
            fillField(contact, addon.getInsurPerson());
            fillField(contactPhone, addon.getInsurPhone());

            // 法人和电话
            fillField(lead_person, addon.getLegalPerson());
            fillField(lead_phone, addon.getLegalPhone());

            // 安全员和电话
            fillField(safe_person, addon.getSafetyPerson());
            fillField(safe_phone, addon.getSafetyPhone());

            // 地址
            fillField(addressTxt, addon.getAddress());

            // 当前风险
            if (StringUtils.isNotEmpty(addon.getCurrent_risk_obj())) {
                findViewById(R.id.linebreak_layout).setVisibility(View.VISIBLE);
                List<CurrentRiskObj> current_risk_obj = addon.getCurrent_risk_obj();
                List<String> risks = new ArrayList<>();
                for (CurrentRiskObj obj : current_risk_obj) {
                    risks.add(obj.getName());
                }
                linebreak.setLables(risks, false, false);
            }
        }
    }

    public void fillField(TextView view, String value) {
        fillFieldWithTag(view, value, null);
    }

    /**
     * A null or empty value leaves the current text alone. The tag is skipped only for null or "",
     * so a numeric ID such as 0L is still stored, and validateForm later rejects a type tag of 0.
     */
    public void fillFieldWithTag(TextView view, String value, Object tagObj) {
        if (StringUtils.isNotEmpty(value)) view.setText(value);
        if (tagObj != null && !tagObj.equals("")) view.setTag(tagObj);
    }

    /**
     * A tap on mike_f asks for the microphone permission first. Recognised text is added to the
     * end of the name, for example "ab" plus "cd" gives "abcd".
     */
    public void initVoiceInput() {
        this.voiceInput = new VoiceInput(this);
        findViewById(R.id.mike_f).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                requestAudioPermission();
            }
        });

        voiceInput.setListener(new VoiceInput.OnVoiceResultListener() {
            @Override public void onVoiceResult(String text) {
                name.setText(name.getText() + text);
            }
        });
    }

    private void requestAudioPermission() {
        AcpListener listener = new AcpListener() {
            @Override public void onGranted() {
                // Voice input starts only after the permission is granted. A denial is ignored.
                voiceInput.start();
            }

            @Override public void onDenied(List<String> list) {
                // Denied permissions
            }
        };

        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions("android.permission.RECORD_AUDIO").build(), listener);
    }

    @OnClick(R.id.region_layout) public void onChooseRegion() {
        chooseRegion();
    }

    @OnClick(R.id.type_layout) public void onChooseType() {
        // Passes the type chosen earlier on this screen, or null if none has been chosen yet.
        ChooseIndustryTypeActivity.start(EditCustomerActivity.this, industryType);
    }

    @OnClick(R.id.btn_address) public void onChooseAddress() {
        // Passes the last chosen coordinates and address, or 0, 0 and null before any choice.
        ChooseAddressActivity.start(EditCustomerActivity.this, longitude, latitude, selectedAddress);
    }

    /**
     * Fetches the list of compliance standards with no parameters. The list under the "result" key
     * opens the single-choice dialog. On failure nothing is shown.
     */
    @OnClick(R.id.safety_standard_layout) public void onChooseStandard() {
        ComplianceListRequest request = new ComplianceListRequest(this);
        DataRequest requestManager = new DataRequest(this);
        final Map<String, Object> params = new HashMap<>();

        requestManager.start(params, request);
        requestManager.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                List<NameValueData> standards = (List<NameValueData>) result.get("result");
                showStandardDialog(standards);
            }

            @Override
            public void onFailure(Map<String, Object> result) {
            }
        });
    }

    /**
     * Fetches the list of risk options, reads it from the "result" key and opens the
     * multiple-choice dialog. On failure nothing happens.
     */
    @OnClick(R.id.risk_layout) public void onChooseRisk() {
        EnterpriseRiskRequest request = new EnterpriseRiskRequest(this);
        DataRequest requestManager = new DataRequest(this);
        final Map<String, Object> params = new HashMap<>();

        requestManager.start(params, request);
        requestManager.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                List<NameValueData> risks = (List<NameValueData>) result.get("result");
                showRiskDialog(risks);
            }

            @Override
            public void onFailure(Map<String, Object> result) {
            }
        });
    }

    /**
     * Builds a fresh adapter every time and keeps it in the field for onItemClick. The dialog has
     * 40dp margins, 20dp padding, no animations and a hint header above the list.
     */
    private void showStandardDialog(List<NameValueData> standards) {
        int dp40 = DensityUtil2.dp2px(this, 40);
        int dp20 = DensityUtil2.dp2px(this, 20);
        standardAdapter = new NameValueAdapter(this);
        standardAdapter.setData(standards);
        View header = createHintView();

        DialogPlus dialog = new DialogPlus.DialogPlusBuilder(this).setContentHolder(new ListHolder()).setHeader(header)
            .setMargin(dp40, dp40, dp40, dp40).setAdapter(standardAdapter)
            .setGravity(DialogPlus.Gravity.CENTER)
            .setCancelable(true)
            .setInAnimation(0)
            .setOutAnimation(0)
            .setPadding(dp20, dp20, dp20, dp20)
            .setOnItemClickListener(this)
            .create();
        dialog.getHolderView().setBackgroundResource(R.drawable.material_card);

        dialog.show();
    }

    @NonNull
    private TextView createHintView() {
        // This header takes position 0 in the dialog's list, which is why onItemClick subtracts
        // one from the position.
        TextView view = new TextView(this);
        view.setTextColor(ContextCompat.getColor(this, R.color.black_de));
        view.setTextSize(20);
        view.setPadding(0, 0, 0, DensityUtil2.dp2px(EditCustomerActivity.this, 10));
        view.setText("请选择");
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
        // The header shifts positions by one, so tapping the first standard gives position 1 and
        // maps to item 0. The value goes into the tag that buildParams sends as safetyCompliance.
        NameValueData model = standardAdapter.getItem(position - 1);
        safety_stadard.setText(model.getName());
        safety_stadard.setTag(model.getValue());
        dialog.dismiss();
    }

    /**
     * Every option starts unchecked, whatever was chosen before. The last option in the server
     * list is treated as exclusive of all the others.
     */
    private void showRiskDialog(final List<NameValueData> risks) {
        List<MultiChoiceAdapter.Item> list = new ArrayList<>();
        for (NameValueData model : risks) list.add(new MultiChoiceAdapter.Item(model.getName(), model.getValue(), false));

        DialogUtils.showMultiChoice(this, list, new MultiChoiceAdapter.OnConfirmListener() {
            @Override public void onConfirm(List<MultiChoiceAdapter.Item> list) {
                List<String> mlist = new ArrayList<>();
                // The risk tag is encoded by how many options were confirmed. With one option the
                // tag is that option's value, with several it is the sum of their values, and with
                // none it is null.
                if (list.size() > 0) {
                    if (list.size() == 1) {
                        // 如果选择的只有一项
                        MultiChoiceAdapter.Item item = list.get(0);
                        // The values have to be Integers, because buildParams later casts this tag
                        // to int.
                        int value = (Integer) item.getValue();
                        // If the one confirmed option is the last one in the list, the label row
                        // is hidden and not refilled. Its value is still stored as the tag.
                        if (value == risks.get(risks.size() - 1).getValue()) {
                            // 如果选择的是最后一项：隐藏已选选项布局
                            findViewById(R.id.linebreak_layout).setVisibility(View.GONE);
                        } else {
                            // 否则显示已选选项布局，并填入数据
                            findViewById(R.id.linebreak_layout).setVisibility(View.VISIBLE);
                            mlist.add(item.getName());
                            linebreak.removeAllViews();
                            linebreak.setLables(mlist, false, false);
                        }
                        risk.setTag(value);
                    } else {
                        // 如果选择的多项
                        findViewById(R.id.linebreak_layout).setVisibility(View.VISIBLE);
                        // For example, confirming options with values 1 and 4 stores 5 as the tag
                        // and shows two labels.
                        int sum = 0;
                        for (MultiChoiceAdapter.Item item : list) {
                            sum += (Integer) item.getValue();
                            mlist.add(item.getName());
                        }
                        // 刷新 已选选项 布局
                        linebreak.removeAllViews();
                        linebreak.setLables(mlist, false, false);
                        risk.setTag(sum);
                    }
                } else {
                    // 未选选项，隐藏 已选选项 布局
                    findViewById(R.id.linebreak_layout).setVisibility(View.GONE);
                    // With a null tag, buildParams leaves out currentRisk.
                    risk.setTag(null);
                }
            }
        }, new MultiChoiceAdapter.OnItemClickListener() {
            // Checking the last option unchecks every other option, and checking any other option
            // unchecks the last one. Unchecking an option changes nothing else.
            @Override public void onItemClick(MultiChoiceAdapter adapter, View view, int position) {
                // 最后一项与其余选项互斥
                MultiChoiceAdapter.Item item = adapter.getItem(position);
                int size = adapter.getData().size();
                if (position == adapter.getData().size() - 1) {
                    if (item.isChecked()) {
                        for (int i = 0; i < size; i++) {
                            if (i != size - 1) {
                                adapter.getItem(i).setChecked(false);
                            }
                        }
                    }
                } else {
                    if (item.isChecked()) {
                        adapter.getItem(size - 1).setChecked(false);
                    }
                }
                // Redraws the list so that the check marks changed in code appear.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.submit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.submit) {
            // The click is still passed on to super after the submit flow starts.
            confirmSubmit();
        }
        return super.onOptionsItemSelected(item);
    }

    private void confirmSubmit() {
        // The confirm dialog appears only when validation passes. submitEdit runs only when the
        // user confirms.
        if (validateForm()) {
            DialogUtils.showConfirm(this, "", "确定提交？", new View.OnClickListener() {
                @Override public void onClick(View v) {
                    submitEdit();
                }
            });
        }
    }

    private void submitEdit() {
        Map<String, Object> params = buildParams();
        DataRequest requestManager = new DataRequest(EditCustomerActivity.this);
        // Sends the map from buildParams. On success it shows a toast, posts the updated Organ
        // from "result" inside a CustomerAction with 0 under ACTION_EDIT_CUSTOMER, and closes. On
        // failure the screen stays open with no message from this code.
        requestManager.start(params, new EditOrganRequest(EditCustomerActivity.this));
        requestManager.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                ToastUtil.show(getApplicationContext(), "编辑成功！");

                Organ organ = (Organ) result.get("result");
                eventHelper.post("ACTION_EDIT_CUSTOMER", new CustomerAction(0, organ));
                finish();
            }

            @Override
            public void onFailure(Map<String, Object> result) {
            }
        });
    }

    private Map<String, Object> buildParams() {
        // Calling toString on a view's text never gives null, so every text field is sent, and an
        // empty field is sent as "".
        Map<String, Object> params = new HashMap<>();

        params.put("organID", this.organ.getOrganID());
        params.put("organName", name.getText().toString());
        // 区域及类型
        if (region.getTag() != null) params.put("gridID", (long) region.getTag());
        if (type.getTag() != null) params.put("typeID", (long) type.getTag());

        // 联系人与电话
        if (contact.getText().toString() != null) params.put("insurPerson", contact.getText().toString());
        if (contactPhone.getText().toString() != null) params.put("insurPhone", contactPhone.getText().toString());

        // 法人和安全员信息
        if (lead_person.getText().toString() != null) params.put("legalPerson", lead_person.getText().toString());
        if (lead_phone.getText().toString() != null) params.put("legalPhone", lead_phone.getText().toString());
        if (safe_person.getText().toString() != null) params.put("safetyPerson", safe_person.getText().toString());
        if (safe_phone.getText().toString() != null) params.put("safetyPhone", safe_phone.getText().toString());

        // 安全标准
        if (safety_stadard.getTag() != null) params.put("safetyCompliance", (int) safety_stadard.getTag());

        // 当前风险
        if (risk.getTag() != null) params.put("currentRisk", (int) risk.getTag());

        // 注册号
        if (registerNum.getText().toString() != null) params.put("register", registerNum.getText().toString());

        // 地址
        if (longitude != 0 && latitude != 0) {
            params.put("lng", longitude);
            params.put("lat", latitude);
        }
        if (selectedAddress != null) params.put("address", selectedAddress);

        return params;
    }

    // 表单中是否已有填写内容
    private boolean isFormEdited() {
        // The result is true when any of the listed fields has text or there is at least one risk
        // label. If all of them are empty, the result depends only on the address. For example,
        // only an address gives true, and nothing at all gives false. A prefilled customer usually
        // gives true.
        return !StringUtils.isNotEmpty(name.getText().toString())
            && !StringUtils.isNotEmpty(region.getText().toString())
            && !StringUtils.isNotEmpty(type.getText().toString())
            && !StringUtils.isNotEmpty(contact.getText().toString())
            && !StringUtils.isNotEmpty(contactPhone.getText().toString())
            && !StringUtils.isNotEmpty(registerNum.getText().toString())
            && !StringUtils.isNotEmpty(lead_person.getText().toString())
            && !StringUtils.isNotEmpty(lead_phone.getText().toString())
            && !StringUtils.isNotEmpty(safe_person.getText().toString())
            && !StringUtils.isNotEmpty(safe_phone.getText().toString())
            && !StringUtils.isNotEmpty(safety_stadard.getText().toString())
            && linebreak.getChildCount() <= 0
            ? StringUtils.isNotEmpty(addressTxt.getText().toString())
            : true;
    }

    /**
     * Checks the fields in order and stops at the first failure, showing the field's hint or a
     * message as a toast. The name is required and at most 50 characters, the region and a
     * non-zero type are required, the contact is required and at most 10 characters, the contact
     * phone is required and valid, and the safety phone is valid if given. The other fields are
     * not checked.
     */
    private boolean validateForm() {
        boolean validate;

        // 名称
        if (name.getText().toString().equals("")) {
            ToastUtil.show(getApplicationContext(), name.getHint().toString());
            validate = false;
        } else if (name.getText().length() > 50) {
            ToastUtil.show(getApplicationContext(), "请输入50位文字以下的企业名称");
            validate = false;
        }
        // 所属区域
        else if (region.getTag() == null) {
            ToastUtil.show(getApplicationContext(), region.getHint().toString());
            validate = false;
        }
        // 类型
        else if (type.getTag() == null || (Long) type.getTag() == 0) {
            ToastUtil.show(getApplicationContext(), type.getHint().toString());
            validate = false;
        }
        // 联系人姓名
        else if (contact.getText().toString().equals("")) {
            ToastUtil.show(getApplicationContext(), contact.getHint().toString());
            validate = false;
        } else if (contact.getText().length() > 10) {
            ToastUtil.show(getApplicationContext(), "请输入10位文字以下的联系人姓名");
            validate = false;
        }
        // 联系人电话
        else if (contactPhone.getText().toString().equals("")) {
            ToastUtil.show(getApplicationContext(), contactPhone.getHint().toString());
            validate = false;
        }

        //判断联系人电话的格式是否正确
        else if (StringUtils.isNotEmpty(contactPhone.getText().toString())
            && !PhoneValidator.isValid(contactPhone.getText().toString())) {
            ToastUtil.show(getApplicationContext(), "请输入正确格式的手机号");
            contactPhone.requestFocus();
            validate = false;
        }
        //判断安全员电话的格式是否正确
        else if (StringUtils.isNotEmpty(safe_phone.getText().toString())
            && !PhoneValidator.isValid(safe_phone.getText().toString())) {
            ToastUtil.show(getApplicationContext(), "请输入正确格式的手机号");
            safe_phone.requestFocus();
            validate = false;
        } else {
            validate = true;
        }

        return validate;
    }

    /**
     * 选择区域
     */
    private void chooseRegion() {
        // Requests the grid tree for the logged-in account's organ and opens the region chooser
        // with it. The chosen grid comes back under request code 10000.
        GridOrganList gridRequest = new GridOrganList(this);
        DataRequest requestManager = new DataRequest(this);
        Map<String, Object> params = new HashMap<>();
        params.put("organID", App.getInstance().getAccount().getOrganID());
        requestManager.start(params, gridRequest);
        requestManager.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                ArrayList regionTree = (ArrayList) result.get("result");
                ChooseRegionActivity1.start(EditCustomerActivity.this, regionTree);
            }

            @Override
            public void onFailure(Map<String, Object> result) {
            }
        });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 10000 handles the region, 10012 the industry type and 10032 the address.
        if (isValidResult(resultCode)) {
            // Only results that were not cancelled are applied. Unknown request codes are ignored.
            switch (requestCode) {
                case 10000:
                    applyRegionResult(data);
                    break;

                case 10012:
                    // Assumes that data holds the "industryType" extra. The value is kept so the
                    // next time the chooser opens it gets this selection.
                    industryType = data.getParcelableExtra("industryType");
                    type.setText(industryType.getTypeName());
                    type.setTag(industryType.getTypeID());
                    break;

                case 10032:
                    selectedAddress = data.getStringExtra("address");
                    // A missing coordinate reads as 0, which buildParams treats as no coordinates.
                    latitude = data.getDoubleExtra("lat", 0);
                    longitude = data.getDoubleExtra("lng", 0);
                    setAddress(selectedAddress, longitude, latitude);
                    break;
            }
        }

        // super gets every result, whether it was handled here or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 应用区域选择器的返回值
     */
    private void applyRegionResult(Intent data) {
        // Without data or a "grid" extra, the region and its tag stay unchanged.
        if (data != null && data.hasExtra("grid")) {
            Grid gridModel = data.getParcelableExtra("grid");
            if (gridModel != null) {
                region.setText(gridModel.getGridName());
                region.setTag(gridModel.getGridID());
            }
        }
    }

    private void setAddress(String address, double longitude, double latitude) {
        // A null address keeps the shown text, but the coordinates are always replaced.
        if (address != null) addressTxt.setText(address);
        this.longitude = longitude;
        this.latitude = latitude;
    }

    private void subscribeIndustryType() {
        // A second way to set the type. It updates only the shown text and the tag that
        // validateForm and buildParams read.
        eventHelper.subscribe("ACTION_CHOOSE_INDUSTRY_TYPE", new Action1<IndustrySmallType>() {
            @Override public void call(IndustrySmallType selectedIndustryType) {
                type.setText(selectedIndustryType.getTypeName());
                type.setTag(selectedIndustryType.getTypeID());
            }
        });
    }
}
