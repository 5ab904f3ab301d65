/*
 * Runs LoginRequest and PathRequest directly, without any screen, against the test server. run()
 * executes a request with the given params and returns a map read by the keys ok, ret, msg and
 * result. A successful login must set the token and store the account with its password; a failed
 * one must leave nothing stored. The last two tests cover the background login a PathRequest makes
 * when the token has aged or when no account is stored.
 */
package com.cs.insure.request;

import static com.cs.insure.PlatformTestSupport.app;
import static com.cs.insure.PlatformTestSupport.params;
import static com.cs.insure.PlatformTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.cs.insure.PlatformTestSupport;
import com.cs.insure.R;
import com.cs.insure.db.AccountStore;
import com.cs.insure.entity.Account;
import com.cs.insure.exceptions.BackGroundLoginException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;


@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    @Test
    public void rightPasswordKeepsAccountAndToken() throws Exception {
        // A good login returns ok true, fills the account's name and organ type, copies the token
        // onto the account, and stores the id and password exactly as typed.
        Map<String, Object> result = run(params("account", "zhangsan", "password", "abc123"), new LoginRequest(app()));

        assertEquals(true, result.get("ok"));
        Account account = app().getAccount();
        assertEquals("张三", account.getUserName());
        assertEquals(Account.TYPE_INSURANCE_COMPANY, account.getOrgan().getType());
        assertNotNull(app().getToken());
        assertEquals(app().getToken(), account.getToken());
        Account stored = new AccountStore(app()).load();
        assertEquals("zhangsan", stored.getAccountId());
        assertEquals("abc123", stored.getPassword());
    }

    @Test
    public void passwordIsSentEncodedOnce() throws Exception {
        // The password contains a plus sign, which form encoding turns into a space if it is left
        // unencoded and into a different value if it is encoded twice, so a successful login shows
        // it reached the server intact.
        Map<String, Object> result = run(params("account", "lisi", "password", "Pass+word2"), new LoginRequest(app()));

        assertEquals(true, result.get("ok"));
        assertEquals(Account.TYPE_INSURANCE_BROKERAGE, app().getAccount().getOrgan().getType());
    }

    @Test
    public void wrongPasswordFailsWithServerMessage() throws Exception {
        Map<String, Object> result = run(params("account", "zhangsan", "password", "wrong1"), new LoginRequest(app()));

        assertEquals(false, result.get("ok"));
        assertEquals("账号或密码错误", result.get("msg"));
        // A failed login must leave neither a token nor a stored account behind.
        assertNull(app().getToken());
        assertNull(new AccountStore(app()).load());
    }

    @Test
    public void organOtherThanInsurerIsRefused() throws Exception {
        // An account whose organ type is neither of the two accepted above gets ret 2000, the
        // app's own no-authority message, and no stored account.
        Map<String, Object> result = run(params("account", "wangwu", "password", "qwe789"), new LoginRequest(app()));

        assertEquals(false, result.get("ok"));
        assertEquals(2000, result.get("ret"));
        assertEquals(app().getString(R.string.login_no_authority), result.get("msg"));
        assertNull(new AccountStore(app()).load());
    }

    @Test
    public void offlineRequestGivesTheNetworkAnswer() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, both kinds of request answer with ret -1, and the page
        // request also carries the netWorkError string.
        shadowOf(cm).setActiveNetworkInfo(null);

        Map<String, Object> login = run(params("account", "zhangsan", "password", "abc123"), new LoginRequest(app()));
        Map<String, Object> page = run(params(), new PathRequest(app(), "/base/app/menu"));

        assertEquals(false, login.get("ok"));
        assertEquals(-1, login.get("ret"));
        assertEquals(-1, page.get("ret"));
        assertEquals(app().getString(R.string.netWorkError), page.get("msg"));
    }

    @Test
    public void expiredTokenLogsInSilentlyBeforeTheRequest() throws Exception {
        // The handler answers with the userName of the account its token resolves to, so the
        // result names the user the request was actually made as.
        platform.server().on("service", "/test/whoami", p -> platform.server().requireAccount(p).get("userName"));
        run(params("account", "zhangsan", "password", "abc123"), new LoginRequest(app()));
        String firstToken = app().getToken();
        // Moving the last login three hours back (3 * 60 * 60 * 1000 = 10,800,000 ms) ages the
        // token enough to force a login before the request.
        app().getAccount().setLast_login_time(System.currentTimeMillis() - 3 * 60 * 60 * 1000L);

        Map<String, Object> result = run(params(), new PathRequest(app(), "/test/whoami"));

        assertEquals(true, result.get("ok"));
        assertEquals("张三", result.get("result"));
        // The request succeeds as the same user, but under a new token obtained by the silent
        // login.
        assertNotEquals(firstToken, app().getToken());
    }

    @Test
    public void silentLoginWithoutStoredAccountFails() throws Exception {
        // With no prior login, getParams() must throw BackGroundLoginException instead of building
        // the params.
        try {
            new PathRequest(app(), "/base/app/menu").getParams();
            fail("expected the background login to fail");
        } catch (BackGroundLoginException expected) {
        }
    }
}
