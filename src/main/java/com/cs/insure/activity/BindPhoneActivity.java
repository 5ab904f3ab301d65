/*
 * Lets the user link a phone number to the current account. It gives a CheckPhoneNumberView the
 * service URL, the session token and the current phone. Entering the number, requesting the code
 * and the server request all run inside that view. This activity only supplies those settings, the
 * button styling and the success handling. On success it saves the new number locally, clears the
 * token and returns RESULT_OK to the caller. onDestroy stops the view's countdown so it does not
 * run past the screen's life.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.util.ToastUtil;
import com.cs.commonview.changePhone.CheckPhoneNumberView;
import com.cs.insure.R;
import com.cs.insure.ServerConfig;
import com.cs.insure.app.App;
import com.cs.insure.db.AccountStore;
import com.cs.insure.entity.Account;

import java.util.Map;

public class BindPhoneActivity extends BaseToolbarActivity {

    /**
     * Started for a result with request code 10000, so the caller receives RESULT_OK in
     * onActivityResult only after a successful bind.
     */
    public static void launch (Activity activity){
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        activity.startActivityForResult(intent, 10000);

    }
    @Bind(R.id.phone_number_view)
    CheckPhoneNumberView  phoneNumberView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone2);
        // applyConfig uses phoneNumberView, so it runs only after the activity_change_phone2
        // layout has been set.
        applyConfig();
    }

    private void applyConfig() {

        ToolbarConfig config = new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle("绑定手机号");
        setToolbarConfig(config);

        // The token and old phone are read once here. getAccount().getPhone() means an account
        // must already be set on App when this screen opens.
        phoneNumberView.setBuilder(new CheckPhoneNumberView.CheckPhoneNumberBuilder()
                .setBaseUrl(ServerConfig.currentEnvironment().serviceBaseUrl())
                .setToken(App.getInstance().getToken())
                .setOldPhone(App.getInstance().getAccount().getPhone())
                .setTitle("关联手机号后，可使用手机号进行登录。请输入手机号及验证码完成绑定。")
                .setCodeStyler(new CheckPhoneNumberView.CheckPhoneNumberBuilder.CodeButtonStyler() {
                    @Override
                    public void style(TextView codeButton) {
                        codeButton.setTextColor(ContextCompat.getColor(BindPhoneActivity.this, R.color.font_1));
                    }
                })
                .setCompleteStyler(new CheckPhoneNumberView.CheckPhoneNumberBuilder.CompleteButtonStyler() {
                    @Override
                    public void style(TextView changeButton) {
                        changeButton.setText("绑定");
                        changeButton.setTextColor(ContextCompat.getColor(BindPhoneActivity.this, R.color.font_1));
                    }
                })
                .setCallback(new RequestCallback() {
                    @Override
                    public void onSuccess(Map<String, Object> object) {
                        phoneNumberView.cancelCountDown();
                        ToastUtil.show(getApplicationContext(), "绑定成功！");
                        // Takes the bound number from the "phone" entry of the success map as a
                        // string, and uses it both as the account id and as the phone.
                        String phone = object.get("phone").toString();
                        saveBoundPhone(phone);

                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(Map<String, Object> object) {

                    }
                }));
    }

    /**
     * The App token is cleared first. Then the account is reloaded from AccountStore rather than
     * taken from App. Its id and phone both become the new number. The result is set on App and
     * written back to the store, so App and the store end up holding the same account.
     */
    private void saveBoundPhone(String phone) {
        App app = App.getInstance();
        AccountStore store = new AccountStore(this);
        app.setToken(null);
        Account account = store.load();
        account.setAccountId(phone);
        account.setPhone(phone);
        app.setAccount(account);
        store.save(account);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy in which the field was never bound or had already been
        // cleared.
        if (phoneNumberView != null) {// 取消倒计时
            phoneNumberView.cancelCountDown();
        }
        super.onDestroy();
    }
}
