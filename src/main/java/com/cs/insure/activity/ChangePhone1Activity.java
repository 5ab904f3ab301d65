/*
 * First of two steps for changing the phone number. The user types their password, and tapping the
 * toolbar's next item compares it with the password of the account in AccountStore. A match opens
 * ChangePhone2Activity; any other input shows a toast and stays on this screen.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.util.ToastUtil;
import com.cs.commonview.changePhone.CheckPasswordView;
import com.cs.insure.R;
import com.cs.insure.db.AccountStore;

public class ChangePhone1Activity extends BaseToolbarActivity {

    @Bind(R.id.password_view)
    CheckPasswordView passwordView;

    /**
     * Started for a result with request code 10000.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ChangePhone1Activity.class);
        activity.startActivityForResult(intent, 10000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone1);
        setFinishOnResult(true);
        applyConfig();
    }

    private void applyConfig() {

        ToolbarConfig config = new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle("更换手机号（1/2）");

        setToolbarConfig(config);

        passwordView.setBuilder(new CheckPasswordView.CheckPasswordBuilder()
                .setTitle("更换手机号后，请使用更换后的手机号进行登录，原密码不变。请输入密码，进行账号验证。"));
    }

    // Verifies the entered password against the stored account before moving to step 2
    private void createBodyParams() {
        String password = passwordView.getInputView().getText().toString();
        String myPassword = new AccountStore(this).load().getPassword();
        // Example: the stored password is "abc". Input "abc" launches step 2, while input "ab" or
        // an empty input shows the toast. Empty input is always rejected, even when the stored
        // password is also empty.
        if (!password.equals("") && password.equals(myPassword)) {
            ChangePhone2Activity.launch(this);
        }else {
            ToastUtil.show(getApplicationContext(), "请输入正确密码");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the next item triggers the password check. Every item, including this one, is still
        // passed on to the superclass.
        if (id == R.id.next) {
            createBodyParams();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the next item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.next, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
