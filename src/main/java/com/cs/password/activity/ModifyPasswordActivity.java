/*
 * Lets a user change a password. The launching intent supplies toolbar settings, a request URL and
 * a parcelled entity holding the current token and the stored password. A submit passes local
 * checks, then a confirm dialog, then a DataRequest built with ModifyPasswordRequest. On success
 * the activity returns RESULT_OK with the new password and the server-issued token, then finishes.
 * An optional Skip menu item finishes with RESULT_OK and no extras. Both fields share one
 * character rule, which text watchers apply live and the submit path applies again.
 */
package com.cs.password.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

public class ModifyPasswordActivity extends BaseToolbarActivity implements View.OnClickListener {

	private XTextInputLayout passwordLayout, passwordLayoutNew;
	private XTextInputEditText passwordEdit, passwordNewEdit;
	private Button submitButton;
	/**
	 * Both stay null unless the entity supplies non-empty values. A null oldPassword makes every
	 * submit stop at the mismatch check, because equals(null) is false.
	 */
	private String token, oldPassword;
	private String toolbarTitle, requestUrl;
	private int toolbarTitleColor, toolbarBackIcon;
	private passwordEntity passEntity;
	private int passType;
	private LinearLayout firstTitleLayout;
	private boolean showSkip, showBack, showTopLayout;
	private String topText, buttonText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_password);
		applyConfig();
	}

	/**
	 * Must run after setContentView, since it looks up the views. The launching intent needs an
	 * extras bundle containing "extra_pass_entity"; both are dereferenced without a null check.
	 */
	private void applyConfig() {
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (intent.hasExtra("type")) {
			passType = intent.getIntExtra("type", 0);
		}
		toolbarTitle = extras.getString("extra_toolbar_title");
		toolbarTitleColor = extras.getInt("extra_toolbar_title_color", android.R.color.white);
		toolbarBackIcon = extras.getInt("extra_toolbar_back_icon", R.drawable.ic_arrow_back_white_24dp);
		requestUrl = extras.getString("extra_request_url");
		passEntity = extras.getParcelable("extra_pass_entity");
		// This read defaults to 0, so it replaces whatever the "type" extra set above, even when
		// this key is absent.
		passType = extras.getInt("extra_pass_type");

        showBack = extras.getBoolean("extra_pass_left", true);
		 showSkip = extras.getBoolean("extra_pass_right", false);
		buttonText = extras.getString("extra_pass_button_text", getString(R.string.submit_pass));
		topText = extras.getString("extra_pass_top_text");
		showTopLayout = extras.getBoolean("extra_pass_top_Layout", false);
		passwordLayout = (XTextInputLayout) findViewById(R.id.password_layout);
		passwordEdit = (XTextInputEditText) findViewById(R.id.password);
		passwordLayoutNew = (XTextInputLayout) findViewById(R.id.password_layout_new);
		passwordNewEdit = (XTextInputEditText) findViewById(R.id.password_new);
		submitButton = (Button) findViewById(R.id.submit_pass);
		firstTitleLayout = (LinearLayout)findViewById(R.id.first_title);
		passwordEdit.setOnImageClickListener(new PasswordVisibilityListener(passwordEdit));
		passwordNewEdit.setOnImageClickListener(new PasswordVisibilityListener(passwordNewEdit));
		// With "extra_pass_left" true (the default) the toolbar gets the back icon; otherwise only
		// the title is set.
		if (showBack) {
			setToolbarConfig(new ToolbarConfig().setTitle(toolbarTitle).setNavigationIcon(toolbarBackIcon));
		} else {
			setToolbarConfig(new ToolbarConfig().setTitle(toolbarTitle));
		}
		if (showTopLayout) {
			firstTitleLayout.setVisibility(View.VISIBLE);
		}
		submitButton.setText(buttonText);

		passwordEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Re-checks the whole text after each edit. For example "ab_1" shows the enter_num
				// error, and deleting the underscore clears it.
				if (!isAlphanumeric(s.toString())) {
					passwordLayout.setError(getString(R.string.enter_num));
					passwordLayout.setErrorEnabled(true);
					return;
				}else{
					passwordLayout.setErrorEnabled(false);
				}
			}
		});
		passwordNewEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!isAlphanumeric(s.toString())) {
					passwordLayoutNew.setError(getString(R.string.enter_num));
					passwordLayoutNew.setErrorEnabled(true);
					return;
				}else{
					passwordLayoutNew.setErrorEnabled(false);
				}
			}
		});
		submitButton.setOnClickListener(this);

		if (StringUtils.isNotEmpty(passEntity.getToken())) {
			token = passEntity.getToken();
		}

		if (StringUtils.isNotEmpty(passEntity.getPassword())) {
			oldPassword = passEntity.getPassword();
		}

	}

	@Override
	public void onClick(View v) {
		if (v.getId() ==  R.id.submit_pass) {
			createBodyParams();
		}
	}

	/**
	 * Checks run in a fixed order, stopping at the first failure and focusing the failing field:
	 * original not empty, the new password's characters, a new length of 6 to 18, and the original
	 * equal to the stored password. Only then does the confirm dialog open. For example, original
	 * "abc123" with new "xyz-99" passes the first three checks and reaches the dialog only if
	 * "abc123" equals oldPassword.
	 */
	private void createBodyParams() {
		String password = passwordEdit.getText().toString();
		final String newPassword = passwordNewEdit.getText().toString();

		if (!StringUtils.isNotEmpty(password)) {
			passwordEdit.requestFocus();
			passwordLayout.setError("原密码不能为空");
			passwordLayout.setErrorEnabled(true);
			return;
		}
		if (!isAlphanumeric(newPassword)) {
			passwordNewEdit.requestFocus();
			passwordLayoutNew.setError(getString(R.string.enter_num));
			passwordLayoutNew.setErrorEnabled(true);
			return;
		}

		// Length is counted in chars. "abc12" (5) and any 19-char value both fail with the same
		// enter_num message as the character check.
		if (newPassword.length() < 6 || newPassword.length() > 18) {
			passwordNewEdit.requestFocus();
			passwordLayoutNew.setError(getString(R.string.enter_num));
			passwordLayoutNew.setErrorEnabled(true);
			return;
		}

		if (!password.equals(oldPassword)) {
			passwordEdit.requestFocus();
			passwordLayout.setError("输入的原密码和登录密码不一致");
			passwordLayout.setErrorEnabled(true);
			return;
		}

		// Clears a message left by an earlier failed submit or by the watcher.
		passwordLayoutNew.setErrorEnabled(false);
		if (!StringUtils.isNotEmpty(newPassword)) {
			passwordNewEdit.requestFocus();
			passwordLayoutNew.setError("新密码不能为空");
			passwordLayoutNew.setErrorEnabled(true);
			return;
		}
		if (!isAlphanumeric(newPassword)) {
			passwordNewEdit.requestFocus();
			passwordLayoutNew.setError(getString(R.string.enter_num));
			passwordLayoutNew.setErrorEnabled(true);
			return;
		}



		passwordLayoutNew.setErrorEnabled(false);

		confirmUpdate(newPassword);
	}

	/**
	 * The request is sent only when the dialog's confirm action is pressed; otherwise the screen
	 * stays as it is.
	 */
	private void confirmUpdate(final String password) {
		DialogUtils.showConfirmDialog(this, getString(R.string.update_pass), "确定要修改密码？", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				updatePassword(password);
			}
		});
	}

	/**
	 * The body carries the stored token and the new password, not the entered original. The URL
	 * comes from "extra_request_url".
	 */
	private void updatePassword(final String password) {
		DataRequest mDataRequest = new DataRequest(this);
		Map<String, Object> params = new HashMap<>();

		ModifyPasswordRequest modifyPasswordRequest = new ModifyPasswordRequest(this, requestUrl);
		params.put("token", token);
		params.put("password", password);


		mDataRequest.setRequest(params, modifyPasswordRequest);
		mDataRequest.execute(new RequestCallback() {
			@Override
			public void onSuccess(Map<String, Object> result) {
				// Expects the success map's "result" entry to be a JSONObject; optString yields ""
				// when it has no "token". The caller receives the new password and this token as
				// extras.
				JSONObject jsonObject = (JSONObject) result.get("result");
				String token = jsonObject.optString("token");
				Intent intent = new Intent();
				intent.putExtra("password", password);
				intent.putExtra("token", token);
				setResult(RESULT_OK, intent);
				ToastUtil.show(getString(R.string.update_password_success));
				finish();
			}

			@Override
			public void onFailure(Map<String, Object> error) {
				// Uses the "msg" entry of the error map when present, otherwise a generic failure
				// string; the screen stays open for another try.
				String toast = "";
				if (error.containsKey("msg")) {
					toast = error.get("msg").toString();
				} else {
					toast = getString(R.string.update_password_failure);
				}

				ToastUtil.show(toast);
			}
		});
	}

	/**
	 * Matches the whole string against ASCII letters, digits and '-'. Because of '*', an empty
	 * string also matches, so emptying a field clears the watcher error.
	 */
	private boolean isAlphanumeric(String str) {
		Pattern p = Pattern.compile("[A-Za-z0-9-]*");
		Matcher m = p.matcher(str);
		return m.matches();
	}

    /**
     * The Skip item is inflated only when "extra_pass_right" was true.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (showSkip) {
            getMenuInflater().inflate(R.menu.menu_skip, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.skip) {
            // Skipping reports RESULT_OK with an empty intent. A caller can tell it apart from a
            // change only by the missing "password" and "token" extras.
            setResult(RESULT_OK, new Intent());
            finish();
		}

        return super.onOptionsItemSelected(item);
    }

}
