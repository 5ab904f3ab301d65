/*
 * Shows the welcome layout, resets push registration by unbinding and then binding this context,
 * and hands control to a SplashHandler by sending it an empty message with what value 1.
 */
package com.cs.insure.activity;

import android.os.Bundle;

import com.cs.common.base.BaseActivity;
import com.cs.insure.R;
import com.cs.insure.startup.SplashHandler;
import com.cs.push.PushUtils;

public class WelcomeActivity extends BaseActivity {
    private SplashHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        PushUtils.unbind(this);
        PushUtils.bind(this);
        handler = new SplashHandler(this);
        handler.sendEmptyMessage(1);
    }
}
