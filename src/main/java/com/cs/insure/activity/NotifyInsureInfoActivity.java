/*
 * Shows and submits policy-issuing form data for one organisation. onCreate reads the Organ extra
 * and loads that company's policies with IssuePolicyListLoader. renderPolicies turns each policy
 * into a title row followed by one form view per item, recording the views in itemViews. The
 * confirm menu action runs getValidationError, which writes the entered values back into the
 * items. Only then does submitTeamData serialise the policies list to JSON and post it with
 * CompanyZipTask; a non-empty URL in the reply is downloaded and opened.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.cs.android.download.FileDownloader;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.DownloadCallback;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.FileOpener;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.insure.R;
import com.cs.insure.entity.InsurePolicy;
import com.cs.insure.entity.Organ;
import com.cs.insure.request.CompanyZipTask;
import com.cs.insure.request.IssuePolicyListLoader;
import com.cs.insure.view.customview.form.AttachmentItem;
import com.cs.insure.view.customview.form.BaseFormItem;
import com.cs.insure.view.customview.form.FormItem;
import com.cs.insure.view.customview.form.InputItem;
import com.cs.insure.view.customview.form.LabelItem;
import com.cs.insure.view.customview.form.PickerItem;
import com.cs.insure.view.customview.form.TitleItem;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotifyInsureInfoActivity extends BaseToolbarActivity {
    private LinearLayout container;
    private Organ organ;
    /**
     * Set from the load callback and serialised on submit, so it carries the values written back
     * during validation.
     */
    private List<InsurePolicy> policies;
    /**
     * Holds one entry per rendered item view, in display order; validation walks this list.
     */
    private ArrayList<FormItem<InsurePolicy.Item>> itemViews = new ArrayList<>();

    public static void start(Activity activity, Organ company) {
        Intent intent = new Intent(activity, NotifyInsureInfoActivity.class);
        intent.putExtra("organ", company);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_insure_info);
        applyConfig();
        createBodyParams();
    }

    private void applyConfig() {
        ToolbarConfig toolbarConfig = new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle("出单信息");
        setToolbarConfig(toolbarConfig);
        // organ has to be read here, before createBodyParams sends its organ id.
        organ = getIntent().getParcelableExtra("organ");
        container = (LinearLayout) findViewById(R.id.container);
        invalidateOptionsMenu();
    }

    private void createBodyParams() {
        IssuePolicyListLoader policyListLoader = new IssuePolicyListLoader(this);
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", organ.getOrganID());
        DataRequest dataRequest = new DataRequest(this);
        dataRequest.load(params, policyListLoader);
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                // The list under result is kept on the activity for the later submit, as well as
                // being rendered now.
                List<InsurePolicy> policies = (List<InsurePolicy>) result.get("result");
                NotifyInsureInfoActivity.this.policies = policies;
                renderPolicies(policies);
            }

            @Override
            public void onFailure(Map<String, Object> result) {

            }
        });
    }

    private void renderPolicies(List<InsurePolicy> policies) {
        // itemViews is reset so its entries match the views about to be added.
        itemViews.clear();
        int c = policies == null ? 0 : policies.size();
        for (int i = 0; i < c; i++) {
            InsurePolicy policy = policies.get(i);
            View headView = new TitleItem(this).createView(policy, container);
            container.addView(headView);

            List<InsurePolicy.Item> items = policy.getItem();
            int ic = items != null ? items.size() : 0;
            for (int j = 0; j < ic; j++) {
                InsurePolicy.Item item = items.get(j);
                // Items with a null type are skipped here because switching on a null String in
                // createItemView would throw.
                if (item == null || item.getType() == null)
                    continue;
                FormItem<InsurePolicy.Item> itemView = null;
                itemView = createItemView(item.getType());
                if (itemView == null)
                    continue;
                View v = itemView.createView(item, container);
                container.addView(v);
                itemViews.add(itemView);
                // When a policy has two or more items, a separator follows every item, including
                // the last. A single-item policy gets none.
                if (ic > 1) {
                    View line = LayoutInflater.from(this).inflate(R.layout.layout_space_line, container, false);
                    container.addView(line);
                }
            }
        }
    }

    /**
     * Maps the item type to a view. input and textview share InputItem; select, date and datetime
     * share PickerItem. Any other type returns null, and renderPolicies then leaves the item out.
     */
    private FormItem<InsurePolicy.Item> createItemView(String type) {
        BaseFormItem<InsurePolicy.Item> formItem = null;
        switch (type) {
            case "input":
                formItem = new InputItem(this);
                break;
            case "textview":
                formItem = new InputItem(this);
                break;
            case "select":
                formItem = new PickerItem(this);
                break;
            case "date":
                formItem = new PickerItem(this);
                break;
            case "datetime":
                formItem = new PickerItem(this);
                break;
            case "attachment":
                formItem = new AttachmentItem(this);
                break;
            case "label":
                formItem = new LabelItem(this);
                break;
        }
        return formItem;
    }

    // Copies each input value into its item; returns a hint for the first empty required item, or null
    private String getValidationError() {
        String validation = null;
        int c = itemViews.size();
        for (int i = 0; i < c; i++) {
            FormItem<InsurePolicy.Item> formItem = itemViews.get(i);
            InsurePolicy.Item item = formItem.getItem();
            item.setVal(formItem.getValue());
            // Only items whose require equals 1 are checked. An empty required input item named X
            // yields the input hint followed by X and stops the loop, so items after it are not
            // copied on that pass.
            if (item.getRequire() == 1) {
                if (formItem.getValue() == null || formItem.getValue().equals("")) {
                    validation = formItem.getHintForType(item.getType()) + item.getName();
                    break;
                }
            }
        }
        return validation;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.confirm_out, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.confirm_out) {
            // With no rendered items the tap does nothing. Submission happens only when validation
            // returns null, which means every item has had its value copied.
            if (itemViews.size() > 0) {
                String errMsg = getValidationError();
                if (errMsg == null) {
                    submitTeamData();
                } else {
                    ToastUtil.show(getApplicationContext(), errMsg);
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void submitTeamData() {
        DataRequest dataRequest = new DataRequest(this);
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", organ.getOrganID());
        // The whole policy list is sent as JSON, including items that were not rendered because
        // their type was unknown.
        params.put("team_data", new Gson().toJson(policies));
        dataRequest.load(params, new CompanyZipTask(this));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                String zip = (String) result.get("result");
                if (StringUtils.isNotEmpty(zip)) {
                    downloadAndOpen(zip);
                }
            }

            @Override
            public void onFailure(Map<String, Object> result) {
                String msg = (String) result.get("msg");
                // An empty or missing msg falls back to a fixed message.
                if (!StringUtils.isNotEmpty(msg)) {
                    msg = "该功能暂未开放！";
                }
                ToastUtil.show(getApplicationContext(), msg);
            }
        });
    }

    private void downloadAndOpen(String url) {
        final FileDownloader downloader = new FileDownloader(this);
        // Any file already at the target path is deleted first, so the file opened afterwards is
        // the one just downloaded.
        final String localPath = downloader.getLocalPath(url);
        File file = new File(localPath);
        if (file.exists()) {
            file.delete();
        }
        showLoading(getString(R.string.down_office_downing));
        downloader.load(url, new DownloadCallback() {
            @Override
            public void onLoadSuccess(String path) {
                ToastUtil.show(getApplicationContext(), R.string.down_office_success);
                hideLoading();
                // The path passed to onLoadSuccess is opened, not localPath.
                FileOpener.open(NotifyInsureInfoActivity.this, new File(path));
            }

            @Override
            public void onLoadFail(String url) {
                hideLoading();
                ToastUtil.show(getApplicationContext(), R.string.down_error);
            }

            @Override
            public void onLoadProgress(int loaded, int total) {
            }
        });
    }
}
