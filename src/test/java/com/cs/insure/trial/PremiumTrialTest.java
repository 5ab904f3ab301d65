/*
 * Covers the premium trial from both entry points, after logging in as the same user each time:
 * customer visit files (303 and 305) and the home menu's trial item. TRIAL is one shared script of
 * taps and typed values, and visitFile is a shared starting point; the other trial tests in this
 * package reuse both. A visit file's trial row opens the input screen while the customer has no
 * kept trial, and the trial details screen once a trial is kept.
 */
package com.cs.insure.trial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.cs.insure.PlatformTestSupport;
import com.cs.insure.Steps;
import com.cs.insure.activity.ComputeActivity;
import com.cs.insure.activity.CustomerVisitInfoActivity;
import com.cs.insure.activity.NotifyInsureInfoActivity;
import com.cs.insure.activity.PremiumTrialActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The premium trial (C10): from the home menu and from a customer's visit file, and the screen a customer's trial row opens. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTrialTest {
    /** 100 people in mechanical engineering, 50 万元 a person (the default), quoted by the example insurer. */
    static final String TRIAL = "tap:@insurance_type;tap:安全生产责任保险;type:@param_input=100;tap:*行业类型;tap:机械制造,金属加工;"
            + "tap:机械制造;tap:*承保公司;tap:示例财产保险有限公司江城分公司;menu:@submit";

    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    /** The visit file of the customer whose id is scanned. */
    static Steps visitFile(String companyId) {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:扫一扫;type:@scan_text=" + companyId + ";tap:识别;tap:拜访档案");
        assertEquals(CustomerVisitInfoActivity.class, steps.top().getClass());
        return steps;
    }

    @Test
    public void aCustomersTrialIsComputedShownInItsVisitFileAndOpensAgain() {
        // Customer 303 has no trial yet at this point, so its trial row leads to the input screen.
        Steps steps = visitFile("303").run("tap:@item_counts");
        assertEquals(ComputeActivity.class, steps.top().getClass());
        steps.run(TRIAL);
        assertTrue(steps.shows("试算保费：3420.00 元"));

        steps.run("back");
        assertTrue(steps.shows("3420.00元"));
        steps.run("tap:@item_counts");
        assertEquals(PremiumTrialActivity.class, steps.top().getClass());
        for (String text : new String[]{"江城示例机械厂", "3420.00元", "安全生产责任保险", "从业人数", "100", "1.2（机械制造）", "50"}) {
            assertTrue(text, steps.shows(text));
        }
    }

    @Test
    public void withoutATrialTheCustomersTrialRowAndNoticeOpenTheTrialAndWithTheKeptTrialItsTrialAndTheIssueForm() {
        Steps steps = visitFile("305").run("tap:@item_counts");
        assertEquals(ComputeActivity.class, steps.top().getClass());
        // Backing out of the input screen without submitting keeps no trial, so the notice still
        // says none was done.
        steps.run("back;tap:@notify");
        assertTrue(steps.shows("还未进行保费试算"));
        steps.run("tap:去试算");
        assertEquals(ComputeActivity.class, steps.top().getClass());

        steps.run(TRIAL + ";back;back;tap:拜访档案"); // the visit file again, as the platform keeps it
        assertTrue(steps.shows("3420.00元"));
        steps.run("tap:@item_counts");
        assertEquals(PremiumTrialActivity.class, steps.top().getClass());
        steps.run("back;tap:@notify");
        assertEquals(NotifyInsureInfoActivity.class, steps.top().getClass());
    }

    @Test
    public void thePremiumIsTheBaseRateTimesTheGivenAmountsAndTheChosenCoefficients() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:保费试算");
        steps.run(TRIAL);
        // Worked: 0.6 × 100 = 60, × 1.2 = 72, × 50 = 3600, × 0.95 = 3420.00.
        assertTrue("0.6 × 100 × 1.2 × 50 × 0.95", steps.shows("试算保费：3420.00 元"));

        // A second submit on the same screen changes the people count to 80, the industry to 电子
        // and the second input to 30, without choosing the insurer again.
        steps.run("type:@param_input=80;tap:*行业类型;tap:食品加工,电子;tap:电子;type:@param_input#2=30;menu:@submit");
        // Worked: 0.6 × 80 = 48, × 0.9 = 43.2, × 30 = 1296, × 0.95 = 1231.20.
        assertTrue("0.6 × 80 × 0.9 × 30 × 0.95", steps.shows("试算保费：1231.20 元"));
    }
}
