/*
 * Drives the safety and environmental liability screens as the brokerage test account and checks
 * what they count, list and send against the test server's data. open() logs in, dismisses the
 * upgrade prompt and runs the caller's script. tile() reads an overview's totals by their titles,
 * so the assertions do not depend on the order of the tiles. The invitation tests compare the code
 * the server issued last with the relations collection it stored. The year test recounts the
 * server's policies itself, so it holds in whatever year it runs.
 */
package com.cs.insure.liability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.connect.ConnectCompanyActivity;
import com.cs.insure.PlatformTestSupport;
import com.cs.insure.R;
import com.cs.insure.Steps;
import com.cs.insure.activity.CompensationInfoActivity;
import com.cs.insure.activity.CustomerDisplaySafeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.time.ZoneId;

/**
 * The liability lines (安责险 / 环责险) as lisi (organ grid 东湖区) drives them: the overviews by
 * year and grid (E1, E2), their customers (E3) and a customer's insurance business (E4), inviting
 * an enterprise with a relation code (E5), the policies (E6) and the claims (E7); each line gives
 * its own records, and a relation is refused with a wrong code.
 */
@RunWith(RobolectricTestRunner.class)
public class LiabilityTest {
    /**
     * Serves every screen here and exposes its collections and last issued code to the assertions.
     */
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    /**
     * The leading 取消 dismisses the upgrade prompt before the caller's semicolon-separated steps
     * run.
     */
    private static Steps open(String steps) {
        return Steps.logIn("lisi", "Pass+word2").run("tap:取消;" + steps);
    }

    /** The total an overview's tile shows under its title. */
    private static String tile(Steps steps, int grid, String title) {
        // grid is the id of a tile container such as grid_insure or grid_compensate, and each
        // child must hold tv_title and tv_value. When no tile has the title the method returns
        // null, so assertEquals fails and shows the expected value.
        ViewGroup tiles = (ViewGroup) steps.top().findViewById(grid);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (title.equals(((TextView) tiles.getChildAt(i).findViewById(R.id.tv_title)).getText().toString())) {
                return ((TextView) tiles.getChildAt(i).findViewById(R.id.tv_value)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void theSafetyOverviewCountsTheGridAndTheYearPicked() {
        Steps steps = open("tap:安责险概况");
        assertEquals("5", tile(steps, R.id.grid_insure, "保单数")); // 东湖区, all years
        // Narrowing from the whole district to one street lowers the policy count from 5 to 2.
        steps.run("tap:行政区域;tap:光谷街道");
        assertEquals("2", tile(steps, R.id.grid_insure, "保单数")); // 503 and 506 of 江城示例机械厂
        assertEquals("1", tile(steps, R.id.grid_insure, "投保企业"));
        assertEquals("4", tile(steps, R.id.grid_compensate, "报案数")); // 1501, 1502, 1403 and 1504

        // Takes the year in the system zone, the same zone the recount below uses for start dates,
        // so both sides agree on which year a policy started.
        String year = String.valueOf(Instant.now().atZone(ZoneId.systemDefault()).getYear());
        steps.run("tap:时间;tap:" + year);
        assertTrue(steps.shows(year + "年投保情况"));
        // Recounts the expected total: policies of company 303 whose insurance_type starts with 安全
        // and whose start_date, read as epoch seconds, falls in the chosen year. This rests on 303
        // being the street's only insured company, as the 投保企业 tile asserted above.
        int started = 0;
        for (JsonElement e : platform.server().collection("policies")) {
            JsonObject policy = e.getAsJsonObject();
            long start = policy.get("start_date").getAsLong();
            if (policy.get("company_id").getAsInt() == 303 && policy.get("insurance_type").getAsString().startsWith("安全")
                    && year.equals(String.valueOf(Instant.ofEpochSecond(start).atZone(ZoneId.systemDefault()).getYear()))) {
                started++;
            }
        }
        // When no policy started this year, the tile must show 0.
        assertEquals(String.valueOf(started), tile(steps, R.id.grid_insure, "保单数"));
    }

    @Test
    public void theEnvironmentalOverviewCountsItsOwnLine() {
        // The same street filter on the environmental line must give that line's own totals, not
        // the safety line's.
        Steps steps = open("tap:环责险概况;tap:行政区域;tap:光谷街道");
        assertEquals("2", tile(steps, R.id.grid_insure, "保单数")); // 1311 (江城示例机械厂) and 1313 (东湖示例电子)
        assertEquals("1", tile(steps, R.id.grid_insure, "在保保单"));
        assertEquals("3", tile(steps, R.id.grid_compensate, "已结案"));
    }

    @Test
    public void eachLineListsItsOwnPolicies() {
        // The same keyword on each line's policy list finds only that line's number: AZX numbers
        // under safety, HZX numbers under environmental.
        Steps steps = open("tap:安责险概况;tap:保单数;type:@search=机械");
        assertTrue(steps.shows("AZX2026000503"));
        assertFalse(steps.shows("HZX2026001311"));
        // Two backs leave the list and the overview and return home.
        steps.run("back;back;tap:环责险概况;tap:保单数;type:@search=机械");
        assertTrue(steps.shows("HZX2026001311"));
        assertFalse(steps.shows("AZX2026000503"));
    }

    @Test
    public void aCustomerIsFoundByNameAmongTheLapsedOrTheInsured() {
        // Searching by name filters the customer list. A lapsed company and an insured company
        // open differently titled info screens, which is how the two cases are told apart.
        Steps steps = open("tap:安责险概况;tap:投保企业;type:@search=纺织");
        assertFalse(steps.shows("江城示例机械厂"));
        steps.run("tap:东湖示例纺织有限公司");
        assertTrue(steps.shows("脱保客户信息"));
        steps.run("back;type:@search=机械;tap:江城示例机械厂");
        assertTrue(steps.shows("在保客户信息"));
    }

    @Test
    public void aCustomersInsuranceBusinessShowsItsPoliciesAndClaims() {
        Steps steps = open("tap:安责险概况;tap:投保企业;type:@search=机械;tap:江城示例机械厂");
        assertTrue(steps.shows("机械制造"));
        steps.run("tap:保险业务");
        assertTrue(steps.shows("示例保险经纪有限公司")); // its 安责险
        assertTrue(steps.shows("示例人寿财产保险东湖支公司")); // its 环责险
        // The compensation radio button switches the business screen from policies to claims.
        steps.run("tap:@rb_compensation");
        assertTrue(steps.shows("LP1502"));
        assertTrue(steps.shows("配电房"));
    }

    @Test
    public void anInvitationSendsTheCustomersCodeToThePhoneTyped() {
        Steps steps = open("tap:安责险概况;tap:投保企业;type:@search=机械;tap:江城示例机械厂;tap:关联企业");
        // The code is read before anything is typed: the screen must already display the code the
        // server issued for this customer.
        String code = platform.server().lastCode();
        assertTrue(steps.shows(code));
        // Sending needs the confirmation dialog accepted; on success the customer's display
        // returns to the top.
        steps.run("type:@phone=13912345678;menu:@send;tap:确定");
        assertEquals(CustomerDisplaySafeActivity.class, steps.top().getClass());
        JsonArray relations = platform.server().collection("relations");
        assertEquals(1, relations.size());
        JsonObject relation = relations.get(0).getAsJsonObject();
        // The stored relation must carry customer 303, organ 12, the typed phone and the code
        // shown on screen, unchanged.
        assertEquals(303, relation.get("customerID").getAsInt());
        assertEquals(12, relation.get("organID").getAsInt());
        assertEquals("13912345678", relation.get("phone").getAsString());
        assertEquals(code, relation.get("relationCode").getAsString());
    }

    @Test
    public void anInvitationWithAWrongCodeIsRefused() {
        Steps steps = open("tap:安责险概况;tap:投保企业;type:@search=机械;tap:江城示例机械厂;tap:关联企业");
        // Picks a code that is sure to differ from the issued one, whichever of the two values the
        // server happened to issue.
        String wrong = platform.server().lastCode().equals("000000") ? "111111" : "000000";
        steps.run("type:@connect_code=" + wrong + ";type:@phone=13912345678;menu:@send;tap:确定");
        // A refused code keeps the connect screen on top and stores no relation.
        assertEquals(ConnectCompanyActivity.class, steps.top().getClass());
        assertEquals(0, platform.server().collection("relations").size());
    }

    @Test
    public void aPolicyFoundByItsCompanyShowsItsDetails() {
        // The policy is found by searching its company's name, not its number.
        Steps steps = open("tap:安责险概况;tap:保单数;type:@search=纺织;tap:AZX2025000505");
        assertTrue(steps.shows("保单详情"));
        assertTrue(steps.shows("脱保"));
        assertTrue(steps.shows("林织")); // the company's legal person
    }

    @Test
    public void theClaimsAreFilteredByCaseStatusAndOneOpens() {
        Steps steps = open("tap:安责险概况;tap:报案数"); // closed, lately reported
        assertTrue(steps.shows("LP1501"));
        assertFalse(steps.shows("LP1502"));
        // Switches the status filter from closed to open claims before the keyword is applied.
        steps.run("tap:已结案;tap:未结案;type:@search=机械");
        assertTrue(steps.shows("LP1502"));
        assertFalse(steps.shows("LP1501"));
        steps.run("tap:LP1502");
        assertEquals(CompensationInfoActivity.class, steps.top().getClass());
        // getLongExtra would return the default 0 if the id were missing, so this also proves the
        // extra is present.
        assertEquals(1502L, steps.top().getIntent().getLongExtra("id", 0));
        assertEquals(0, steps.top().getIntent().getIntExtra("type", 0)); // the safety line
    }
}
