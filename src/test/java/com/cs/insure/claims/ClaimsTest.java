/*
 * Walks the claims screens that open from the 理赔案件 menu and checks counts, lists, details, outside
 * intents and the stored claim after an edit. claims() logs in and opens the overview, and text()
 * reads a TextView of the top screen as a string; ClaimRulesTest uses text() as well. Most tests
 * script their taps through Steps. The liability test instead starts CompensationInfoActivity
 * directly, with the id and isEnv extras.
 */
package com.cs.insure.claims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.cs.insure.PlatformTestSupport;
import com.cs.insure.R;
import com.cs.insure.Steps;
import com.cs.insure.activity.AccidentEditActivity;
import com.cs.insure.activity.CompensateListMonthActivity;
import com.cs.insure.activity.CompensationInfoActivity;
import com.cs.insure.activity.CompensationUserListActivity;
import com.cs.insure.activity.CustomerDisplayActivity;
import com.cs.insure.activity.CustomerDisplaySafeActivity;
import com.cs.insure.activity.CustomerSafeInsuranceInfoActivity;
import com.cs.insure.activity.InsuranceInformationDetailsActivity;
import com.cs.insure.entity.Organ;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/**
 * The claims jobs F1-F6 as lisi (organ 12) drives them from the menu 理赔案件: the overview of her
 * claims or her organ's and its period, the closed list with a keyword, a month's claims, the
 * departments and their salesmen, a claim with its attachments and links (also a liability claim,
 * as the liability list opens it), and the accident edit.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimsTest {
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    private static Steps claims() {
        return Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:理赔案件");
    }

    /**
     * Package-private so that ClaimRulesTest can share it. The id must belong to a TextView on the
     * top screen, or the cast fails.
     */
    static String text(Steps steps, int id) {
        return ((TextView) steps.top().findViewById(id)).getText().toString();
    }

    /** F1: lisi's closed and unclosed claims, of all time and of the last 90 days. */
    @Test
    public void overviewFollowsThePeriod() {
        Steps steps = claims();
        assertEquals("3", text(steps, R.id.close_num));
        assertEquals("2", text(steps, R.id.no_close_num));
        steps.run("tap:报案时间;tap:近90天");
        // Over the last 90 days one closed claim remains alongside both unclosed ones. The payout
        // total is shown in units of 万, ten thousand, so 0.32万 stands for 3200.
        assertEquals("1", text(steps, R.id.close_num));
        assertEquals("2", text(steps, R.id.no_close_num));
        assertEquals("0.32万", text(steps, R.id.compensate_num));
    }

    /** F2: the closed claims, all of them, then those of a company typed in; one opens. */
    @Test
    public void closedClaimsByKeyword() {
        Steps steps = claims().run("tap:已结案;tap:最近赔案;tap:全部赔案");
        assertTrue(steps.shows("LP1501") && steps.shows("LP1504") && steps.shows("LP1506"));
        // Typing 纺织 removes LP1501 from the list, while LP1506 stays there to be tapped.
        steps.run("type:@search=纺织");
        assertFalse(steps.shows("LP1501"));
        steps.run("tap:LP1506");
        assertEquals(CompensationInfoActivity.class, steps.top().getClass());
        assertTrue(steps.shows("原料仓库"));
    }

    /** F3: the bar of the month LP1403 was reported in lists that month's claims; one opens. */
    @Test
    public void claimsOfAMonth() {
        // The expected report date of LP1403 is taken as two days before today. The month bar is
        // tapped by its two-digit label, so month 3 gives tap:03.
        LocalDate reported = LocalDate.now().minusDays(2);
        Steps steps = claims().run(String.format("tap:%02d", reported.getMonthValue()));
        assertEquals(CompensateListMonthActivity.class, steps.top().getClass());
        // The list title uses the month number without padding, for example 3月赔案明细.
        assertTrue(steps.shows(reported.getMonthValue() + "月赔案明细"));
        steps.run("tap:LP1403");
        assertTrue(steps.shows("装配车间行车"));
    }

    /** F4: the organ's claims by department, then the salesmen of 理赔服务部. */
    @Test
    public void departmentsAndSalesmen() {
        Steps steps = claims().run("tap:我的赔案;tap:全部赔案");
        assertTrue(steps.shows("经纪服务部") && steps.shows("理赔服务部"));
        steps.run("tap:查看更多;tap:理赔服务部");
        assertEquals(CompensationUserListActivity.class, steps.top().getClass());
        assertTrue(steps.shows("王七"));
        assertEquals("50%", text(steps, R.id.already_rate));
    }

    /** F5: a claim's attachment downloads, then opens outside; its policy and company open. */
    @Test
    public void claimWithAttachmentsAndLinks() {
        // The attachment is tapped twice: the first tap downloads it and the second opens it,
        // which the test reads as the last intent sent outside.
        Steps steps = claims().run("tap:已结案;tap:LP1501;tap:报案登记表.txt;tap:报案登记表.txt");
        Intent open = steps.outside.get(steps.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("text/plain", open.getType());
        steps.run("tap:查看详情");
        assertEquals(InsuranceInformationDetailsActivity.class, steps.top().getClass());
        // The policy screen receives the policy id as a long extra. The default of 0 is returned
        // when the extra is missing, so a missing id shows up as 0 here.
        assertEquals(503, steps.top().getIntent().getLongExtra("id", 0));
        steps.run("back;tap:江城示例机械厂");
        assertEquals(CustomerDisplayActivity.class, steps.top().getClass());
        assertTrue(steps.shows("东湖区工业园3号"));
    }

    /** F5: a liability claim, as the liability list opens it, links its company's liability screens. */
    @Test
    public void liabilityClaimLinks() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消");
        // Opens the claim directly, passing id 1505 as a long and isEnv set to true, and expects
        // the detail to link to the liability screens.
        steps.open(new Intent(steps.top(), CompensationInfoActivity.class).putExtra("id", 1505L).putExtra("isEnv", true));
        assertTrue(steps.shows("LP1505") && steps.shows("厂区排污口"));
        steps.run("tap:查看详情");
        assertEquals(CustomerSafeInsuranceInfoActivity.class, steps.top().getClass());
        // The liability policy screen receives the company as a parcelable Organ, while the
        // company screen below receives its id as a string extra.
        assertEquals(305, ((Organ) steps.top().getIntent().getParcelableExtra("organ")).getOrganID());
        steps.run("back;tap:东湖示例食品有限公司");
        assertEquals(CustomerDisplaySafeActivity.class, steps.top().getClass());
        assertEquals("305", steps.top().getIntent().getStringExtra("organ_id"));
    }

    /** F6: the accident edited (a type picked, a place typed) is stored and shown, also when the claim opens again. */
    @Test
    public void accidentEditStoredAndShown() {
        Steps steps = claims().run("tap:已结案;tap:LP1501;tap:编辑");
        assertEquals(AccidentEditActivity.class, steps.top().getClass());
        // Picks 触电 as the type, types the place and answers 否 for people involved; the stored
        // claim must then hold is_involve_people 2.
        steps.run("tap:@accident_type;tap:触电;type:@accident_address=三号车间;tap:@involve_people;tap:否;menu:@save;tap:确定");
        assertEquals(CompensationInfoActivity.class, steps.top().getClass());
        assertTrue(steps.shows("触电") && steps.shows("三号车间"));
        // Scans the whole collection and keeps the last match. If claim 1501 is missing, stored
        // stays null and the next line throws.
        JsonObject stored = null;
        for (JsonElement e : platform.server().collection("claims")) {
            if (e.getAsJsonObject().get("id").getAsLong() == 1501) {
                stored = e.getAsJsonObject();
            }
        }
        assertEquals("触电", stored.get("accident_type_name").getAsString());
        assertEquals("三号车间", stored.get("accident_address").getAsString());
        assertEquals(2, stored.get("is_involve_people").getAsInt());
        // Reopening the claim must show the new place and no longer the old one.
        steps.run("back;tap:LP1501");
        assertTrue(steps.shows("三号车间") && !steps.shows("二号车间冲压线"));
    }
}
