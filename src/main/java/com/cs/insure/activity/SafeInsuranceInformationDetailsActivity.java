/*
 * Shows one insurance policy's details by fetching it as JSON and copying each value into the view
 * whose tag equals the JSON key. launch passes the policy id and a type; the type picks which
 * endpoint is called, and the id is the only parameter. On success, fillFields walks the object
 * and recurses into the nested applyCompany and addon objects to fill the ll_title section.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.loading.LoadingHandler;
import com.cs.common.util.DateUtils;
import com.cs.commonview.form.AbsFormView;
import com.cs.commonview.form.DetailLineView;
import com.cs.insure.R;
import com.cs.insure.request.StringRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeInsuranceInformationDetailsActivity extends BaseToolbarActivity {
    @Bind(R.id.layout)
    LinearLayout layout;
    @Bind(R.id.ll_title)
    LinearLayout linearLayout;
    @Bind(R.id.company_name)
    DetailLineView company_name;
    private long policyId;
    private int policyType;

    public static void launch(Activity activity, long policyId, int type) {
        Intent intent = new Intent(activity, SafeInsuranceInformationDetailsActivity.class);
        intent.putExtra("id", policyId);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_insurance_details);
        setToolbarConfig(
                new BaseToolbarActivity.ToolbarConfig().
                        setTitle("保单详情")
                        .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        );
        // Missing extras default to 0, so an absent type takes the first branch.
        policyId = getIntent().getLongExtra("id", 0);
        policyType = getIntent().getIntExtra("type", 0);
        if (policyType == 0) {//安责险
            loadDetail("/stm.policy/show");
        } else {//环责险
            loadDetail("/stm.env_policy/show");
        }
    }

    /**
     * Builds the request parameters, which contain only the policy id under "id".
     */
    private Map<String, Object> applyConfig() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", policyId);
        return params;
    }

    private void loadDetail(String api) {
        StringRequest request = new StringRequest(this, api);
        DataRequest dataRequest = new DataRequest(this);
        // The loading handler shows no errors and onFailure does nothing, so layout is made
        // visible only when the request succeeds.
        dataRequest.setConfig(new LoadingHandler.LoadingConfig().setShowError(false));
        dataRequest.setRequest(applyConfig(), request);
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> resObj) {
                layout.setVisibility(View.VISIBLE);
                // The result is turned into a string and parsed again so fillFields can read it as
                // a JSONObject. A parse error is only printed.
                String json = resObj.get("result").toString();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    fillFields(layout, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Map<String, Object> resObj) {

            }
        });
    }

    /**
     * findViewWithTag matches the container itself or any descendant. Keys with no tagged view,
     * keys with null values, and tagged views that are not AbsFormView are all skipped.
     */
    public void fillFields(LinearLayout view, JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            View target = view.findViewWithTag(key);

            if (target != null && !json.isNull(key) && target instanceof AbsFormView) {
                AbsFormView formView = (AbsFormView) target;
                if ("start_date".equals(key) || "done_at".equals(key)) {
                    // Date values are multiplied by 1000 before formatting, so 1600000000 is
                    // passed as 1600000000000.
                    formView.setValue(DateUtils.formatDate(json.getLong(key) * 1000));
                } else if ("company_name".equals(key)) {
                    formView.setValue(json.getString(key));
                    // company_name also fills the separately bound company_name row, so the value
                    // appears in both places.
                    company_name.setValue(json.getString(key));
                } else {
                    formView.setValue(json.getString(key));
                }
            }

            // The tag lookup above has already run for this key. The value is then read as text
            // and parsed again, and its keys are matched only inside linearLayout (ll_title), not
            // the outer layout.
            if ("applyCompany".equals(key)) {
                JSONObject value = new JSONObject(json.getString(key));
                fillFields(linearLayout, value);
            }
            if ("addon".equals(key)) {
                JSONObject value = new JSONObject(json.getString(key));
                fillFields(linearLayout, value);
            }
        }
    }
}
