/*
 * Runs the login screen: it checks the typed account and password, sends them to the server, and
 * on success opens the main screen and closes itself. A tap on the login button goes through
 * onClick, then submit, then login. Validation stops at the first failed rule with a toast, and
 * login sends only when the network manager reports a connection. The forgot-password link starts
 * the password flow against the current environment's base URL. When the soft keyboard appears, a
 * handler scrolls the scroll view by the keyboard height after a short delay.
 */
package com.cs.insure.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.cs.common.base.BaseActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.loading.LoadingHandler;
import com.cs.common.util.StringUtils;
import com.cs.common.view.SoftKeyBoardSatusView;
import com.cs.common.view.percent.PercentLinearLayout;
import com.cs.common.view.xview.XImgEditText;
import com.cs.insure.R;
import com.cs.insure.ServerConfig;
import com.cs.insure.app.App;
import com.cs.insure.request.LoginRequest;
import com.cs.password.PasswordLauncher;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, SoftKeyBoardSatusView.SoftKeyBoardListener {
    @Bind(R.id.login_status_view)
    SoftKeyBoardSatusView loginStatusView;
    @Bind(R.id.top_bg)
    PercentLinearLayout topBg;
    @Bind(R.id.username)
    XImgEditText username;
    @Bind(R.id.userpass)
    XImgEditText userpass;
    @Bind(R.id.login_btn)
    Button loginBtn;
    @Bind(R.id.bottom_bg)
    PercentLinearLayout bottomBg;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Loaded in setupViews and attached to the bottom background.
     */
    private Animation loginAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_login);
        setupViews();
    }

    protected void setupViews() {
        // setAnimation only attaches the animation; a freshly loaded one starts when the view is
        // next drawn.
        loginAnimation = AnimationUtils.loadAnimation(this, R.anim.login_animation);
        bottomBg.setAnimation(loginAnimation);
        // Registers this activity for the keyboard shown, hidden and size callbacks below.
        loginStatusView.setSoftKeyBoardListener(this);
    }

    @OnClick({R.id.forget_password, R.id.login_btn})
    @Override
    public void onClick(View view) {
        // Both ids reach here through the generated binder's debounced listeners.
        switch (view.getId()) {
        case R.id.forget_password:
            // Starts the separate password module with this app's toolbar title, back icon and
            // server base URL.
            PasswordLauncher.newBuilder()
                .setToolbarTitle(getString(R.string.forget_password))
                .setToolbarBackIcon(R.drawable.ic_arrow_back_black_24dp)
                .setRequestUrl(ServerConfig.currentEnvironment().serviceBaseUrl())
                .setPassType(2)
                .start(this);
            break;
        case R.id.login_btn:
            submit();
            break;
        default:
            break;
        }
    }

    private void submit() {
        // validate
        String accountNamestr = username.getText().toString().trim();
        String password = userpass.getText().toString().trim();
        // The empty checks come before the rule checks, so an empty field shows its own message
        // instead of the rule message.
        if (accountNamestr.equals("")) {
            Toast.makeText(LoginActivity.this, R.string.name_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // StringUtils.check returns a Boolean or a String. A Boolean from RULE_ACCOUNT or a String from
        // RULE_ILLEGAL_CHARS counts as an invalid account.
        if (StringUtils.check(accountNamestr.trim(), StringUtils.RULE_ACCOUNT) instanceof Boolean
                || StringUtils.check(accountNamestr.trim(), StringUtils.RULE_ILLEGAL_CHARS) instanceof String) {
            Toast.makeText(this, R.string.registUserNameCriterion, Toast.LENGTH_SHORT).show();
            return;
        }

        if (password.equals("")) {
            Toast.makeText(LoginActivity.this, R.string.password_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Same test for the password, with RULE_PASSWORD and RULE_ILLEGAL_CHARS.
        if (StringUtils.check(password.trim(), StringUtils.RULE_PASSWORD) instanceof Boolean
                || StringUtils.check(password, StringUtils.RULE_ILLEGAL_CHARS) instanceof String) {
            Toast.makeText(this, R.string.registPwdCriterion, Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only when all four checks pass.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("account", accountNamestr);
        params.put("password", password);
        login(params);
    }

    private void login(Map<String, Object> params) {
        // Without a connection nothing is sent and only a network error toast appears.
        if (App.getInstance().getNetworkMng().isConnected()) {
            DataRequest dataRequest = new DataRequest(this);
            LoadingHandler.LoadingConfig loadingConfig = new LoadingHandler.LoadingConfig();
            loadingConfig.setShowEmpty(true);
            loadingConfig.setShowError(false);
            dataRequest.prepare(params, new LoginRequest(this));
            dataRequest.execute(new RequestCallback() {
                @Override
                public void onSuccess(Map<String, Object> map) {
                    // Closes the keyboard tied to the account field before leaving the screen.
                    hideKeyboard(username.getEditView());
                    // Tags crash reports with the held account's phone and user id joined by an
                    // underscore; a phone "P" and id 7 give "P_7".
                    CrashReport.setUserId(App.getInstance().getAccount().getPhone() + "_" + App.getInstance().getAccount().getUserID());
                    MainActivity.startMainActivity(LoginActivity.this);
                    // Finishing removes the login screen, so going back from the main screen does
                    // not return here.
                    LoginActivity.this.finish();
                }

                @Override
                public void onFailure(Map<String, Object> map) {
                    String errorMsg;
                    // Uses the server's msg when the failure map carries one; otherwise, including
                    // a null map, it falls back to the generic login failure text.
                    if (map != null && map.containsKey("msg")) {
                        errorMsg = map.get("msg").toString();
                    } else {
                        errorMsg = getString(R.string.login_failure);
                    }
                    Toast.makeText(LoginActivity.this, errorMsg, Toast.LENGTH_SHORT)
                        .show();
                }
            });
        } else {
            Toast.makeText(this, R.string.netWorkError, Toast.LENGTH_SHORT).show();
        }
    }

    // 返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens ClearActivity with FLAG_ACTIVITY_CLEAR_TOP and isFinish 3, then finishes this
        // screen; super still handles the key afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, ClearActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("isFinish", 3);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    ///////////// call back implement
    @Override
    public void onViewSizeChanged(int current_width, int current_hieght, int old_width, int old_height) {

    }

    @Override
    public void onKeyboardShown(int h) {
        loginBtn.getScrollY();
        // The keyboard height travels as msg.obj, boxed to Integer; a height of 600 scrolls the
        // form by 600 px after 100 ms.
        Message msg = new Message();
        msg.what = scrollMsg;
        msg.obj = h;
        handler.sendMessageDelayed(msg, 100);
    }

    @Override
    public void onKeyboardHidden(int h) {
        handler.sendEmptyMessageDelayed(resetMsg, 200);
    }

    /**
     * Message codes shared by the keyboard callbacks and the handler; they must differ for the
     * switch below to tell them apart.
     */
    final int scrollMsg = 0, resetMsg = 1;
    /**
     * Created with the looper of the thread that builds the activity, so the scroll runs on that
     * thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            // super runs first, so a callback set on a message still fires before the switch.
            super.dispatchMessage(msg);
            switch (msg.what) {
            case scrollMsg:
                // The cast relies on onKeyboardShown having stored an Integer in obj.
                int moveY = (Integer) msg.obj;
                scrollView.smoothScrollBy(0, moveY);
                break;
            default:
                break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // isValidResult comes from BaseActivity. Only request code 10000 is acted on, and this
        // screen stays open after it starts the main one.
        if (isValidResult(resultCode)) {
            switch (requestCode) {
            case 10000:
                MainActivity.startMainActivity(LoginActivity.this);
                break;
            default:
                break;
            }
        }
    }
}
