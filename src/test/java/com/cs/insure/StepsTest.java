/*
 * Drives the app through Steps strings against the server that the PlatformTestSupport rule
 * provides under Robolectric, checking after each run which activity is on top. One test follows a
 * log-in through the guide to a company's safety file and back again. The other checks that a step
 * matching nothing fails with an AssertionError whose message begins with that step, and that the
 * activity on top stays where it was.
 */
package com.cs.insure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cs.insure.activity.GuideActivity;
import com.cs.insure.activity.MainActivity;
import com.cs.insure.activity.SafeFileActivity;
import com.cs.insure.activity.SafeFileDisplayActivity;
import com.cs.insure.activity.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The start command's steps: the README's worked example, and a step that finds nothing. */
@RunWith(RobolectricTestRunner.class)
public class StepsTest {
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    @Test
    public void theReadmeExampleLogsInOpensATileARowAndGoesBack() {
        Steps steps = Steps.launch(WelcomeActivity.class, false);
        steps.run("type:@username=lisi;type:@userpass=Pass+word2;tap:@login_btn");
        assertEquals(GuideActivity.class, steps.top().getClass());

        // Two swipes on @vp reach the guide page that holds @btn_enter; 取消 then dismisses the
        // dialog that follows, which UpgradeCheckTest shows to be the upgrade prompt after a
        // log-in.
        steps.run("swipe:@vp;swipe:@vp;tap:@btn_enter;tap:取消");
        assertEquals(MainActivity.class, steps.top().getClass());
        steps.run("tap:安全档案");
        assertEquals(SafeFileActivity.class, steps.top().getClass());
        steps.run("tap:江城示例机械厂");
        assertEquals(SafeFileDisplayActivity.class, steps.top().getClass());
        assertTrue(steps.shows("孙机")); // the company's safety officer, from the platform
        steps.run("back");
        assertEquals(SafeFileActivity.class, steps.top().getClass());
    }

    @Test
    public void aStepThatFindsNothingStopsTheRunNamingTheStep() {
        Steps steps = Steps.logIn("lisi", "Pass+word2");
        try {
            steps.run("tap:没有这个按钮");
            fail("the step found something");
        } catch (AssertionError e) {
            // The message doubles as the assertion text, so a mismatch shows what was actually
            // thrown.
            assertTrue(e.getMessage(), e.getMessage().startsWith("step \"tap:没有这个按钮\""));
        }
        assertEquals(MainActivity.class, steps.top().getClass());
    }
}
