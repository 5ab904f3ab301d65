/*
 * Shows a scoring screen where each row of a fixed layout holds a seek bar, keeps a running
 * average of the bars, and submits that score together with the form answers passed in by launch.
 * onCreate reads the task and forms from the intent, wires the rows, then starts a location
 * request that keeps the latest fix in a field. A submit click asks for confirmation.
 * buildSubmitParams then gathers the task ids, the answers JSON, the per-row score JSON, the
 * average and any location. On success the activity reports RESULT_OK and closes.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DialogUtils;
import com.cs.common.util.ToastUtil;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.entity.FormItems;
import com.cs.insure.entity.Tasks;
import com.cs.insure.entity.action.TasksAction;
import com.cs.insure.request.FillTabulationRequest;
import com.cs.map.LocationHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormScoreActivity extends BaseToolbarActivity implements View.OnClickListener {

    @Bind(R.id.tv_score_total)
    TextView tv_score_total;
    @Bind(R.id.tv_scoring_rules)
    TextView tv_scoring_rules;
    @Bind(R.id.submit_btn)
    Button submit_btn;
    @Bind(R.id.score_layout)
    LinearLayout scoreLayout;
    private List<FormItems> forms;
    private Tasks task;
    /**
     * Latest fix from the location helper. It stays null until the first callback, and while it is
     * null the submission leaves out coordinates and address.
     */
    private AMapLocation location;

    /**
     * Starts this screen for a result with request code 10000, so the caller sees RESULT_OK after
     * a successful submit.
     */
    public static void launch(Activity context, ArrayList<FormItems> forms, Tasks task, String title) {
        Intent intent = new Intent(context, FormScoreActivity.class);
        intent.putExtra("title", title);
        intent.putParcelableArrayListExtra("forms", forms);
        intent.putExtra("tasks", task);
        context.startActivityForResult(intent, 10000);
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        // applyConfig must run first because it loads task and forms, which submission later
        // reads.
        applyConfig();
        createBodyParams();
        requestLocation();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getString(R.string.score_text)));
        submit_btn.setOnClickListener(this);
        tv_scoring_rules.setOnClickListener(this);
        this.task = getIntent().getParcelableExtra("tasks");
        this.forms = getIntent().getParcelableArrayListExtra("forms");

    }

    private void createBodyParams() {

        int childCount = scoreLayout.getChildCount();
        String[] items = getResources().getStringArray(R.array.score_titles);
        // Row i takes its title from entry i of score_titles, so the array needs at least as many
        // entries as scoreLayout has children. Each bar change updates its own row label and
        // recomputes the total from every bar.
        for (int i = 0; i < childCount; i++) {
            View view = scoreLayout.getChildAt(i);
            TextView title = (TextView) view.findViewById(R.id.title);
            final TextView scoreText = (TextView) view.findViewById(R.id.score);
            SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekbar);
            title.setText(items[i]);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    scoreText.setText("" + progress);
                    tv_score_total.setText(calculateTotalScore());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
        // Sets the total shown before any bar moves, computed from the bars' starting progress.
        tv_score_total.setText(calculateTotalScore());

    }

    /**
     * Sums every row's progress and divides by 6, not by the row count, then formats to one
     * decimal. For example, bars at 80, 90, 70, 60, 100 and 85 sum to 485, which gives 80.833 and
     * the text 80.8.
     */
    private String calculateTotalScore() {
        int total = 0;
        int childCount = scoreLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = scoreLayout.getChildAt(i);
            SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekbar);
            total += seekBar.getProgress();

        }
        DecimalFormat format = new DecimalFormat("0.0");
        float v = total / (float) 6;
        return format.format(v);
    }

    /**
     * Each successful fix overwrites the location field. A failed request leaves the previous
     * value in place, which may still be null.
     */
    private void requestLocation() {
        LocationHelper locationHelper = new LocationHelper(this);
        locationHelper.start();
        locationHelper.setCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                FormScoreActivity.this.location = location;
            }

            @Override
            public void onLocationFailed() {

            }
        });
    }

    @Override
    @OnClick({R.id.submit_btn, R.id.tv_scoring_rules})
    public void onClick(View v) {
        // Dispatches by view id: submit goes through confirmation, and the rules text opens
        // ScoringRulesActivity.
        switch (v.getId()) {
            case R.id.submit_btn:
                confirmSubmit();
                break;
            case R.id.tv_scoring_rules:
                ScoringRulesActivity.start(this, "");
                break;
        }
    }


    /**
     * The task is sent only when the user confirms in the dialog.
     */
    private void confirmSubmit() {
        DialogUtils.showConfirmDialog(this, "", getString(R.string.dialog_submit_task), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitTask();
            }
        });

    }

    /**
     * On success the returned task is posted as a TasksAction with code 2 under
     * ACTION_CREATE_TASK, the result is set to RESULT_OK and the screen finishes. The success
     * toast uses the application context. Failures are ignored, so the screen stays open.
     */
    private void submitTask() {
        DataRequest request = new DataRequest(this);
        request.execute(buildSubmitParams(), new FillTabulationRequest(this));
        request.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> results) {
                Tasks task = (Tasks) results.get("result");
                eventHelper.post("ACTION_CREATE_TASK", new TasksAction(2, task));
                setResult(RESULT_OK);
                finish();
                ToastUtil.showToast(getApplicationContext(), getString(R.string.submit_success));
            }

            @Override
            public void onFailure(Map<String, Object> results) {

            }
        });
    }

    private Map<String, Object> buildSubmitParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", task.getCompany_id());
        params.put("task_id", task.getTask_id());
        // submit_task_type is fixed at 3 for this screen.
        params.put("submit_task_type", 3);
        params.put("q_a", buildQuestionAnswers());
        params.put("score_record", buildScoreRecord());
        //总分数
        params.put("final_score", calculateTotalScore());

        if (location != null) {
            params.put("lat", location.getLatitude());
            params.put("long", location.getLongitude());
            if (location.getAddress() != null) {
                params.put("address", location.getAddress());
            }
        }

        //备注
        if (StringUtils.isNotEmpty(task.getLocalEdit().getRemark())) {
            params.put("remark", task.getLocalEdit().getRemark());
        }

        return params;
    }

    /**
     * Builds a JSON array string with one object per form, in list order. A form whose object
     * throws JSONException is skipped rather than failing the whole submission.
     */
    private String buildQuestionAnswers() {
        JSONArray jsonArray = new JSONArray();
        int count = forms.size();
        for (int i = 0; i < count; i++) {
            FormItems form = forms.get(i);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("item_id", form.getItemID());
                jsonObject.put("question", form.getQuestion());
                jsonObject.put("answer", form.getLocalEdit().getAnswer());
                jsonObject.put("description", form.getLocalEdit().getRamark());
                jsonObject.put("tag", form.getTag());
                jsonObject.put("is_rectify", form.getLocalEdit().getIs_rectify());
                jsonObject.put("classify", form.getClassify());
                String attachmentIds = joinAttachmentIds(form.getLocalEdit().getAttachMents());
                // attachment_ids is left out entirely when a form has no attachments.
                if (attachmentIds != null) {
                    jsonObject.put("attachment_ids", attachmentIds);
                }
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.toString();
    }

    /**
     * Pairs each row's title with its bar progress, using the same index rule as createBodyParams.
     * This yields objects such as rule_description with the row title and score 80.
     */
    private String buildScoreRecord() {
        String[] items = getResources().getStringArray(R.array.score_titles);
        int childCount = scoreLayout.getChildCount();
        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < childCount; i++) {
            View view = scoreLayout.getChildAt(i);
            SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekbar);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("rule_description", items[i]);
                jsonObject.put("score", seekBar.getProgress());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonArray.toString();
    }

    /**
     * Joins attachment ids with commas, so ids a and b give a,b. Returns null when the helper
     * reports the list empty, and callers use that null to omit the key.
     */
    private String joinAttachmentIds(List<AttachMent> attachMentList) {
        if (StringUtils.isNotEmpty(attachMentList)) {
            int size = attachMentList.size();
            String[] ids = new String[attachMentList.size()];
            for (int i = 0; i < size; i++) {
                AttachMent attachMent = attachMentList.get(i);
                ids[i] = attachMent.getAttachment_id();
            }
            return StringUtils.join(ids, ",");
        }
        return null;
    }

}
