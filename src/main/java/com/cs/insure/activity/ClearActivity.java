/*
 * Performs the exit action picked by the "isFinish" int extra. 0 restarts at WelcomeActivity. 2
 * clears the stored session and opens LoginActivity. 3 finishes and ends the process through the
 * handler. 4 drops the token, unbinds push and finishes. Any other value does nothing.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import com.cs.insure.app.App;
import com.cs.insure.db.AccountStore;
import com.cs.push.PushUtils;

public class ClearActivity extends Activity {
    /**
     * what 10 leads to the login screen and what 15 exits; only 15 is sent in this class.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case 10:
                    returnToLogin();
                    break;
                /**exit**/
                case 15:
                    ClearActivity.this.finish();
                    // System.exit ends the whole process, not just this activity.
                    System.exit(0);
                    break;
            }
            super.handleMessage(message);
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        handleExitIntent();
    }

    /**根据不同的退出选项，处理不同的业务逻辑**/
    private void handleExitIntent() {
        // A missing extra defaults to 0, so this activity started with no extras restarts the app.
        int exitMode = getIntent().getIntExtra("isFinish", 0);
        switch (exitMode) {
            /**重启APP**/
            case 0:
                startActivity(new Intent(this, WelcomeActivity.class));
                break;
            case 2://退出
                toLogin();
                break;
            case 3:
                // Queuing the exit lets onCreate return before finish and System.exit run on a
                // later pass of the main loop.
                Message msg = handler.obtainMessage(15);
                handler.sendMessage(msg);
                break;
            case 4://logout
                logout();
                break;
        }
    }

    private void logout() {
        // Only the token is cleared here; unlike clearSession, the stored AccountStore data and
        // the account stay.
        App.getInstance().setToken(null);
        // 注销推送
        PushUtils.unbind(this);
        finish();
    }


    private void returnToLogin() {
        toLogin();
    }

    protected void onDestroy() {
        super.onDestroy();
    }


    private void toLogin() {
        clearSession();
        Intent in = new Intent(this, LoginActivity.class);
        // CLEAR_TOP removes any activities above an existing LoginActivity in the task instead of
        // stacking a new one on top of them.
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(in);
        finish();
    }


    /**
     * Clears the persisted account store, then the in-memory token and account, so nothing from
     * the old session is left before login.
     */
    private void clearSession() {
        App app = App.getInstance();
        new AccountStore(this).clear();
        app.setToken(null);
        app.setAccount(null);
    }
}
