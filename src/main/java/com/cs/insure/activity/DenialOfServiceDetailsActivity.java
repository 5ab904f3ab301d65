/*
 * Shows one abandoned-service record. onCreate binds the views, subscribes to the
 * ACTION_DENIAL_LIST event, reads the id and type extras, loads the record and builds the
 * edit/delete dialog. fillForm writes the raw response JSON into the layout by matching each JSON
 * key to the view tagged with it. The status code it finds sets the operable flag, which
 * onPrepareOptionsMenu applies to the menu that onCreateOptionsMenu inflates only for types 1 and
 * 4. Deleting posts the same event and returns RESULT_OK to the caller, which started this screen
 * with request code 10000.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DateUtils;
import com.cs.common.util.DialogUtils;
import com.cs.common.util.ToastUtil;
import com.cs.commonview.form.AbsFormView;
import com.cs.commonview.form.DetailLineView;
import com.cs.insure.R;
import com.cs.insure.activity.view.ScheduleRecordView;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.entity.DenialServiceDetails;
import com.cs.insure.entity.DenialServiceDetailsEdit;
import com.cs.insure.entity.action.RequestAction;
import com.cs.insure.request.DeleteGupServiceRequest;
import com.cs.insure.request.DenialServiceDetailsRequest;
import com.cs.insure.view.MyGridView;
import com.cs.insure.view.dialog.OperateDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 放弃服务记录详情
 */
public class DenialOfServiceDetailsActivity extends BaseToolbarActivity {

    @Bind(R.id.scheduleRecordView)
    ScheduleRecordView scheduleRecordView;
    @Bind(R.id.parent_details)
    LinearLayout mLayoutDetails;
    @Bind(R.id.dlv_img)
    DetailLineView dlvImage;
    @Bind(R.id.ll_img)
    LinearLayout llImage;
    /**
     * Typed record from the last successful load, passed to the edit screen; it stays null until
     * that load succeeds.
     */
    private DenialServiceDetails details;
    /**
     * Taken from the "id" extra, 0 if absent; it is sent as "id" in both the load and the delete
     * requests.
     */
    private long recordId;
    /**
     * Taken from the "type" extra, 0 if absent; only types 1 and 4 get the operation menu.
     */
    private int operationType;
    private OperateDialog operateDialog;
    private Gson gson = new Gson();
    private AttachmentAdapter2 attachAdapter;
    /**
     * Whether the menu items are shown and clickable; fillForm's status handling sets it, and
     * onPrepareOptionsMenu and onOptionsItemSelected read it.
     */
    private Boolean operable = true;
    /**
     * Indexes 0 and 1 of these items are the two cases handled in initOperateDialog.
     */
    private String[] operateItems = {"编辑","删除"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_denial_details);
        // Binding must come before any use of the @Bind fields, including mLayoutDetails on the
        // next lines.
        ButterKnife.bind(this);
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle("放弃服务详情"));
        // The details stay hidden until a non-null record arrives.
        mLayoutDetails.setVisibility(View.GONE);
        subscribeRefresh();
        // The attachment adapter is created here, before the load, so it exists when fillForm
        // reaches a MyGridView.
        createBodyParams();
        initOperateDialog();
    }

    private void initOperateDialog() {
        operateDialog = new OperateDialog(DenialOfServiceDetailsActivity.this, operateItems);
        operateDialog.setOnOperateListener(new OperateDialog.OnOperateListener() {
            @Override
            public void onOperate(int index) {
                switch (index) {
                    case 0://编辑
                        // The dialog is closed before the edit screen opens.
                        operateDialog.cancel();
                        DenialOfServiceEditActivity.start(DenialOfServiceDetailsActivity.this, details);
                        break;
                    case 1://删除
                        operateDialog.cancel();
                        // Deletion runs only from the confirm button's click listener.
                        DialogUtils.showConfirmDialog(DenialOfServiceDetailsActivity.this,"","确认删除此服务？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteDenial();
                            }
                        });
                        break;
                }
            }
        });
    }

    private void createBodyParams() {
        attachAdapter = new AttachmentAdapter2(this);

        if (getIntent().hasExtra("id")) {
            recordId = getIntent().getLongExtra("id", 0);
        }
        if (getIntent().hasExtra("type")){
            operationType = getIntent().getIntExtra("type",0);
        }

        loadDetails();
    }

    private void loadDetails() {
        DataRequest dataRequest = new DataRequest(this);
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("id", recordId);
        dataRequest.execute(parameters, new DenialServiceDetailsRequest(this));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> responseData) {
                details = (DenialServiceDetails) responseData.get("result");
                // The "json" entry holds the raw response text, which is parsed again so fillForm
                // can walk every key and not just the typed record's fields.
                String json = responseData.get("json").toString();
                if (details != null) {
                    mLayoutDetails.setVisibility(View.VISIBLE);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        fillForm(mLayoutDetails, jsonObject);
                        // The review history is added only when "operate" is present and not JSON
                        // null.
                        if (jsonObject.has("operate") && !jsonObject.isNull("operate")) {
                            scheduleRecordView.addRecordSection(jsonObject.getJSONArray("operate"), "审核记录", false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Map<String, Object> errorData) {

            }
        });
    }

    /**
     * 删除记录
     */
    private void deleteDenial() {
        llImage.setVisibility(View.VISIBLE);
        DataRequest dataRequest = new DataRequest(this);
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("id", recordId);
        dataRequest.execute(parameters, new DeleteGupServiceRequest(this));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> responseData) {
                String ret = responseData.get("ret").toString();
                DenialServiceDetailsEdit details = (DenialServiceDetailsEdit) responseData.get("result");
                // The event and RESULT_OK are sent whatever ret is; only ret "0" shows the toast
                // and closes the screen. subscribeRefresh listens on this same event name.
                eventHelper.post("ACTION_DENIAL_LIST", new RequestAction(1, details, 0));
                setResult(RESULT_OK);
                if ("0".equals(ret)) {
                    ToastUtil.show(getApplicationContext(), "删除成功");
                    finish();
                }
            }

            @Override
            public void onFailure(Map<String, Object> errorData) {

            }
        });
    }


    /**
     * 填充详情表单
     */
    private void fillForm(View root, JSONObject value) throws JSONException {

        if (value != null) {
            Iterator<String> iterator = value.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                View child = root.findViewWithTag(key);
                // Keys with no view tagged with that key, and JSON null values, are skipped.
                if (child != null && !value.isNull(key)) {
                    if (child instanceof AbsFormView) {
                        AbsFormView abs = (AbsFormView) child;
                        // The form view's own key, not the JSON key, chooses the format. Date and
                        // time values are epoch seconds scaled to milliseconds, so 1600000000
                        // becomes 1600000000000. Zero leaves the field unset.
                        if ("date".equals(abs.getKey())) {
                            long dateTime = value.getLong(key);
                            if (dateTime != 0) {
                                abs.setValue(DateUtils.formatDate(dateTime * 1000));
                            }
                        } else if ("time".equals(abs.getKey())) {
                            long dateTime = value.getLong(key);
                            if (dateTime != 0) {
                                abs.setValue(DateUtils.formatTime(dateTime * 1000));
                            }
                        } else {
                            abs.setValue(value.getString(key));
                        }
                    }
                    // These type checks do not exclude each other, so a view matching several
                    // types gets each treatment.
                    if (child instanceof TextView) {
                        TextView textView = (TextView) child;
                        textView.setText(value.getString(key));
                    }
                    if (child instanceof ImageView) {
                        ImageView imageView = (ImageView) child;
                        // Codes 1 to 4 set the badge image, the image section and the operable
                        // flag: 1 and 4 leave the record operable, 2 and 3 do not. Any other code
                        // changes none of them.
                        int state = value.getInt(key);
                        switch (state) {
                            case 1:
                                imageView.setImageResource(R.drawable.ic_denial_dws);
                                setImagesVisible(false);
                                setOperable(true);
                                break;
                            case 2:
                                imageView.setImageResource(R.drawable.ic_denial_dsh);
                                setImagesVisible(true);
                                setOperable(false);
                                break;
                            case 3:
                                imageView.setImageResource(R.drawable.ic_denial_shtg);
                                setImagesVisible(true);
                                setOperable(false);
                                break;
                            case 4:
                                imageView.setImageResource(R.drawable.ic_denial_bbh);
                                setImagesVisible(true);
                                setOperable(true);
                                break;
                        }
                    }
                    if (child instanceof MyGridView) {
                        MyGridView gridView = (MyGridView) child;
                        // The value is itself a JSON string holding a list of AttachMent, decoded
                        // with Gson. All grids share one adapter, so a later grid's items replace
                        // an earlier one's.
                        List<AttachMent> list = gson.fromJson(value.getString(key), new TypeToken<List<AttachMent>>() {
                        }.getType());
                        gridView.setAdapter(attachAdapter);
                        attachAdapter.setItems(list);
                        attachAdapter.notifyDataSetChanged();
                    }
                }

            }
        }

    }

    private void setImagesVisible(Boolean visible) {
        // Shows either the image list or the single image line, never both; hiding the list also
        // sets operable to true.
        if (visible) {
            llImage.setVisibility(View.VISIBLE);
            dlvImage.setVisibility(View.GONE);
        } else {
            llImage.setVisibility(View.GONE);
            dlvImage.setVisibility(View.VISIBLE);
            operable = true;
        }
    }

    /**
     * 设置是否显示编辑按钮
     */
    private void setOperable(Boolean operable) {
        // Only the false case invalidates the menu, so a change back to true takes effect the next
        // time the menu is prepared.
        if (!operable) {
            supportInvalidateOptionsMenu();
        }
        this.operable = operable;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // For any other type no items are inflated, so the operable flag has nothing to show.
        if (this.operationType == 1 || operationType == 4) {
            this.getMenuInflater().inflate(R.menu.operation, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            // Visibility and enabled state both follow operable.
            menu.getItem(i).setVisible(operable);
            menu.getItem(i).setEnabled(operable);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // A menu click is ignored while the record is not operable.
        if (operable) {
            switch (item.getItemId()) {
                case R.id.operation:
                    if (operateDialog != null) {
                        operateDialog.show();
                    }
                    break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public static void start(Activity activity, long id,int type) {
        Intent intent = new Intent(activity, DenialOfServiceDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        // Request code 10000 lets the caller pick out the RESULT_OK set after a delete.
        activity.startActivityForResult(intent, 10000);
    }

    @Override
    public void onNavigateBack() {
        finish();
    }

    private void subscribeRefresh() {
        // Refills the form from the event's denialData JSON with the same steps as loadDetails, so
        // a posted update refreshes this screen without a new request.
        eventHelper.subscribe("ACTION_DENIAL_LIST", new Action1<RequestAction>() {
            @Override
            public void call(RequestAction action) {
                try {
                    JSONObject jsonObject = new JSONObject(action.denialData);
                    fillForm(mLayoutDetails, jsonObject);
                    if (jsonObject.has("operate") && !jsonObject.isNull("operate")) {
                        scheduleRecordView.addRecordSection(jsonObject.getJSONArray("operate"), "审核记录", false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
