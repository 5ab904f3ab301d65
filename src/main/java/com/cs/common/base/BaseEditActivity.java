/*
 * Base for editing screens that routes both the hardware back key and the toolbar home button
 * through onNavigateBack, which asks for confirmation using the hint the subclass supplies.
 */
package com.cs.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cs.common.util.DialogUtils;

/**
 * 编辑页面Activity的基类
 */
public abstract class BaseEditActivity extends BaseToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 点后退按钮根据情况确认
        setCloseOnBack(true);
    }

    @Override
    public void onNavigateBack() {
        showExitConfirm(getExitHint());
    }

    /**
     * showExitConfirm
     *
     * @param hint 确认退出的提示语
     */
    private void showExitConfirm(String hint) {
        // A null or empty hint means nothing needs confirming, so the activity closes at once.
        if (TextUtils.isEmpty(hint)) {
            finish();
            return;
        }

        // The dialog gets an empty title, and its click listener finishes the activity.
        DialogUtils.showConfirm(this, "", hint, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 设置退出确认信息
     *
     * @return hint 确认退出的提示语
     */
    protected abstract String getExitHint();
}
