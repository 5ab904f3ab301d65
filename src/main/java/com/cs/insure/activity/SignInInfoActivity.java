/*
 * Shows the sign-in record of one task. The launching screen puts a task id in the Intent;
 * onCreate reads it, sends one data request keyed by that id, and on success shows the root layout
 * and fills the attachment grid, address and sign-in time. applyConfig must run before
 * createBodyParams because the request reads taskId. A failed request does nothing, so the screen
 * stays as the layout defines it.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.entity.SignInInfo;
import com.cs.insure.request.SignInInfoTask;
import com.cs.insure.view.MyGridView;

import java.util.HashMap;
import java.util.Map;

public class SignInInfoActivity extends BaseToolbarActivity {
    @Bind(R.id.image_grid)
    MyGridView mImage;
    @Bind(R.id.signIn_time)
    TextView mTime;
    @Bind(R.id.signIn_address)
    TextView mAddress;
    @Bind(R.id.activity_sign_in_info)
    LinearLayout mSignIn;

    private AttachmentAdapter2 imageAdapter;

    /**
     * Read from the "tasksId" extra and defaults to 0 when the extra is missing; that 0 is still
     * sent as task_id.
     */
    private long taskId;

    /**
     * Packs the task id under "tasksId" and the title under "title" before starting the screen.
     */
    public static void start(Activity context, long tasks_id, String title) {
        Intent intent = new Intent(context, SignInInfoActivity.class);
        intent.putExtra("tasksId", tasks_id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_info);
        applyConfig();
        createBodyParams();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        taskId = getIntent().getLongExtra("tasksId", 0);
    }

    private void createBodyParams() {
        DataRequest request = new DataRequest(SignInInfoActivity.this);
        Map<String, Object> params = new HashMap<>();
        params.put("task_id", taskId);
        request.load(params, new SignInInfoTask(SignInInfoActivity.this));
        request.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                // The task result is read from the "result" key; a missing or null entry leaves
                // the root visible but with its fields unfilled.
                SignInInfo signInInfo = (SignInInfo) data.get("result");

                // Made visible even when no record came back, so an empty result still shows the
                // layout.
                mSignIn.setVisibility(View.VISIBLE);
                if (signInInfo != null) {
                    showSignInInfo(signInInfo);
                }
            }

            @Override
            public void onFailure(Map<String, Object> data) {

            }
        });

    }

    private void showSignInInfo(SignInInfo signInInfo) {
        // A new adapter is built for each successful result and replaces any earlier one on the
        // grid.
        imageAdapter = new AttachmentAdapter2(this);
        mImage.setAdapter(imageAdapter);
        imageAdapter.setData(signInInfo.getAttachment());

        StringUtils.setText(mAddress, signInInfo.getAddress());
        // sign_at is in seconds; multiplying by 1000L gives milliseconds as a long, e.g.
        // 1500000000 becomes 1500000000000. A value of 0 or less shows the unknown string instead.
        if (signInInfo.getSign_at() > 0) {
            mTime.setText(DateUtils.formatDateTime(signInInfo.getSign_at() * 1000L));
        } else {
            mTime.setText(getString(R.string.unknown));
        }
    }
}
