/*
 * Covers the account's life around the Me tab: the guide on the first log-in, log-out and exit by
 * back, a stored account whose password changed on the server, a push that lights a tile's badge,
 * the stored voice choice and the basic info screens. Each test logs in through Steps against the
 * rule's server. It then reads state from the top activity, from the account that AccountStore
 * keeps on the device, and from the server's JSON data or SharedPrefsUtils.
 */
package com.cs.insure.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.cs.common.util.SharedPrefsUtils;
import com.cs.insure.PlatformTestSupport;
import com.cs.insure.Steps;
import com.cs.insure.activity.BasicInfoActivity;
import com.cs.insure.activity.CopyrightInfoActivity;
import com.cs.insure.activity.GuideActivity;
import com.cs.insure.activity.LoginActivity;
import com.cs.insure.activity.MainActivity;
import com.cs.insure.activity.WelcomeActivity;
import com.cs.insure.app.App;
import com.cs.insure.db.AccountStore;
import com.cs.push.message.MessagesReceiver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The Me tab's jobs and the account's life: A2 guide, A5 push badge, A11 log out and exit, A12 voice, A13 basic info. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    @Test
    public void theGuideShowsOnceForAVersionAndLogOutReturnsToTheLogInScreen() {
        Steps steps = Steps.launch(WelcomeActivity.class, false);
        steps.run("type:@username=lisi;type:@userpass=Pass+word2;tap:@login_btn");
        assertEquals(GuideActivity.class, steps.top().getClass());
        steps.run("back");
        assertEquals("back doesn't leave the guide", GuideActivity.class, steps.top().getClass());
        steps.run("swipe:@vp;swipe:@vp;tap:@btn_enter;tap:我的;tap:退出登录;tap:确定");
        assertEquals(LoginActivity.class, steps.top().getClass());
        // Log-out must wipe the stored account, so AccountStore.load() returns null afterwards.
        assertNull(new AccountStore(RuntimeEnvironment.getApplication()).load());

        // The second log-in with the same credentials goes straight to MainActivity, so the guide
        // is not shown again once it has been passed.
        steps.run("type:@username=lisi;type:@userpass=Pass+word2;tap:@login_btn");
        assertEquals(MainActivity.class, steps.top().getClass());
    }

    @Test
    public void backTwiceInMainClosesTheAppKeepingTheAccountAndBackInLogInExits() {
        // run returns the Steps, so calls chain; 取消 answers the upgrade prompt that follows the
        // log-in.
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消"); // no upgrade now
        steps.run("back");
        assertTrue(steps.isOpen());
        steps.run("back");
        assertFalse(steps.isOpen());
        // Closing by back clears the in-memory token but, unlike the log-out above, keeps the
        // stored account.
        assertNull(App.getInstance().getToken());
        assertNotNull(new AccountStore(RuntimeEnvironment.getApplication()).load());

        // LoginActivity launched on its own finishes on a single back, with no second press
        // needed.
        Steps login = Steps.launch(LoginActivity.class, false);
        login.run("back");
        assertFalse(login.isOpen());
    }

    @Test
    public void whenTheStoredAccountNoLongerLogsInTheAppAsksForANewLogIn() {
        Steps steps = Steps.logIn("lisi", "Pass+word2");
        // Changes the password of the second entry in the server's accounts array; the test relies
        // on that entry being lisi's, so the stored password stops working.
        platform.server().data().getAsJsonArray("accounts").get(1).getAsJsonObject().addProperty("password", "changed99");
        // 3 * 3600 * 1000 = 10,800,000 ms, three hours back, so the next request must log in again
        // with the stored password and fails.
        App.getInstance().getAccount().setLast_login_time(System.currentTimeMillis() - 3 * 3600 * 1000L); // the token has expired

        steps.run("tap:我的;tap:基本信息");
        assertEquals(LoginActivity.class, steps.top().getClass());
        assertNull(new AccountStore(RuntimeEnvironment.getApplication()).load());
    }

    @Test
    public void aPushOfUnreadApplicationsShowsTheBadgeOfItsTile() {
        Steps steps = Steps.logIn("lisi", "Pass+word2");
        // The log-in is expected to register exactly one push binding on the server.
        assertEquals(1, platform.server().collection("push_bindings").size());
        // The badge is found by its view tag under the top activity's decor view.
        BGABadgeImageView badge = steps.top().getWindow().getDecorView().findViewWithTag("toubaoxiaoxi");
        assertFalse(badge.isShowBadge());

        Intent push = new Intent(MessagesReceiver.ACTION_UNREAD).putExtra(MessagesReceiver.EXTRA_KEY, "unread_insure_apply")
                .putExtra(MessagesReceiver.EXTRA_COUNT, 2);
        new MessagesReceiver().onReceive(steps.top(), push);
        // The receiver is called directly rather than through a broadcast, so settle runs before
        // the badge is read.
        steps.settle();
        assertTrue(badge.isShowBadge());
        // The badge state is also persisted in SharedPrefsUtils under insurance_apply_SHOW.
        assertTrue(SharedPrefsUtils.getBoolean(steps.top(), "insurance_apply_SHOW"));
    }

    @Test
    public void theVoiceChoiceIsStoredAndShown() {
        Steps steps = Steps.logIn("lisi", "Pass+word2");
        steps.run("tap:我的;tap:语音播报;tap:四川话");
        assertTrue(steps.shows("四川话"));
        assertEquals("四川话", SharedPrefsUtils.getString(steps.top(), "voice", null));
    }

    @Test
    public void basicInfoShowsTheOrganisationAndVersionInfoTheVersion() {
        Steps steps = Steps.logIn("lisi", "Pass+word2");
        steps.run("tap:我的;tap:基本信息");
        assertEquals(BasicInfoActivity.class, steps.top().getClass());
        assertTrue(steps.shows("示例保险经纪有限公司"));
        assertTrue(steps.shows("何平"));
        steps.run("back;tap:版本信息");
        assertEquals(CopyrightInfoActivity.class, steps.top().getClass());
        assertTrue(steps.shows("版本号 1.0.0"));
    }
}
