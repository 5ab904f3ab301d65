/*
 * Lets a user set a new password, confirmed by a verify code sent to a phone number. onCreate
 * binds the views and sets up the toolbar, the password-visibility toggles, the phone field and a
 * live character check. It then builds, but does not start, a 90-second resend timer. Tapping
 * get_code requests a code through ForgotPasswordRequest and starts that timer on success. Tapping
 * submit validates the form and calls ResetPasswordRequest; on success it logs in again through
 * LoginRequest with the same phone and password before returning RESULT_OK.
 */
package com.cs.insure.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.loading.LoadingHandler;
import com.cs.common.util.ToastUtil;
import com.cs.common.util.ViewUtils;
import com.cs.insure.R;
import com.cs.insure.app.App;
import com.cs.insure.entity.Account;
import com.cs.insure.request.ForgotPasswordRequest;
import com.cs.insure.request.LoginRequest;
import com.cs.insure.request.ResetPasswordRequest;
import com.cs.insure.utils.ShowOrHidePassWordUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ModifyPasswordActivity extends BaseToolbarActivity {

    @Bind(R.id.new_userpass_u)
    EditText user_new;
    @Bind(R.id.show_pdw1)
    ImageView show_new;
    @Bind(R.id.userpass2_u)
    EditText user_con;
    @Bind(R.id.show_pdw2)
    ImageView show_con;
    @Bind(R.id.verify_code)
    EditText verifyCode;
    @Bind(R.id.get_code)
    Button getCode;
    @Bind(R.id.phone)
    EditText phone;
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind has to follow setContentView, because the views are looked up in the
        // inflated layout. It has to come before applyConfig, which uses the bound fields.
        setContentView(R.layout.activity_modify_passwrod);
        ButterKnife.bind(this);
        applyConfig();
        // This only constructs the timer; it runs once a code has been sent successfully.
        startCountDown(90);
    }

    private void startCountDown(long second) {
        // With second = 90 this counts 90000 ms in 1000 ms ticks. A tick with 89400 ms left shows
        // 89400 / 1000 = 89 on the button.
        countDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCode.setText(getString(R.string.timer_verify_code, millisUntilFinished / 1000));
                // The button is disabled on every tick, so resend can only be tapped after
                // onFinish re-enables it.
                getCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // onFinish is also called directly from onDestroy, so it skips the reset when the
                // button field is null.
                if (getCode != null) {
                    getCode.setText(getString(R.string.resend_verify_code));
                    getCode.setEnabled(true);
                }
            }
        };
    }

    public void applyConfig() {
        ToolbarConfig toolbarConfig = new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setToolbarConfig(toolbarConfig);
        // Each eye icon gets its own touch handler, tied to the password field it controls.
        show_new.setOnTouchListener(new ShowOrHidePassWordUtils(user_new));
        show_con.setOnTouchListener(new ShowOrHidePassWordUtils(user_con));

        Account account = App.getInstance().getAccount();
        // A known phone is filled in and locked, so codes and resets go to the logged-in account.
        // With no account, or no phone on it, the user types the number.
        if (account != null && account.getPhone() != null) {
            phone.setText(account.getPhone());
            phone.setEnabled(false);
            ViewUtils.moveCursorToEnd(phone);
        }

        user_new.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check runs after every edit. "abc-12" passes; "abc 12" fails on the space
                // and shows the enter_num hint. An empty field matches the pattern, so clearing it
                // shows nothing.
                if (!isValidPassword(s.toString())) {
                    ToastUtil.show(getApplicationContext(), R.string.enter_num);
                }
            }
        });
    }


    @OnClick(R.id.get_code)
    public void onClickResend() {
        sendVerifyCode();
    }

    @OnClick(R.id.submit)
    public void onClickSubmit() {
        createBodyParams();
    }

    /**
     * The checks run in order and stop at the first failure: trimmed new-password length 6 to 20,
     * equality with the confirmation, a non-empty code, then a code of exactly 6 characters. For
     * example, a 5-character password stops at the first check even if the two fields differ.
     */
    private void createBodyParams() {
        String verifyCodeTxt = verifyCode.getText().toString().trim();
        String newPassword = user_new.getText().toString().trim();
        String conPassword = user_con.getText().toString().trim();
        if ((newPassword.length() < 6 || newPassword.length() > 20)) {
            ToastUtil.show(getApplicationContext(), R.string.enter_num);
            user_new.requestFocus();
            return;
        }
        if (!newPassword.equals(conPassword)) {
            user_con.requestFocus();
            ToastUtil.show(getApplicationContext(), "两次密码不一致");
        } else if (verifyCodeTxt.equals("")) {
            verifyCode.requestFocus();
            ToastUtil.show(getApplicationContext(), getString(R.string.input_hint_verify));
        } else if (verifyCodeTxt.length() != 6) {
            verifyCode.requestFocus();
            ToastUtil.show(getApplicationContext(), getString(R.string.input_hint_verify_length));
        } else {
            // The confirmation is sent as the password; it equals the new password once the check
            // above has passed.
            Map<String, Object> params = new HashMap<>();
            params.put("account", getPhoneText());
            params.put("password", conPassword);
            params.put("verifyCode", verifyCodeTxt);
            requestPasswordChange(params);
        }
    }

    private String getPhoneText() {
        return phone.getText().toString();
    }

    /**
     * A success reply's msg is passed on to resetPassword. A failure shows the server's msg if one
     * is present, otherwise modify_password_failure.
     */
    private void requestPasswordChange(Map<String, Object> params) {
        DataRequest request = new DataRequest(this);
        request.setLoadingConfig(new LoadingHandler.LoadingConfig().setShowEmpty(true));
        request.load(params, new ResetPasswordRequest(this));
        request.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                resetPassword(result.get("msg").toString());
            }

            @Override
            public void onFailure(Map<String, Object> result) {
                String msg = getString(R.string.modify_password_failure);
                if (result.containsKey("msg")) {
                    msg = result.get("msg").toString();
                }
                ToastUtil.show(getApplicationContext(), msg);
            }
        });
    }

    /**
     * Logs in with the phone and the newly set password. The success toast and RESULT_OK come only
     * after this login succeeds. If the reset works but the login fails, the failure message is
     * shown and the screen stays open.
     */
    private void resetPassword(String message) {
        DataRequest request = new DataRequest(this);
        request.setLoadingConfig(new LoadingHandler.LoadingConfig().setShowEmpty(true));
        LoginRequest loginRequest = new LoginRequest(this);
        Map<String, Object> params = new HashMap<>();
        params.put("account", getPhoneText());
        params.put("password", user_con.getText().toString().trim());
        request.load(params, loginRequest);
        request.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                ToastUtil.show(getApplicationContext(), getString(R.string.modify_password_success));
                // The 1000 ms delay keeps the success toast visible before the screen closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK);
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onFailure(Map<String, Object> result) {
                String msg = getString(R.string.modify_password_failure);
                if (result.containsKey("msg")) {
                    msg = result.get("msg").toString();
                }
                ToastUtil.show(getApplicationContext(), msg);
            }
        });
    }

    private void sendVerifyCode() {
        String phoneTxt = getPhoneText();
        // The phone text is compared without trimming, so a field holding only spaces still sends
        // a request.
        if (phoneTxt.equals("")) {
            ToastUtil.show(getApplicationContext(), getString(R.string.input_hint_phone));
            return;
        }
        DataRequest request = new DataRequest(this);
        request.setLoadingConfig(new LoadingHandler.LoadingConfig().setShowEmpty(true));
        Map<String, Object> params = new HashMap<>();
        params.put("account", getPhoneText());
        request.load(params, new ForgotPasswordRequest(this));
        request.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                // The timer starts only when the server accepts the send; a failed send leaves the
                // button enabled for another try.
                countDownTimer.start();
                ToastUtil.show(getApplicationContext(), result.get("msg").toString());
            }

            @Override
            public void onFailure(Map<String, Object> result) {
            }
        });
    }

    // Only letters, digits and '-' are allowed in a password
    private boolean isValidPassword(String str) {
        // The trailing '-' inside the class is literal, and '*' lets an empty string match.
        String regStr = "[A-Za-z0-9-]*";
        return Pattern.compile(regStr).matcher(str).matches();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onFinish is called by hand to restore the button text and state; cancel then stops any
        // further ticks.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
    }
}
