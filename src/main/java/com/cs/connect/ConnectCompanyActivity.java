/*
 * Fetches a relation code for the customer passed in the launch extras and lets the user send it,
 * with a phone number or email, to link an enterprise. onCreate reads the extras and binds views
 * in createBodyParams, then applyConfig requests the code and shows it. The send menu item runs
 * validateForm, then a confirmation dialog, then submitRelationCode, which posts a signed,
 * encrypted request and closes the screen on success. The customer, baseUrl and view fields are
 * set once in createBodyParams and read by every later step.
 */
package com.cs.connect;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.baseapp.BaseApp;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.loading.LoadingHandler;
import com.cs.common.util.DialogUtils;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.connect.entity.Customer;
import com.cs.connect.request.RelationCodeRequest;
import com.cs.connect.request.RelationRequest;
import com.cs.connect.xview.XTextInputEditText;
import com.cs.connect.xview.XTextInputLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectCompanyActivity extends BaseToolbarActivity {
    protected String toolbarTitle;//ToolbarTitle
    private int titleColor;
    private int backIcon;
    protected String baseUrl;

    private Customer customer;
    private XTextInputLayout phoneLayout;
    private XTextInputLayout emailLayout;
    private XTextInputEditText phoneInput;
    private XTextInputEditText emailInput;
    /**
     * Holds the code fetched by applyConfig; validateForm treats empty text here as no code, and
     * submitRelationCode sends whatever text it shows.
     */
    private TextView connectCodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before createBodyParams, because its findViewById calls look up
        // views in this layout.
        setContentView(R.layout.activity_connect_company);
        createBodyParams();
        // Runs after createBodyParams because it needs customer, baseUrl and connectCodeView.
        applyConfig();
    }

    /**
     * Requests the relation code with the customer's ID and token and shows the result entry that
     * ApiRequest stores. A failure leaves the view unchanged, so a later send is stopped by the
     * empty-code check.
     */
    private void applyConfig() {
        Map<String, Object> params = new HashMap<>();
        params.put("customerID", customer.getCustomerId());
        params.put("token", customer.getToken());

        RelationCodeRequest request = new RelationCodeRequest(this, baseUrl);
        DataRequest dataRequest = new DataRequest(this);
        dataRequest.setRequest(params, request);
        // Error display is turned on only when the network is unavailable at the moment the
        // request is set up.
        dataRequest.setLoadingConfig(new LoadingHandler.LoadingConfig().setShowError(!BaseApp.getBaseInstance().getNetworkMng().isNetworkAvailable()));
        dataRequest.execute(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                String result = (String) data.get("result");
                if (StringUtils.isNotEmpty(result)) {
                    connectCodeView.setText(result);
                }
            }

            @Override
            public void onFailure(Map<String, Object> data) {

            }
        });
    }

    /**
     * Applies the toolbar from the extras, falling back to a default title, black title colour and
     * a white back arrow for any that ConnectLauncher did not set. baseUrl and customer have no
     * fallback.
     */
    private void createBodyParams() {
        Bundle args = getIntent().getExtras();
        toolbarTitle = args.getString("EXTRA_TOOLBAR_TITLE", "关联企业");
        titleColor = args.getInt("EXTRA_TOOLBAR_TITLE_COLOR", android.R.color.black);
        backIcon = args.getInt("EXTRA_TOOLBAR_BACK_ICON", R.drawable.ic_arrow_back_white_24dp);
        baseUrl = args.getString("EXTRA_BASE_URL");
        customer = args.getParcelable("EXTRA_PARAMS");
        setToolbarConfig(new ToolbarConfig().setNavigationIcon(backIcon).setTitle(toolbarTitle).setTitleColor(titleColor));

        phoneLayout = (XTextInputLayout) findViewById(R.id.phone_layout);
        phoneInput = (XTextInputEditText) findViewById(R.id.phone);
        emailLayout = (XTextInputLayout) findViewById(R.id.email_layout);
        emailInput = (XTextInputEditText) findViewById(R.id.email);
        connectCodeView = (TextView) findViewById(R.id.connect_code);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.send, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.send) {
            validateForm();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks in order that a code is present, that a non-empty phone has at least 11 characters
     * after trimming, that a non-empty email passes isValidEmail, and that at least one of the two
     * was entered. The first failure stops the method with a toast or a field error. Example: the
     * phone "1380013800" has 10 characters, so the phone field shows an error and takes focus.
     */
    private void validateForm() {
        String phone = phoneInput.getText().toString();
        String email = emailInput.getText().toString();

        if (!StringUtils.isNotEmpty(connectCodeView.getText().toString())) {
            ToastUtil.show("关联码为空");
        } else {
            if (StringUtils.isNotEmpty(phone)) {
                if (phone.trim().length() < 11) {
                    phoneInput.requestFocus();
                    phoneLayout.setError("请输入正确的11位手机号码");
                    phoneLayout.setErrorEnabled(true);
                    return;
                } else {
                    phoneLayout.setErrorEnabled(false);
                }
            } else {
                phoneLayout.setErrorEnabled(false);
            }

            if (StringUtils.isNotEmpty(email)) {
                if (!isValidEmail(email)) {
                    emailInput.requestFocus();
                    emailLayout.setError("请输入正确的邮箱");
                    emailLayout.setErrorEnabled(true);
                    return;
                } else {
                    emailLayout.setErrorEnabled(false);
                }
            } else {
                emailLayout.setErrorEnabled(false);
            }

            // Each field may be left empty on its own, but not both together.
            if (!StringUtils.isNotEmpty(phone) && !StringUtils.isNotEmpty(email)) {
                ToastUtil.show("请输入手机号或者企业邮箱");
            } else {
                showConfirmDialog();
            }
        }
    }

    /**
     * Sending starts only from the dialog's confirm click. A JSONException while building the
     * payload is printed and nothing is sent.
     */
    private void showConfirmDialog() {
        DialogUtils.show(this, "提示", "确定发送？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    submitRelationCode();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public boolean isValidEmail(String email) {
        return Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$").matcher(email).matches();
    }

    /**
     * Builds a JSON payload from the customer's organisation fields, any entered phone or email,
     * and the shown code. It sends the payload as data together with the token and a hash, then
     * reports the outcome with IntegralToast.
     */
    private void submitRelationCode() throws JSONException {
        Map<String, Object> params = new HashMap<>();
        params.put("token", customer.getToken());
        JSONObject payload = new JSONObject();
        payload.put("organID", customer.getOrganId());
        payload.put("organName", customer.getOrganName());
        payload.put("organType", customer.getOrganType());
        payload.put("customerID", customer.getCustomerId());
        if (StringUtils.isNotEmpty(phoneInput.getText().toString())) {
            payload.put("phone", phoneInput.getText().toString());
        }
        if (StringUtils.isNotEmpty(emailInput.getText().toString())) {
            payload.put("email", emailInput.getText().toString());
        }
        payload.put("relationCode", connectCodeView.getText().toString());
        // The hash below is computed from this same payload text, so the payload must not change
        // between the two toString calls.
        params.put("data", payload.toString());
        // Signature: md5(md5(payload) + salt)
        String source = "YOUR_HASH_SALT";
        // md5 returns lowercase hex text, so the salt is appended to the 32-character hex string,
        // not to the raw digest.
        String sourceMd5 = Md5Utils.md5(payload.toString().getBytes());
        source = sourceMd5 + source;
        String hash = Md5Utils.md5(source.getBytes());
        params.put("hash", hash);

        RelationRequest request = new RelationRequest(this, baseUrl);
        DataRequest dataRequest = new DataRequest(this);
        dataRequest.setRequest(params, request);
        dataRequest.setLoadingConfig(new LoadingHandler.LoadingConfig().setShowError(!BaseApp.getBaseInstance().getNetworkMng().isNetworkAvailable()));
        dataRequest.execute(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                IntegralToast.show(ConnectCompanyActivity.this, R.mipmap.ic_success, "关联码已发送成功", 300);
                // Closes the screen 300 ms after the success toast is shown. On failure the form
                // stays open so the user can send again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 300);
            }

            @Override
            public void onFailure(Map<String, Object> data) {
                IntegralToast.show(ConnectCompanyActivity.this, R.mipmap.ic_failure, "关联码已发送失败", 300);
            }
        });
    }
}
