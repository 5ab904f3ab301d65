/*
 * Recomputes the claim counts from the server's claims collection and compares them with the
 * numbers the claims overview shows, first for one user and then for the whole organ. A second
 * test checks that the unclosed and the closed lists each show exactly their own claims. The
 * overview's text views are read through ClaimsTest.text.
 */
package com.cs.insure.claims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.cs.insure.PlatformTestSupport;
import com.cs.insure.R;
import com.cs.insure.Steps;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the claims jobs rest on: the overview counts the user's own claims, or with 全部赔案
 * those of the organ, as the records are (status 3-4 closed, 1-2 unclosed); the closed and the
 * unclosed lists split the user's claims between them.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimRulesTest {
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    /** The closed and the unclosed among the claims of organ 12, of the user (or all, for 0). */
    private int[] counted(long user) {
        // counts[0] holds the closed claims and counts[1] the unclosed ones.
        int[] counts = new int[2];
        for (JsonElement e : platform.server().collection("claims")) {
            JsonObject claim = e.getAsJsonObject();
            if (claim.get("insurance_id").getAsLong() == 12 && (user == 0 || claim.get("user_id").getAsLong() == user)) {
                // Status 3 or above counts as closed and anything lower as unclosed; for example,
                // a claim with status 2 adds one to counts[1].
                counts[claim.get("status").getAsInt() >= 3 ? 0 : 1]++;
            }
        }
        return counts;
    }

    @Test
    public void mineAndTeamCountTheirRecords() {
        Steps steps = Steps.logIn("zhaoliu", "Zhao+6pw").run("tap:取消;tap:理赔案件");
        int[] mine = counted(1004);
        assertEquals(String.valueOf(mine[0]), ClaimsTest.text(steps, R.id.close_num));
        assertEquals(String.valueOf(mine[1]), ClaimsTest.text(steps, R.id.no_close_num));
        steps.run("tap:我的赔案;tap:全部赔案");
        int[] team = counted(0);
        // The organ's total must differ from the user's own, or the switch to 全部赔案 could pass
        // without changing anything.
        assertNotEquals(mine[0] + mine[1], team[0] + team[1]);
        assertEquals(String.valueOf(team[0]), ClaimsTest.text(steps, R.id.close_num));
        assertEquals(String.valueOf(team[1]), ClaimsTest.text(steps, R.id.no_close_num));
    }

    @Test
    public void closedAndUnclosedSplitTheClaims() {
        // Picks 未结案, then widens the period from 最近赔案 to 全部赔案 so that claims of any age appear.
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:理赔案件;tap:未结案;tap:最近赔案;tap:全部赔案");
        String[] unclosed = {"LP1403", "LP1502"};
        String[] closed = {"LP1501", "LP1504", "LP1506"};
        for (String claim : unclosed) {
            assertTrue(claim, steps.shows(claim));
        }
        for (String claim : closed) {
            assertTrue(claim, !steps.shows(claim));
        }
        steps.run("tap:未结案;tap:已结案");
        for (String claim : closed) {
            assertTrue(claim, steps.shows(claim));
        }
        for (String claim : unclosed) {
            assertTrue(claim, !steps.shows(claim));
        }
    }
}
