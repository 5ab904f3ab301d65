/*
 * Shows one service task's details from a JSON string passed in through the fragment arguments.
 * initView parses the string with org.json, and fillViews copies each top-level value into the
 * child of parentLayout whose tag equals the key. The nested expert_sign object is copied the same
 * way into signLayout, and its attachment list goes to gridView through loadAttachments. The same
 * string is then parsed again with Gson to get the task id for scheduleRecordView's progress
 * records.
 */
package com.cs.insure.activity.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseFragment;
import com.cs.common.util.DateUtils;
import com.cs.commonview.form.AbsFormView;
import com.cs.insure.R;
import com.cs.insure.activity.view.ScheduleRecordView;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.entity.ServiceInfo;
import com.cs.insure.entity.TasksDisplay;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceTaskDetailFragment extends BaseFragment {

    @Bind(R.id.sub_sign)
    View subSign;
    @Bind(R.id.sign_layout)
    LinearLayout signLayout;
    @Bind(R.id.parent_layout)
    LinearLayout parentLayout;
    @Bind(R.id.grid_view)
    GridView gridView;
    @Bind(R.id.scheduleRecordView)
    ScheduleRecordView scheduleRecordView;

    private String jsonData;

    ServiceInfo serviceInfo;

    /**
     * Stores the JSON under the "json" argument key, which is the key initView reads back.
     */
    public static ServiceTaskDetailFragment newInstance(String jsonStr) {
        ServiceTaskDetailFragment fragment = new ServiceTaskDetailFragment();

        // 创建bundle，并传入参数
        Bundle bundle = new Bundle();
        bundle.putString("json", jsonStr);

        // 将bundle设置给fragment
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_task_detail;
    }

    @Override
    protected void initView() {

        Bundle arguments = getArguments();
        // The fragment must be built through newInstance; without arguments, getArguments returns
        // null and this line throws.
        jsonData = arguments.getString("json");
        try {
            JSONObject obj = new JSONObject(jsonData);
            fillViews(parentLayout, obj);

            int statue;
            // A missing status counts as unsigned, which hides the sign section below.
            if (obj.has("status")) {
                statue = obj.getInt("status");
            } else {
                statue = TasksDisplay.SIGN_STATUE_UN;
            }
            // signLayout and subSign are always toggled together: hidden for SIGN_STATUE_UN and
            // shown for any other status.
            signLayout.setVisibility(statue==TasksDisplay.SIGN_STATUE_UN ? View.GONE: View.VISIBLE);
            subSign.setVisibility(statue==TasksDisplay.SIGN_STATUE_UN ? View.GONE: View.VISIBLE);
            // isNull is true both for an absent key and for an explicit JSON null, so either case
            // skips the sign fields and the attachments.
            if (!obj.isNull("expert_sign")){
                JSONObject expert_sign = obj.getJSONObject("expert_sign");
                fillViews( signLayout , expert_sign);

                if (!expert_sign.isNull("attachment")){
                    loadAttachments(expert_sign.getString("attachment"));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This Gson parse runs even when the org.json steps above threw, because the exception is
        // only printed.
        serviceInfo = new Gson().fromJson(jsonData, ServiceInfo.class);

        // 查看进度记录
        Map<String, Object> params = new HashMap<>();
        params.put("task_id",serviceInfo.getService_task_id());
        params.put("type", "service_task");

        scheduleRecordView.loadRecords(params);
    }

    /**
     * Matches by tag, not by id: each key of obj is looked up with findViewWithTag under the given
     * parent. Keys with no matching view or with a null value are ignored, and a JSONException on
     * any value stops the remaining keys.
     */
    private void fillViews(View parentLayout, JSONObject obj) throws JSONException {
        if (obj != null) {

            Iterator<String> iterator = obj.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                View view = parentLayout.findViewWithTag(key);
                if (view != null && !obj.isNull(key)) {
                    if (view instanceof AbsFormView) {
                        AbsFormView formView = ((AbsFormView) view);
                        // A form view whose key is "date" reads the value as seconds, multiplied
                        // by 1000 to get milliseconds before formatting (for example, 90 becomes
                        // 90000). A zero time leaves the view unchanged.
                        if ("date".equals(formView.getKey())) {
                            long time = obj.getLong(key);
                            if (time!=0) {
                                formView.setValue(DateUtils.formatDate(time * 1000));
                            }
                        } else {
                            formView.setValue(obj.getString(key));
                        }
                    }
                    // This check is separate from the form-view case, not an else, so any TextView
                    // tagged with the key gets the raw string.
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        textView.setText(obj.getString(key));
                    }
                }
            }
        }
    }

    /**
     * A new adapter is created and attached on each call, replacing any earlier one in gridView.
     */
    private void loadAttachments(String json) {
        Type listType = new TypeToken<List<AttachMent>>() {}.getType();
        List<AttachMent> attachMents = new Gson().fromJson(json, listType);

        AttachmentAdapter2 adapter = new AttachmentAdapter2(getActivity());
        gridView.setAdapter(adapter);
        adapter.setData(attachMents);
        adapter.notifyDataSetChanged();
    }
}
