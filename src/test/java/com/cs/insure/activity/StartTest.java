/*
 * Drives the start screens under Robolectric: the splash activity is built and the main looper
 * advanced three seconds to learn which screen it starts, and the login form is filled in and its
 * button clicked, then polled until it starts another screen or shows a toast. Each test gets a
 * fresh Platform rule. The last test logs in through LoginRequest directly, without the login
 * screen, so that an account is already stored when the splash runs; the splash then routes to
 * MainActivity instead of LoginActivity.
 */
package com.cs.insure.activity;

import static com.cs.insure.PlatformTestSupport.app;
import static com.cs.insure.PlatformTestSupport.params;
import static com.cs.insure.PlatformTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cs.common.view.xview.XImgEditText;
import com.cs.insure.PlatformTestSupport;
import com.cs.insure.R;
import com.cs.insure.db.AccountStore;
import com.cs.insure.request.LoginRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


/** A1 launch and route, A3 log in: the screens of the app's start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    /**
     * Builds WelcomeActivity through create, start and resume, then runs the main looper's tasks
     * scheduled up to three seconds ahead. The splash's routing must fall in that window, because
     * the activity is required to be finishing afterwards. Returns the intent it started, or null
     * if it started none.
     */
    private static Intent splashTarget() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity();
    }

    /**
     * Returns the next screen's intent once the login starts one, or null once a toast appears or
     * after 500 rounds of about 10 ms each, roughly five seconds. Toasts are reset first: a toast
     * left over from an earlier call would end the loop at once. The sleep gives work done off the
     * main thread time to post its result before the looper is idled again.
     */
    private static Intent logIn(String account, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((XImgEditText) login.findViewById(R.id.username)).getEditView().setText(account);
        ((XImgEditText) login.findViewById(R.id.userpass)).getEditView().setText(password);
        ShadowToast.reset();
        login.findViewById(R.id.login_btn).performClick();
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(login).getNextStartedActivity();
            if (next != null) {
                // A successful login must also close the login screen.
                assertTrue(login.isFinishing());
                return next;
            }
            // A toast means the form or the server refused the login; callers read its text
            // afterwards, so the loop stops here rather than waiting.
            if (ShadowToast.getLatestToast() != null) {
                return null;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void withoutStoredAccountTheSplashOpensLogin() {
        assertEquals(LoginActivity.class.getName(), splashTarget().getComponent().getClassName());
    }

    @Test
    public void loginOpensMainAndMainShowsItsTabs() throws Exception {
        Intent main = logIn("lisi", "Pass+word2");

        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The successful login must also have persisted the account in AccountStore.
        assertNotNull(new AccountStore(app()).load());
        // MainActivity is started with the very intent the login produced, so any extras it
        // carries reach the screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertNotNull(activity.findViewById(R.id.fragment));
    }

    @Test
    public void wrongPasswordStaysOnLoginWithTheServersMessage() throws Exception {
        assertNull(logIn("lisi", "wrong123"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLoginScreenChecksTheFormBeforeAsking() throws Exception {
        // Each row holds an account, a password and the name of the string resource that the
        // refusing toast must show: an empty name, a name with a space, an empty password, and a
        // password the criterion refuses.
        String[][] cases = {{"", "abc123", "name_empty"}, {"li si", "abc123", "registUserNameCriterion"},
                {"lisi", "", "password_empty"}, {"lisi", "abc", "registPwdCriterion"}};
        for (String[] c : cases) {
            assertNull(logIn(c[0], c[1]));
            // Looks the resource up by field name through reflection on R.string, so the third
            // entry must match a resource name exactly; a misspelt name fails with
            // NoSuchFieldException.
            int message = R.string.class.getField(c[2]).getInt(null);
            assertEquals(c[2], app().getString(message), ShadowToast.getTextOfLatestToast());
        }
        // None of the refused attempts may leave a token behind, which shows that the form stopped
        // each one before any login succeeded.
        assertNull(app().getToken());
    }

    @Test
    public void withStoredAccountTheSplashOpensMain() throws Exception {
        // Logs in through the request alone, so only the state that the request leaves behind
        // decides the splash's route.
        run(params("account", "lisi", "password", "Pass+word2"), new LoginRequest(app()));

        assertEquals(MainActivity.class.getName(), splashTarget().getComponent().getClassName());
    }
}
