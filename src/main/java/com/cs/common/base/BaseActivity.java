/*
 * Base activity that wires view binding, a per-activity event helper and a loading dialog into the
 * activity lifecycle. onCreate creates the event helper, and each setContentView overload binds
 * ButterKnife once the content exists. onDestroy unbinds and unsubscribes before the platform
 * teardown. Subclasses opt into result forwarding with setFinishOnResult, which onActivityResult
 * then applies to request code 10000.
 */
package com.cs.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cs.common.event.EventHelper;
import com.cs.common.loading.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {
    protected LoadingDialog loadingDialog;
    public EventHelper eventHelper;
    protected boolean finishOnResult = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("activity", this.getClass().getSimpleName());

        eventHelper = new EventHelper();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Binding runs after super.setContentView so that the annotated views already exist in the
        // hierarchy.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    protected void setFinishOnResult(boolean finishAfterResult) {
        finishOnResult = finishAfterResult;
    }

    @Override
    public void finish() {
        super.finish();
        System.gc();
    }

    @Override
    protected void onDestroy() {
        // Failures in unbinding or unsubscribing are only printed, so super.onDestroy below still
        // runs.
        try {
            ButterKnife.unbind(this);

            if (eventHelper != null) {
                eventHelper.unsubscribeAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    protected void hideKeyboard(TextView view) {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        imm.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any code except RESULT_CANCELED passes, for example RESULT_OK (-1) or a custom code such
        // as 5.
        if (isValidResult(resultCode)) {
            if (finishOnResult) {
                // Only request 10000 is forwarded. The child's result goes back up as RESULT_OK,
                // carrying its Intent when it has extras, and this activity finishes, so a chain
                // of activities started with 10000 closes one after another.
                switch (requestCode) {
                    case 10000:
                        if (data != null && data.getExtras() != null) {
                            setResult(RESULT_OK, data);
                        } else {
                            setResult(RESULT_OK);
                        }

                        this.finish();

                        break;
                }
            }
        }

        // super is called in every case, after any forwarding above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 是否OK了 可以处理了
     */
    public boolean isValidResult(int resultCode) {
        return resultCode != RESULT_CANCELED;
    }

    protected void showLoading(String content) {
        // Each call dismisses any earlier dialog before building a new one and replacing the
        // field.
        hideLoading();
        loadingDialog = new LoadingDialog(this, content);
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
