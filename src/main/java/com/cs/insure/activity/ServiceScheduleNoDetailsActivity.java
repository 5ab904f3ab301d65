/*
 * Shows details for one schedule that has no service. It takes the ServiceSchedule from the intent
 * and sends its id to /service_task/no_service_show. The response's result is parsed as JSON:
 * fillFields puts each value into the view whose tag equals its key. A dispatch_record array, when
 * present, is added to the record view as a section.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DateUtils;
import com.cs.commonview.form.AbsFormView;
import com.cs.insure.R;
import com.cs.insure.activity.view.ScheduleRecordView;
import com.cs.insure.entity.ServiceSchedule;
import com.cs.insure.request.StringRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 无服务详情
 */
public class ServiceScheduleNoDetailsActivity extends BaseToolbarActivity {
    @Bind(R.id.parent_layout)
    LinearLayout parentLayout;
    @Bind(R.id.scheduleRecordView)
    ScheduleRecordView scheduleRecordView;

    /**
     * Set in applyConfig from the intent; createBodyParams reads its id, so applyConfig must run
     * first.
     */
    private ServiceSchedule schedule;

    public static void start(Context context, ServiceSchedule schedule) {
        Intent intent = new Intent(context, ServiceScheduleNoDetailsActivity.class);
        intent.putExtra("serviceSchedule", schedule);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_schedule_no_details);
        applyConfig();
        createBodyParams();
    }
    /**
     * 头部初始化
     */
    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig().setTitle("服务详情").setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        // start stores the schedule under the serviceSchedule key, which this line reads back.
        schedule = (ServiceSchedule) getIntent().getParcelableExtra("serviceSchedule");
    }

    /**
     * 创建 参数 并 显示
     */
    private void createBodyParams() {
        // Kept hidden until a response arrives; fillFields makes it visible again.
        parentLayout.setVisibility(View.GONE);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id",schedule.getId());

        StringRequest request = new StringRequest(this, "/service_task/no_service_show");

            DataRequest dataRequest = new DataRequest(this);
            dataRequest.load(params, request);
            dataRequest.setCallback(new RequestCallback() {
                @Override
                public void onSuccess(Map<String, Object> response) {
                    // The result entry is turned to text and parsed as a JSON object.
                    String data = response.get("result").toString();

                    try {
                        JSONObject dataJson = new JSONObject(data);
                        fillFields(dataJson);
                        // The record section is added only when the key exists and is not JSON
                        // null.
                        if(dataJson.has("dispatch_record") && !dataJson.isNull("dispatch_record")){
                            scheduleRecordView.addRecordSection(dataJson.getJSONArray("dispatch_record"), "运营调度", true);
                        }

                    } catch (JSONException e) {
                        // A parse or type error stops filling at that point; fields already set
                        // stay, and nothing else is shown.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Map<String, Object> response) {}
            });
    }


    private void fillFields(JSONObject data) throws JSONException {
        if (parentLayout != null) {
            parentLayout.setVisibility(View.VISIBLE);
        }
        // Keys with no view tagged by that name are skipped, so extra JSON fields are ignored.
        Iterator<String> it = data.keys();
        while (it.hasNext()) {
            String key = it.next();
            View view = parentLayout.findViewWithTag(key);
            if (view == null) {
                continue;
            }

            if (view instanceof AbsFormView) {
                AbsFormView formView = (AbsFormView) view;

                // Form views keyed date hold seconds, multiplied by 1000 into milliseconds before
                // formatting. A value of 0 leaves the field unchanged.
                if(formView.getKey() != null && "date".equals(formView.getKey())) {
                    long value = data.getLong(key);
                    if(value != 0) {
                        formView.setValue(DateUtils.formatDate(value * 1000));
                    }
                } else {
                    formView.setValue(data.getString(key));
                }
            }
            // Text views get the raw string and phone numbers marked as links.
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setText(data.getString(key));
                textView.setAutoLinkMask(Linkify.PHONE_NUMBERS);
            }
        }

    }
}
