/*
 * Drives the main-risk and service-tip screens through scripted UI steps against an in-process
 * server held by the platform rule, then checks both the screens and the server's stored JSON. A
 * shared helper logs in, dismisses the opening dialog and opens the tips list, so every tip test
 * starts from the same screen. Publishing tests read the new record back from the server's
 * risk_warnings collection. The refusal test checks that collection's size to prove nothing was
 * sent.
 */
package com.cs.insure.risks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cs.common.view.ImagePagerActivity;
import com.cs.insure.PlatformTestSupport;
import com.cs.insure.R;
import com.cs.insure.Steps;
import com.cs.insure.activity.CreateRiskWarningActivity;
import com.cs.insure.activity.MainRiskDetailsActivity;
import com.cs.insure.activity.RiskWarningDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Main risks (I1), reading service tips (I4) and publishing one (I5), with the rule that a tip
 * needs a title and a region. lisi's organ found two main risks at 江城示例机械厂 and one at
 * 东湖示例食品有限公司, and published 冬季防火安全提示 (photo, audio, video, document).
 */
@RunWith(RobolectricTestRunner.class)
public class MainRisksAndTipsTest {
    /**
     * The rule gives each test a fresh platform whose server collections are read and counted
     * below, so counts such as the three seeded tips hold for every test.
     */
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    private static Steps tips() {
        // A script is one string of semicolon-separated commands; 取消 closes the dialog shown after
        // login before the tips entry can be tapped.
        return Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:服务提示");
    }

    @Test
    public void aCompanysMainRiskShowsItsSpecialistAccidentTypesAndPhotos() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:主要风险");
        // Only the two risks found by the logged-in account's organ are counted, and a third
        // company's risk, found by another organ, must stay hidden.
        assertTrue(steps.shows("2 处"));
        assertFalse("found by another organ", steps.shows("江城示例化工有限公司"));
        steps.run("tap:江城示例机械厂;tap:冲压设备机械伤害");
        assertEquals(MainRiskDetailsActivity.class, steps.top().getClass());
        for (String value : new String[]{"冲压车间", "李四", "13800000002", "机械伤害", "立即停机断电，现场止血并送医"}) {
            assertTrue(value, steps.shows(value));
        }
        steps.run("tap:@image");
        assertEquals(ImagePagerActivity.class, steps.top().getClass());
    }

    @Test
    public void aTipShowsItsContentAndFilesAndOpensItsDocument() {
        Steps steps = tips();
        assertFalse("published by another organ", steps.shows("危化品储存提示"));
        steps.run("tap:冬季防火安全提示");
        assertEquals(RiskWarningDetailsActivity.class, steps.top().getClass());
        assertTrue(steps.shows("发布人：李四"));
        assertTrue(steps.shows("01:00")); // the audio's length
        assertEquals(View.VISIBLE, steps.top().findViewById(R.id.layout_video).getVisibility());
        steps.run("tap:冬季防火指南.pdf");
        // The document opens outside the app, so the last recorded outgoing intent is the viewer
        // request.
        Intent viewer = steps.outside.get(steps.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
    }

    @Test
    public void aPublishedTipWithAPhotoAndADocumentLeadsTheList() throws Exception {
        // Each file: command queues a file for the next chooser. The picture is queued before the
        // photo picker opens, and the PDF before the second attachment button is tapped.
        Steps steps = tips().run("file:src/main/res/drawable/add_picture.png;menu:@create;"
                + "type:@editText_create=高温作业防暑提示;type:@task_create_risk=高温时段请调整作业时间;"
                + "tap:@ll_area_cre;tap:东湖区;tap:确定;tap:在保企业;tap:@image;tap:照片;tap:add_picture.png;tap:完成;"
                + "file:stubs/platform/files/winter-fire-guide.pdf;tap:@image#2;tap:文件");
        assertTrue("the file chooser answers with the document", steps.shows("winter-fire-guide.pdf"));

        steps.run("menu:@submit;tap:确定");
        // The collection held three tips before, as the refusal test shows, so index 3 is the one
        // just published.
        JsonObject tip = platform.server().collection("risk_warnings").get(3).getAsJsonObject();
        // The region tapped in the script is stored under grid_ids as this id.
        assertEquals("6", tip.get("grid_ids").getAsString());
        // One photo and one document give two attachments.
        assertEquals(2, tip.getAsJsonArray("media_attachment").size());
        assertTrue(steps.shows("高温作业防暑提示"));

        steps.run("tap:高温作业防暑提示");
        assertTrue(steps.shows("高温时段请调整作业时间"));
        assertTrue(steps.shows("winter-fire-guide.pdf"));
        assertEquals(View.VISIBLE, steps.top().findViewById(R.id.layout_photo).getVisibility());
    }

    @Test
    public void aTipWithoutTitleOrRegionIsRefused() {
        // Content and the company scope are filled in but the title is left empty, so the first
        // submit must fail on the title check.
        Steps steps = tips().run("menu:@create;type:@task_create_risk=内容;tap:在保企业;menu:@submit");
        assertTrue(steps.toasts.contains("请输入标题"));
        steps.run("type:@editText_create=标题;menu:@submit");
        assertTrue(steps.toasts.contains("请选择区域"));
        assertEquals(CreateRiskWarningActivity.class, steps.top().getClass());
        // Still three records, so neither refused submit reached the server.
        assertEquals(3, platform.server().collection("risk_warnings").size());
    }
}
