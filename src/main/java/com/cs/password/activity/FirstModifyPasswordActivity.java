/*
 * Shows a change-password form with two password fields, reads its settings and a token-carrying
 * entity from the launching Intent's extras, and posts the new password with that token through
 * ModifyPasswordRequest. applyConfig runs once from onCreate; it binds the views and reads token
 * and requestUrl, which the later steps use. A submit click runs createBodyParams, which validates
 * the fields, then confirmChange shows a dialog whose confirm listener calls updatePassword. On a
 * successful reply the activity returns RESULT_OK with the password and the token from the reply,
 * while the optional skip menu item returns RESULT_OK with an empty Intent.
 */
package com.cs.password.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.library.password.R;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DialogUtils;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.password.entity.passwordEntity;
import com.cs.password.listener.PasswordVisibilityListener;
import com.cs.password.request.ModifyPasswordRequest;
import com.cs.password.xview.XTextInputEditText;
import com.cs.password.xview.XTextInputLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 用于统一密码修改页面服务端数据接口：
 * 修改密码（/base/account/password/modify）：参数{source,token,password}
 */

public class FirstModifyPasswordActivity extends BaseToolbarActivity implements View.OnClickListener {

    private int type;
    private XTextInputLayout passwordLayout;
    private XTextInputLayout newPasswordLayout;
    private Button submitButton;
    private XTextInputEditText passwordInput;
    private XTextInputEditText newPasswordInput;
    private String toolbarTitle;
    private int toolbarTitleColor;
    private int backIcon;
    private String requestUrl;
    /**
     * Parcelable read from "extra_pass_entity"; applyConfig dereferences it unconditionally, so
     * the launching Intent must supply it.
     */
    private com.cs.password.entity.passwordEntity passwordEntity;
    private boolean showBackButton;
    private boolean showTopLayout;
    /**
     * When true, onCreateOptionsMenu inflates the skip menu, whose item closes the activity with
     * RESULT_OK.
     */
    private boolean skipEnabled;
    private String buttonText;
    private String topText;
    private LinearLayout titleLayout;
    /**
     * Copied from passwordEntity only when non-empty; otherwise it stays null and is put into the
     * modify request as null.
     */
    private String token;
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_modify_password);

        applyConfig();
    }

    /**
     * Reads every setting from getIntent().getExtras(), so the Intent must carry extras. Defaults
     * when keys are absent: back button shown, skip hidden, top layout hidden, and button text
     * R.string.submit_pass.
     */
    private void applyConfig() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (intent.hasExtra("type")) {
            this.type = intent.getIntExtra("type", 0);
        }
        toolbarTitle = bundle.getString("extra_toolbar_title");
        toolbarTitleColor = bundle.getInt("extra_toolbar_title_color", android.R.color.white);
        backIcon = bundle.getInt("extra_toolbar_back_icon", R.drawable.ic_arrow_back_white_24dp);
        requestUrl = bundle.getString("extra_request_url");
        passwordEntity = bundle.getParcelable("extra_pass_entity");
        type = bundle.getInt("extra_pass_type");
        showBackButton = bundle.getBoolean("extra_pass_left", true);
        skipEnabled = bundle.getBoolean("extra_pass_right", false);
        buttonText = bundle.getString("extra_pass_button_text", getString(R.string.submit_pass));
        topText = bundle.getString("extra_pass_top_text");
        showTopLayout = bundle.getBoolean("extra_pass_top_Layout", false);

        passwordLayout = (XTextInputLayout) findViewById(R.id.password_layout);
        passwordInput = (XTextInputEditText) findViewById(R.id.password);
        newPasswordLayout = (XTextInputLayout) findViewById(R.id.password_layout_new);
        newPasswordInput = (XTextInputEditText) findViewById(R.id.password_new);
        submitButton = (Button) findViewById(R.id.submit_pass);
        titleLayout = (LinearLayout) findViewById(R.id.first_title);
        // With showBackButton false the toolbar gets only the title and no navigation icon.
        if (showBackButton) {
            setToolbarConfig(new ToolbarConfig().setTitle(toolbarTitle).setNavigationIcon(backIcon));
        } else {
            setToolbarConfig(new ToolbarConfig().setTitle(toolbarTitle));
        }
        // The title layout is only ever made visible here and never hidden, so when the flag is
        // false its visibility comes from the layout XML.
        if (showTopLayout) {
            titleLayout.setVisibility(View.VISIBLE);
        }

        submitButton.setText(buttonText);

        passwordInput.setOnImageClickListener(new PasswordVisibilityListener(passwordInput));
        newPasswordInput.setOnImageClickListener(new PasswordVisibilityListener(newPasswordInput));

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Live check on every edit: lengths 6 to 18 inclusive clear the error, while 5
                // characters, for example, show R.string.enter_num and pull focus back to this
                // field.
                String password = s.toString();
                if (password.length() < 6 || password.length() > 18) {
                    passwordInput.requestFocus();
                    passwordLayout.setError(getString(R.string.enter_num));
                    passwordLayout.setErrorEnabled(true);
                } else {

                    passwordLayout.setErrorEnabled(false);
                }
            }
        });
        newPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 6–18 length rule as the first field, applied to the second field on its
                // own.
                String password = s.toString();
                if (password.length() < 6 || password.length() > 18) {
                    newPasswordInput.requestFocus();
                    newPasswordLayout.setError(getString(R.string.enter_num));
                    newPasswordLayout.setErrorEnabled(true);
                } else {
                    newPasswordLayout.setErrorEnabled(false);
                }
            }
        });
        submitButton.setOnClickListener(this);
        //获取传递的参数
        if (StringUtils.isNotEmpty(passwordEntity.getToken())) {
            token = passwordEntity.getToken();
        }
        if (StringUtils.isNotEmpty(passwordEntity.getPassword())) {
            account = passwordEntity.getPassword();
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_pass) {
            createBodyParams();
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure: first field non-empty, second field
     * only letters, digits and hyphens, second field 6 to 18 characters, then both fields equal.
     * Only when all pass is the confirmation dialog shown. Example: first "abc123" and second
     * "abc124" pass the first three checks and stop at the mismatch.
     */
    private void createBodyParams() {
        final String oldPassword = passwordInput.getText().toString();
        final String password = newPasswordInput.getText().toString();

        if (!StringUtils.isNotEmpty(oldPassword)) {
            passwordInput.requestFocus();
            passwordLayout.setError("新密码不能为空");
            passwordLayout.setErrorEnabled(true);
        } else {
            // The pattern also accepts an empty string, so an empty second field passes here and
            // is caught by the length check below.
            if (!isValidPassword(password)) {
                newPasswordInput.requestFocus();
                newPasswordLayout.setError(getString(R.string.enter_num));
                newPasswordLayout.setErrorEnabled(true);
            } else {
                if (password.length() < 6 || password.length() > 18) {
                    newPasswordInput.requestFocus();
                    newPasswordLayout.setError(getString(R.string.enter_num));
                    newPasswordLayout.setErrorEnabled(true);
                } else {
                    if (!password.equals(oldPassword)) {
                        newPasswordInput.requestFocus();
                        newPasswordLayout.setError("两次输入的密码不一致");
                        newPasswordLayout.setErrorEnabled(true);
                    } else {
                        newPasswordLayout.setErrorEnabled(false);
                        confirmChange(password);
                    }
                }
            }
        }
    }

    /**
     * The request is sent only when the dialog's confirm listener fires, with the password
     * validated in createBodyParams.
     */
    private void confirmChange(final String password) {
        DialogUtils.show(FirstModifyPasswordActivity.this,
                getString(R.string.update_pass),
                "确定要修改密码？",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updatePassword(password);
                    }
                });
    }

    /**
     * Sends token and the new password; BaseRequest adds the source field before
     * ModifyPasswordRequest posts to requestUrl plus the modify path.
     */
    private void updatePassword(final String password) {
        // 调用统一请求类
        DataRequest dataRequest = new DataRequest(this);
        Map<String, Object> requestParams = new HashMap<>();
        ModifyPasswordRequest request = new ModifyPasswordRequest(FirstModifyPasswordActivity.this, requestUrl);
        requestParams.put("token", token);
        requestParams.put("password", password);
        dataRequest.execute(requestParams, request);
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                // ModifyPasswordRequest stores the reply's data object under "result"; the new
                // token is its "token" field, or an empty string when that field is absent, as
                // optString returns.
                JSONObject resultJson = (JSONObject) response.get("result");
                String newToken = resultJson.optString("token");
                Intent intent = new Intent();
                intent.putExtra("password", password);
                intent.putExtra("token", newToken);
                setResult(RESULT_OK, intent);
                ToastUtil.show(getString(R.string.update_password_success));
                finish();
            }

            @Override
            public void onFailure(Map<String, Object> response) {
                // Shows the message under "msg" when present, else the generic failure string; the
                // form stays open for another try.
                ToastUtil.show(response.containsKey("msg") ? response.get("msg").toString() : getString(R.string.update_password_failure));
            }
        });
    }

    /**
     * matches() requires the whole string to fit the pattern, so "ab-12" passes and "ab_12" fails.
     */
    private boolean isValidPassword(String password) {
        Pattern pattern = Pattern.compile("[A-Za-z0-9-]*");
        Matcher matcher = pattern.matcher(password);
        Log.d("AAAAAAA", matcher.matches() + "*****");
        return matcher.matches();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The skip item exists only when skipEnabled was set from "extra_pass_right".
        if (skipEnabled) {
            getMenuInflater().inflate(R.menu.menu_skip, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Skipping returns RESULT_OK without any request, so the caller cannot tell it apart from
        // success by the result code alone.
        if (item.getItemId() == R.id.skip) {
            // 跳过，直接返回肯定结果。
            setResult(RESULT_OK, new Intent());
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
