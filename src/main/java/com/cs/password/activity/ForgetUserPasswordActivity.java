/*
 * Runs a forgotten-password flow: the user enters a phone number, requests a verification code
 * through ForgotPasswordRequest, then submits a new password twice plus the code through
 * ResetPasswordRequest. onCreate binds views and toolbar from the Intent extras, wires the click
 * handler and builds, but does not start, a 90-second countdown. The countdown starts only after a
 * code request succeeds and keeps the get-code button disabled while it runs. A successful reset
 * returns RESULT_OK with a list holding phone and password, two seconds after the success toast.
 */
package com.cs.password.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.library.password.R;
import com.cs.message.AppResources;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.password.listener.PasswordVisibilityListener;
import com.cs.password.request.ForgotPasswordRequest;
import com.cs.password.request.ResetPasswordRequest;
import com.cs.password.xview.XTextInputEditText;
import com.cs.password.xview.XTextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用于统一密码修改页面服务端数据接口：
 * 忘记密码（/base/account/password/forgot）：参数{source,account}
 * 重设密码（/base/account/password/reset）：参数{source,account,password,verifyCode}
 */

public class ForgetUserPasswordActivity extends BaseToolbarActivity implements View.OnClickListener {

    /**
     * Static, so one list is shared across instances; it is rebuilt on each successful reset with
     * the phone at index 0 and the confirmed password at index 1.
     */
    private static ArrayList<String> accounts;
    private TextView getCodeButton;
    private XTextInputEditText phoneInput;
    private XTextInputEditText newPasswordInput;
    private XTextInputEditText verifyCodeInput;
    private XTextInputEditText confirmPasswordInput;
    private XTextInputLayout phoneLayout;
    private XTextInputLayout passwordLayout;
    private XTextInputLayout confirmPasswordLayout;
    private XTextInputLayout verifyCodeLayout;
    private Button submitButton;
    private String toolbarTitle;
    private int toolbarTitleColor;
    private int backIcon;
    private String requestUrl;
    /**
     * Created in onCreate, started only from a successful verification-code reply, and reset and
     * cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass);
        // Must run before bindListeners, which uses the buttons looked up here.
        createBodyParams();
        bindListeners();
        // Only constructs the timer: 90 s total with 1 s ticks.
        startCountDown(90);
    }

    /**
     * Reads the toolbar settings and request URL from the Intent extras, which must be present,
     * and looks up every input, layout and button used later.
     */
    private void createBodyParams() {
        Bundle bundle = getIntent().getExtras();
        toolbarTitle = bundle.getString("extra_toolbar_title");
        toolbarTitleColor = bundle.getInt("extra_toolbar_title_color", android.R.color.white);
        backIcon = bundle.getInt("extra_toolbar_back_icon", R.drawable.ic_arrow_back_white_24dp);
        setToolbarConfig(new ToolbarConfig().setTitle(toolbarTitle).setNavigationIcon(backIcon));

        requestUrl = bundle.getString("extra_request_url");

        phoneInput = (XTextInputEditText) findViewById(AppResources.IdRes.phone);
        newPasswordInput = (XTextInputEditText) findViewById(R.id.new_userpass_u);
        confirmPasswordInput = (XTextInputEditText) findViewById(R.id.userpass2_u);
        verifyCodeInput = (XTextInputEditText) findViewById(R.id.verify_code);
        getCodeButton = (TextView) findViewById(R.id.get_code);
        submitButton = (Button) findViewById(R.id.submit);
        phoneLayout = (XTextInputLayout) findViewById(R.id.phone_layout);
        passwordLayout = (XTextInputLayout) findViewById(R.id.password_layout);
        confirmPasswordLayout = (XTextInputLayout) findViewById(R.id.password_layout_user);
        verifyCodeLayout = (XTextInputLayout) findViewById(R.id.verify_code_layout);
        getCodeButton.setEnabled(true);

        newPasswordInput.setOnImageClickListener(new PasswordVisibilityListener(newPasswordInput));
        confirmPasswordInput.setOnImageClickListener(new PasswordVisibilityListener(confirmPasswordInput));

        // These watchers have empty bodies, so the password fields get no live validation and all
        // checks happen in submit.
        newPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        confirmPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void bindListeners() {
        getCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * With seconds = 90 the timer runs 90000 ms; each tick shows the remaining whole seconds
     * (89999 ms shows 89) and keeps the button disabled, and onFinish restores the resend text and
     * re-enables it.
     */
    private void startCountDown(long seconds) {
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeButton.setText(getString(R.string.timer_verify_code, millisUntilFinished / 1000));
                getCodeButton.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // The null check guards the finish path, which onDestroy also calls directly.
                if (getCodeButton != null) {
                    getCodeButton.setText(getString(R.string.resend_verify_code));
                    getCodeButton.setEnabled(true);
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.get_code) {
            sendVerifyCode();
        } else if (resId == R.id.submit) {
            submit();
        }
    }

    /**
     * Validates in order and stops at the first failure: phone non-blank and at least 11
     * characters; new password non-empty, 6 to 18 characters, only letters, digits and hyphens;
     * confirmation non-empty and equal; verification code non-empty and exactly 6 characters. Each
     * passing step clears its own layout's error. Example: an 11-digit phone, password "abc-12",
     * the same confirmation and code "123456" reach resetPassword.
     */
    private void submit() {
        String phone = phoneInput.getText().toString();
        String verifyCode = verifyCodeInput.getText().toString();
        String password = newPasswordInput.getText().toString();
        String passwordAgain = confirmPasswordInput.getText().toString();
        if (!StringUtils.isNotEmpty(phone.trim())) {
            phoneInput.requestFocus();
            phoneLayout.setError("请输入11位手机号");
            phoneLayout.setErrorEnabled(true);
        } else if (phone.length() < 11) {
            phoneInput.requestFocus();
            phoneLayout.setError("请输入11位手机号");
            phoneLayout.setErrorEnabled(true);
        } else {
            phoneLayout.setErrorEnabled(false);
            if (!StringUtils.isNotEmpty(password)) {
                newPasswordInput.requestFocus();
                passwordLayout.setError("请输入新密码");
                passwordLayout.setErrorEnabled(true);
            } else {
                if (password.length() < 6 || password.length() > 18) {
                    newPasswordInput.requestFocus();
                    passwordLayout.setError(getString(R.string.enter_num));
                    passwordLayout.setErrorEnabled(true);
                } else {
                    if (!isValidPassword(password)) {
                        newPasswordInput.requestFocus();
                        passwordLayout.setError(getString(R.string.enter_num));
                        passwordLayout.setErrorEnabled(true);
                    } else {
                        passwordLayout.setErrorEnabled(false);
                        if (!StringUtils.isNotEmpty(passwordAgain)) {
                            confirmPasswordInput.requestFocus();
                            confirmPasswordLayout.setError("请输入确认新密码");
                            confirmPasswordLayout.setErrorEnabled(true);
                        } else {
                            if (!password.equals(passwordAgain)) {
                                confirmPasswordInput.requestFocus();
                                confirmPasswordLayout.setError("两次密码不一致");
                                confirmPasswordLayout.setErrorEnabled(true);
                            } else {
                                confirmPasswordLayout.setErrorEnabled(false);
                                if (!StringUtils.isNotEmpty(verifyCode)) {
                                    verifyCodeInput.requestFocus();
                                    verifyCodeLayout.setError(getString(R.string.input_hint_verify));
                                    verifyCodeLayout.setErrorEnabled(true);
                                } else {
                                    verifyCodeLayout.setErrorEnabled(false);
                                    if (verifyCode.length() != 6) {
                                        verifyCodeInput.requestFocus();
                                        verifyCodeLayout.setError(getString(R.string.input_hint_verify_length));
                                        verifyCodeLayout.setErrorEnabled(true);
                                    } else {
                                        verifyCodeLayout.setErrorEnabled(false);
                                        Map<String, Object> requestParams = new HashMap<>();
                                        // The account is the untrimmed phone text, while the blank
                                        // check above used the trimmed one.
                                        requestParams.put("account", getPhone());
                                        // passwordAgain equals password at this point, so the two
                                        // values are the same.
                                        requestParams.put("password", passwordAgain);
                                        requestParams.put("verifyCode", verifyCode);
                                        resetPassword(requestParams);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts account, password and code to requestUrl plus the reset path; BaseRequest adds source
     * first.
     */
    private void resetPassword(Map<String, Object> params) {
        final DataRequest request = new DataRequest(this);
        ResetPasswordRequest dataProvider = new ResetPasswordRequest(ForgetUserPasswordActivity.this, requestUrl);
        request.execute(params, dataProvider);
        request.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                ToastUtil.show(getString(R.string.modify_password_success));
                accounts = new ArrayList<String>();
                // Read from the inputs at reply time, so edits made while the request was running
                // end up in the result.
                accounts.add(0, phoneInput.getText().toString());
                accounts.add(1, confirmPasswordInput.getText().toString());
                final Intent intent = new Intent();
                intent.putStringArrayListExtra("account", accounts);
                // Disabling submit stops a second reset from being sent during the two-second
                // delay before finishing.
                submitButton.setEnabled(false);
                // The delay lets the success toast show before the activity closes with RESULT_OK
                // and the account list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }, 2000);
            }

            @Override
            public void onFailure(Map<String, Object> response) {
                // Shows "msg" when present, else the generic failure string; inputs are left as
                // typed.
                ToastUtil.show(response.containsKey("msg") ? response.get("msg").toString() : getString(R.string.modify_password_failure));
            }
        });
    }

    /**
     * Only an exactly empty phone string is rejected here; unlike submit, no length or trim check
     * runs before the forgot request.
     */
    private void sendVerifyCode() {
        if (getPhone().equals("")){
            phoneLayout.setError("请输入11位手机号");
            phoneLayout.setErrorEnabled(true);
        } else {
            phoneLayout.setErrorEnabled(false);
            DataRequest request = new DataRequest(this);
            Map<String, Object> params = new HashMap<>();
            params.put("account", getPhone());
            request.execute(params, new ForgotPasswordRequest(ForgetUserPasswordActivity.this, requestUrl));
            request.setCallback(new RequestCallback() {
                @Override
                public void onSuccess(Map<String, Object> response) {
                    // Starting the timer only on success leaves the button usable after a failed
                    // request, since the failure handler does nothing.
                    countDownTimer.start();
                    // ForgotPasswordRequest fills "msg" from the server reply, so the toast shows
                    // the server's text.
                    ToastUtil.show(response.get("msg").toString());
                }

                @Override
                public void onFailure(Map<String, Object> response) {
                }
            });
        }

    }

    private String getPhone() {
        return phoneInput.getText().toString();
    }

    private boolean isValidPassword(String password) {
        Pattern pattern = Pattern.compile("[A-Za-z0-9-]*");
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calling onFinish first resets the button text and enabled state; cancel then stops
        // further ticks.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
    }
}
