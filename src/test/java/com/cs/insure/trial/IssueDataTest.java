/*
 * Reaches customer 303's issue form only after keeping a premium trial for that customer, then
 * checks what the confirm menu item does. With every required item filled, exactly one outside
 * VIEW intent points at issue-303.zip, and the test reads its entries back from the activity's
 * external cache and compares them in order. With items missing, each confirm names the first
 * missing item in a toast and nothing leaves the app.
 */
package com.cs.insure.trial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cs.insure.PlatformTestSupport;
import com.cs.insure.Steps;
import com.cs.insure.activity.NotifyInsureInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** The policy-issuing data of a customer with a trial (C12): its form, the required items, and the zip of what was filled. */
@RunWith(RobolectricTestRunner.class)
public class IssueDataTest {
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    /**
     * The trial is run and left with back before the form opens, so the form has a premium
     * (3420.00) to show.
     */
    private static Steps issueForm() {
        Steps steps = PremiumTrialTest.visitFile("303").run("tap:@item_counts;" + PremiumTrialTest.TRIAL + ";back;tap:@notify");
        assertEquals(NotifyInsureInfoActivity.class, steps.top().getClass());
        return steps;
    }

    @Test
    public void theFilledFormIsExportedAsAZipOfItsSectionsThatOpensInTheFileViewer() throws Exception {
        Steps steps = issueForm();
        for (String shown : new String[]{"江城示例机械厂", "安全生产责任保险", "3420.00", "冯联"}) {
            assertTrue(shown, steps.shows(shown));
        }
        // The date picker is confirmed with OK without being changed, which is why the exported
        // start date is compared against LocalDate.now().
        steps.run("type:@item_content=100;tap:缴费方式;tap:半年缴;tap:起保日期;tap:OK;menu:@confirm_out");

        assertEquals(1, steps.outside.size());
        Intent open = steps.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString(), open.getDataString().endsWith("issue-303.zip"));
        Map<String, String> entries = new LinkedHashMap<String, String>();
        try (ZipFile zip = new ZipFile(new File(steps.top().getExternalCacheDir(), open.getData().getLastPathSegment()))) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                // The \\A delimiter makes next() return the whole entry as one token, so each map
                // value is the full text of that entry.
                entries.put(entry.getName(), new Scanner(zip.getInputStream(entry), "UTF-8").useDelimiter("\\A").next());
            }
        }
        // The LinkedHashMap keeps the zip's entry order, so this also checks the order of the
        // three sections.
        assertEquals(Arrays.asList("投保信息.txt", "联系方式.txt", "投保资料.txt"), new ArrayList<String>(entries.keySet()));
        assertEquals("投保人数：100\n企业名称：江城示例机械厂\n险种：安全生产责任保险\n试算保费（元）：3420.00\n缴费方式：半年缴\n起保日期："
                + LocalDate.now() + "\n", entries.get("投保信息.txt"));
        assertEquals("联系人：冯联\n联系电话：027-80000303,13900000313\n预约出单时间：\n", entries.get("联系方式.txt"));
    }

    @Test
    public void aRequiredItemLeftEmptyIsNamedAndNothingIsExported() {
        // Each confirm names only the next missing item, so the items are filled one at a time:
        // count, then payment way, then start date.
        Steps steps = issueForm().run("menu:@confirm_out");
        assertTrue(steps.toasts.contains("请填写投保人数"));
        steps.run("type:@item_content=100;menu:@confirm_out");
        assertTrue(steps.toasts.contains("请选择缴费方式"));
        steps.run("tap:缴费方式;tap:年缴;menu:@confirm_out");
        assertTrue(steps.toasts.contains("请选择起保日期"));
        assertTrue(steps.outside.isEmpty());
    }
}
