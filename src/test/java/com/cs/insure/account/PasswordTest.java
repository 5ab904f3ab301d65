/*
 * Checks the two password jobs end to end against the rule's server. A forgotten password is reset
 * with the code the server records as sent by SMS, and the Me tab changes the password given the
 * old one. Successful paths finish with assertOnlyNewPasswordLogsIn, which proves the old password
 * is refused and the new one accepted. Refused paths check that the screen stays put and that the
 * server still holds the old password for lisi.
 */
package com.cs.insure.account;

import static com.cs.insure.PlatformTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cs.insure.PlatformTestSupport;
import com.cs.insure.Steps;
import com.cs.insure.activity.LoginActivity;
import com.cs.insure.activity.MainActivity;
import com.cs.insure.db.AccountStore;
import com.cs.password.activity.ForgetUserPasswordActivity;
import com.cs.password.activity.ModifyPasswordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;



/** The password jobs: a forgotten password reset by an SMS code (A4) and a change from the Me tab (A10). */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    @Test
    public void aForgottenPasswordIsResetWithTheCodeSentBySms() {
        Steps steps = Steps.logIn("lisi", "Pass+word2");
        requestCode(steps);
        // The {sms} value is filled with the code the server last issued, the same code the
        // wrong-code test reads through lastCode().
        steps.run("type:@new_userpass_u=newpass123;type:@userpass2_u=newpass123;type:@verify_code={sms};tap:重置密码");
        assertTrue(steps.toasts.contains("密码修改成功"));
        assertEquals(LoginActivity.class, steps.top().getClass());

        assertOnlyNewPasswordLogsIn(steps);
    }

    @Test
    public void theMeTabChangesThePassword() {
        Steps steps = Steps.logIn("lisi", "Pass+word2");
        // 确定 confirms the dialog that 确认修改 opens; the refused case below shows that this dialog
        // never appears with a wrong old password.
        steps.run("tap:我的;tap:修改密码;type:@password=Pass+word2;type:@password_new=newpass123;tap:确认修改;tap:确定");
        assertTrue(steps.toasts.contains("密码修改成功"));
        assertEquals(MainActivity.class, steps.top().getClass());
        // A successful change also updates the account that AccountStore keeps on the device.
        assertEquals("newpass123", new AccountStore(app()).load().getPassword());

        steps.run("tap:退出登录;tap:确定");
        assertOnlyNewPasswordLogsIn(steps);
    }

    @Test
    public void aWrongVerificationCodeIsRefused() {
        Steps steps = Steps.logIn("lisi", "Pass+word2");
        requestCode(steps);
        // Builds a code that differs from the real one but still has six digits: 123456 gives
        // 123457, and 999999 wraps to 000000 through the modulo and the %06d padding.
        String wrong = String.format("%06d", (Integer.parseInt(platform.server().lastCode()) + 1) % 1000000);
        steps.run("type:@new_userpass_u=newpass123;type:@userpass2_u=newpass123;type:@verify_code=" + wrong + ";tap:重置密码");
        assertTrue(steps.toasts.contains("验证码错误"));
        assertEquals(ForgetUserPasswordActivity.class, steps.top().getClass());
        assertEquals("Pass+word2", storedPassword());
    }

    @Test
    public void aWrongOldPasswordIsRefusedWithoutAsking() {
        Steps steps = Steps.logIn("lisi", "Pass+word2");
        steps.run("tap:我的;tap:修改密码;type:@password=wrongpass1;type:@password_new=newpass123;tap:确认修改");
        assertTrue(steps.shows("输入的原密码和登录密码不一致"));
        assertFalse(steps.shows("确定要修改密码？"));
        assertEquals(ModifyPasswordActivity.class, steps.top().getClass());
        assertEquals("Pass+word2", storedPassword());
    }

    /** Logs out and asks for a code for lisi's phone on the forgotten-password screen. */
    private static void requestCode(Steps steps) {
        // The phone typed here is the number the profile tests show for lisi.
        steps.run("tap:我的;tap:退出登录;tap:确定;tap:忘记密码;type:@phone=13800000002;tap:获取验证码");
        assertTrue(steps.toasts.contains("验证码已发送"));
    }

    private static void assertOnlyNewPasswordLogsIn(Steps steps) {
        steps.run("type:@username=lisi;type:@userpass=Pass+word2;tap:@login_btn");
        assertTrue(steps.toasts.contains("账号或密码错误"));
        assertEquals(LoginActivity.class, steps.top().getClass());
        // Only the password is retyped; the username typed just before is still in its field.
        steps.run("type:@userpass=newpass123;tap:@login_btn");
        assertEquals(MainActivity.class, steps.top().getClass());
    }

    /**
     * Reads lisi's password straight from the server's accounts collection and returns null if the
     * account is missing.
     */
    private String storedPassword() {
        for (com.google.gson.JsonElement e : platform.server().collection("accounts")) {
            if ("lisi".equals(e.getAsJsonObject().get("account").getAsString())) {
                return e.getAsJsonObject().get("password").getAsString();
            }
        }
        return null;
    }
}
