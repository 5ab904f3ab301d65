/*
 * Handler that moves the splash screen on through a chain of messages. Code 1 posts 10, and 10
 * posts the login check, 101, after 2000 ms. The check loads the stored account and posts 102 for
 * the main screen or 100 for login. Both final steps start the next activity and then finish the
 * splash activity.
 */
package com.cs.insure.startup;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cs.common.util.LogUtil;
import com.cs.insure.activity.LoginActivity;
import com.cs.insure.activity.MainActivity;
import com.cs.insure.db.AccountStore;

/**
 * 加载
 *
 */
public class SplashHandler extends Handler {

    // 加载登录界面
    private static final int GOTO_LOGIN = 100;
    // 开始检测登陆
    private static final int LOGIN_STATE_CHECK = 101;
    // 加载主界面
    private static final int GOTO_MAIN_UI = 102;
    // 等待登陆分片1
    private static final int WAIT_FOR_LOGIN_PART1 = 10;
    // 开始登陆流程
    private static final int INIT_AFFER_LOADING = 1;
    private Activity activity;

    public SplashHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case INIT_AFFER_LOADING:// 开始登陆流程
                dispatchStepOne();
                break;
            case WAIT_FOR_LOGIN_PART1://等待
                scheduleLoginCheck();
                break;
            case LOGIN_STATE_CHECK://检测
                checkLoginState();
                break;
            case GOTO_LOGIN://去登陆
                gotoLogin();
                break;
            case GOTO_MAIN_UI://去主界面
                gotoMain();
                break;
            default:
                break;
        }
    }

    private void dispatchStepOne() {
        sendEmptyMessage(WAIT_FOR_LOGIN_PART1);
    }

    private void scheduleLoginCheck() {
        // This is the only timed step; every other step in the chain posts immediately.
        sendEmptyMessageDelayed(LOGIN_STATE_CHECK, 2000);
    }

    private void checkLoginState() {
        AccountStore store = new AccountStore(activity);
        // A non-null result from load routes to the main screen, and null routes to login.
        if (store.load() != null) {
            this.sendEmptyMessage(GOTO_MAIN_UI);
        } else {
            this.sendEmptyMessage(GOTO_LOGIN);
        }
    }

    private synchronized void gotoLogin() {
        LogUtil.log("FlyoxHandler", "完成,进入登陆界面");
        Intent login = new Intent(activity, LoginActivity.class);
        activity.startActivity(login);
        activity.finish();
    }

    private void gotoMain() {
        Intent main = new Intent(activity, MainActivity.class);
        activity.startActivity(main);
        activity.finish();
    }
}
