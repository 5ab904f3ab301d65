package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cs.android.data.DataProvider;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DialogUtils;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.insure.R;
import com.cs.insure.adapter.item.ChooseOrganItem;
import com.cs.insure.app.App;
import com.cs.insure.entity.DataMap;
import com.cs.insure.entity.Forms;
import com.cs.insure.entity.Organ;
import com.cs.insure.entity.Tasks;
import com.cs.insure.entity.action.TasksAction;
import com.cs.insure.request.CreateTaskRequest;
import com.cs.insure.request.GridCompanysRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Picks a customer company (searchable by "q").
 * <p>
 * With a TasksAction type (the risk-survey screen passes {@link TasksAction#TASKS_CREATE_ACTION})
 * it goes on to create a survey task: form (ChooseTaskTypeActivity, may be none), companions
 * (ChooseUserActivity), then /task/create; the new task is posted as "ACTION_CREATE_TASK" with
 * that type. With {@link #MODE_PICK} it only returns the chosen Organ under "organ".
 */
public class ChooseOrganActivity extends BaseCompanyActivity<ChooseOrganItem> {

    public static final int MODE_PICK = -1;

    private static final int REQUEST_FORM = 1009;
    /** Fixed by ChooseUserActivity.start. */
    private static final int REQUEST_USERS = 1010;

    private int type;
    private String title;
    private Organ organ;
    private Forms form;

    /**
     * @param type  the TasksAction type the created task is posted with, or MODE_PICK
     * @param title toolbar title
     */
    public static void start(Activity activity, int type, String title) {
        Intent intent = new Intent(activity, ChooseOrganActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title_text", title);
        activity.startActivity(intent);
    }

    /**
     * Picking only; the Organ comes back under "organ" with RESULT_OK.
     */
    public static void startForResult(Activity activity, String title, int requestCode) {
        Intent intent = new Intent(activity, ChooseOrganActivity.class);
        intent.putExtra("type", MODE_PICK);
        intent.putExtra("title_text", title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which already asks for the title and params.
        type = getIntent().getIntExtra("type", MODE_PICK);
        title = getIntent().getStringExtra("title_text");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void applyConfig() {
        super.applyConfig();
        searchView.setQueryKey("q");
        searchView.setHint(getString(R.string.hint_search_company));
    }

    @Override
    protected String getToolbarTitle() {
        return StringUtils.isNotEmpty(title) ? title : getString(R.string.title_choose_organ);
    }

    @Override
    protected DataProvider createAdapter() {
        // Type 0 of the request builds ChooseOrganItem rows.
        return new GridCompanysRequest(this);
    }

    @Override
    protected Map<String, Object> createSearchParams() {
        return new HashMap<>();
    }

    @Override
    protected void onItemSelected(ChooseOrganItem item) {
        organ = item.getData();
        if (type == MODE_PICK) {
            Intent intent = new Intent();
            intent.putExtra("organ", organ);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        form = null;
        ChooseTaskTypeActivity.start(this, organ, REQUEST_FORM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_FORM:
                // No "checkForms" means the user went on without a form.
                form = data != null ? (Forms) data.getParcelableExtra("checkForms") : null;
                DataMap.getInstance().clear();
                ChooseUserActivity.start(this, App.getInstance().getAccount());
                break;
            case REQUEST_USERS:
                confirmCreate();
                break;
        }
    }

    private void confirmCreate() {
        String message = getString(R.string.confirm_create_task, organ.getOrganName());
        DialogUtils.showConfirmDialog(this, "", message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTask();
            }
        });
    }

    private void createTask() {
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", organ.getOrganID());
        params.put("company_name", organ.getOrganName());
        if (form != null) {
            params.put("form_id", form.getFormID());
        }
        // [0] the companions' ids, [1] their names, both comma-joined.
        String[] people = DataMap.getInstance().getMap();
        if (StringUtils.isNotEmpty(people[0])) {
            params.put("people_id", people[0]);
            params.put("people_name", people[1]);
        }

        DataRequest request = new DataRequest(this);
        request.setRequest(params, new CreateTaskRequest(this));
        request.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                Tasks tasks = (Tasks) result.get("result");
                DataMap.getInstance().clear();
                ToastUtil.show(getApplicationContext(), R.string.create_success);
                eventHelper.post("ACTION_CREATE_TASK", new TasksAction(type, tasks));
                finish();
            }

            @Override
            public void onFailure(Map<String, Object> result) {
                ToastUtil.show(getApplicationContext(), R.string.create_fail);
            }
        });
    }
}
