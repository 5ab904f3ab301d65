/*
 * Checks the home tab: the day's tasks listed for the logged-in user, the screen each task opens
 * with its Tasks parcel, the tile menu rebuilt offline, and the two-step guide overlay. opens()
 * taps a task row, asserts the screen and the task id it was started with, then presses back so
 * the next call starts from home again. RELOGIN logs out from the profile tab and logs back in
 * within the same Steps, which counts as the next start of the app for the overlay test.
 */
package com.cs.insure.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.cs.insure.PlatformTestSupport;
import com.cs.insure.Steps;
import com.cs.insure.activity.FormListActivity;
import com.cs.insure.activity.MainActivity;
import com.cs.insure.activity.PreviewActivity;
import com.cs.insure.activity.TasksDisplayActivity;
import com.cs.insure.entity.Tasks;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B1: the home tab's tasks of the day and where a task leads, the menu offline and the overlay guide. */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    /**
     * Logs out from the 我的 tab, confirms, types the credentials on the login screen, logs in and
     * closes the dialog that follows, leaving home on top.
     */
    private static final String RELOGIN = "tap:我的;tap:退出登录;tap:确定;type:@username=lisi;type:@userpass=Pass+word2;tap:@login_btn;tap:取消";

    /** Taps the task row, checks the screen it opens and the task it opens with, and goes back. */
    private static void opens(Steps steps, String task, Class<? extends Activity> screen, long taskId) {
        steps.run("tap:" + task);
        assertEquals(task, screen, steps.top().getClass());
        // The Tasks object comes from the "tasks" parcelable extra; its id shows which task the
        // screen was opened for.
        assertEquals(taskId, ((Tasks) steps.top().getIntent().getParcelableExtra("tasks")).getTask_id());
        steps.run("back");
    }

    @Test
    public void theDaysTasksOfTheUserAreListedAndOpenTheirScreens() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消");

        assertTrue(steps.shows("江城示例机械厂风险查勘"));
        assertTrue(steps.shows("东湖示例食品有限公司风险查勘"));
        assertTrue(steps.shows("东湖示例纺织有限公司复查"));
        assertFalse("yesterday's", steps.shows("江城示例机械厂消防检查"));
        assertFalse("a colleague's without lisi", steps.shows("东湖示例纺织有限公司消防检查"));
        assertFalse("another organ's", steps.shows("江城示例化工有限公司风险查勘"));

        opens(steps, "江城示例机械厂风险查勘", FormListActivity.class, 901);
        opens(steps, "东湖示例食品有限公司风险查勘", PreviewActivity.class, 902);
        opens(steps, "东湖示例纺织有限公司复查", TasksDisplayActivity.class, 903);
        // Each opens() ends with back, so home must be on top again.
        assertEquals(MainActivity.class, steps.top().getClass());
    }

    @Test
    public void onlyAnOpenTaskOfTheUserIsFilledInAnOpenOneOfNobodyIsPreviewedAndOneUnderWayIsShownWhoeverItIs() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消");

        // An open task assigned to nobody opens the preview screen, not the form list.
        opens(steps, "江城示例机械厂临时查勘", PreviewActivity.class, 911);
        // A task already under way opens the display screen, whoever it belongs to.
        opens(steps, "东湖示例食品有限公司整改跟进", TasksDisplayActivity.class, 910);
    }

    @Test
    public void withoutANetworkTheHomeMenuIsBuiltFromTheOneStoredAtTheLastLogIn() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // Starting MainActivity again offline forces the menu to be rebuilt from the copy stored
        // at login; every tile must still show.
        steps.open(new Intent(steps.top(), MainActivity.class));

        assertEquals(MainActivity.class, steps.top().getClass());
        for (String tile : new String[]{"投保消息", "保费试算", "客户池", "风险查勘", "安全胶囊"}) {
            assertTrue(tile, steps.shows(tile));
        }
    }

    @Test
    public void theTwoStepOverlayShowsOnTheNextStartAfterTheGuideAndThenNoMore() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消");
        // On the first start the overlay stays hidden.
        assertFalse(steps.shows("理赔信息在这里哦！"));

        steps.run(RELOGIN);
        // On the next start the first step shows; back moves to the second, and another back
        // closes the overlay and leaves home on top.
        assertTrue(steps.shows("理赔信息在这里哦！"));
        steps.run("back");
        assertFalse(steps.shows("理赔信息在这里哦！"));
        assertTrue(steps.shows("企业自查信息在这里哦！"));
        steps.run("back");
        assertFalse(steps.shows("企业自查信息在这里哦！"));
        assertEquals(MainActivity.class, steps.top().getClass());

        steps.run(RELOGIN);
        // After the overlay has been seen once, a further start shows neither step.
        assertFalse(steps.shows("理赔信息在这里哦！"));
        assertFalse(steps.shows("企业自查信息在这里哦！"));
    }
}
