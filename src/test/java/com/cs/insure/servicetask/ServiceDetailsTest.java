/*
 * Walks into finished and ongoing service tasks from the service-progress screen and checks what
 * their detail screens show and what they hand to other apps, plus the safety-capsule entry.
 * Outgoing intents are read from the last entry of the steps' outside list. Files those intents
 * point to are looked up in the app's external cache directory by the URI's last path segment. The
 * capsule test changes the package manager through Robolectric's shadow between two visits, so its
 * order of steps matters.
 */
package com.cs.insure.servicetask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import com.cs.commonview.tasks.details.detailCompany.AllCompanyActivity;
import com.cs.commonview.tasks.details.detailLiveVideo.VideoPlayActivity;
import com.cs.commonview.tasks.details.detailPersonnel.AllPersonnelActivity;
import com.cs.insure.PlatformTestSupport;
import com.cs.insure.R;
import com.cs.insure.Steps;
import com.cs.insure.activity.OpenJeeancapsuleActivity;
import com.cs.insure.activity.ServiceScheduleFinishTrainDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A service task's details: the survey report's sections (K6), the exported report (K7), a
 * general service's result (K8), a training's execute-time filter and companies (K9), the
 * evidence lists (K10); and the safety capsule (N1).
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceDetailsTest {
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    private static Steps progress() {
        // Every detail test starts from the progress screen, reached after dismissing the login
        // dialog.
        return Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:服务进度");
    }

    @Test
    public void aDoneSurveyServiceShowsItsReportSections() {
        // 待服务 opens the status picker and 已完成 selects done tasks, which is where the finished
        // survey is listed.
        Steps steps = progress().run("tap:现场风控;tap:待服务;tap:已完成;tap:东湖示例食品有限公司年度查勘;tap:基本情况");
        assertTrue(steps.shows("食品加工企业，员工约120人，有冷库两座"));
        steps.run("back;tap:隐患描述");
        assertTrue("the task's own danger", steps.shows("包装车间4具灭火器超过有效期"));
        // A danger belonging to another task must not appear in this task's section.
        assertFalse(steps.shows("冷库电线私拉乱接"));
        steps.run("back;tap:管控建议");
        assertTrue(steps.shows("加装氨气泄漏报警并联动排风；每季度组织一次冷库应急演练；完善新员工三级安全教育档案。"));
        steps.run("back;tap:签到信息");
        assertTrue(steps.shows("东湖区民生路21号"));
    }

    @Test
    public void sharingADoneServiceOpensItsReportWrittenFromItsRecords() throws Exception {
        Steps steps = progress().run("tap:安全检测;tap:待服务;tap:已完成;tap:光谷示例物流有限公司消防检测;menu:@share");
        // Sharing hands the report to a viewer, which is recorded as the newest outgoing intent.
        Intent open = steps.outside.get(steps.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("text/plain", open.getType());
        // The report is expected in the external cache dir, under the name at the end of the
        // intent's URI.
        File report = new File(PlatformTestSupport.app().getExternalCacheDir(), open.getData().getLastPathSegment());
        String text = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
        // The whole text is the failure message, so a mismatch shows what was actually written.
        assertTrue(text, text.contains("光谷示例物流有限公司消防检测") && text.contains("完成服务"));
    }

    @Test
    public void aDoneGeneralServiceShowsItsResultAndItsDetails() {
        Steps steps = progress().run("tap:应急演练;tap:待服务;tap:已完成;tap:东湖示例纺织有限公司消防演练");
        assertTrue(steps.shows("组织全厂员工进行火灾疏散演练"));
        assertTrue(steps.shows("疏散演练方案.pdf"));
        assertTrue(steps.shows("演练用时4分30秒"));
        assertTrue(steps.shows("专家签到"));
        assertTrue(steps.shows("东湖示例纺织有限公司"));
    }

    @Test
    public void aTrainingIsFoundByItsExecuteTimeAndListsItsCompanies() {
        Steps steps = progress().run("tap:安全培训;tap:服务中;tap:已完成;tap:危化品安全管理培训;tap:查看全部企业");
        assertEquals(AllCompanyActivity.class, steps.top().getClass());
        assertTrue(steps.shows("光谷示例物流有限公司"));
        // Two backs return to the list, and the 30-day execute-time filter drops the training
        // executed 40 days before.
        steps.run("back;back;tap:筛选;tap:@btn_execute;tap:近30天;tap:确定");
        assertFalse("executed 40 days ago", steps.shows("危化品安全管理培训"));
        // Widening the filter to 90 days brings the training back, which shows the filter goes by
        // execute time.
        steps.run("tap:筛选;tap:@btn_execute;tap:近90天;tap:确定");
        assertTrue(steps.shows("危化品安全管理培训"));
    }

    @Test
    public void theEvidenceListsOpenTheFilesTheStandInServes() {
        Steps steps = progress().run("tap:安全培训;tap:服务中;tap:已完成;tap:危化品安全管理培训;tap:查看全部课件;tap:案例分析.pdf");
        Intent open = steps.outside.get(steps.outside.size() - 1);
        assertEquals("application/pdf", open.getType());
        // The opened PDF must exist as a file in the cache when the viewer is asked to open it.
        assertTrue(new File(PlatformTestSupport.app().getExternalCacheDir(), open.getData().getLastPathSegment()).isFile());
        steps.run("back;tap:查看全部视频;tap:@video_start#3");
        assertEquals(VideoPlayActivity.class, steps.top().getClass());
        steps.run("back;back;tap:查看全部人员");
        assertEquals(AllPersonnelActivity.class, steps.top().getClass());
        assertTrue(steps.shows("张三"));
        steps.run("back");
        // Each back pops one screen, ending on the finished-training details that opened the
        // lists.
        assertEquals(ServiceScheduleFinishTrainDetailsActivity.class, steps.top().getClass());
    }

    @Test
    public void theSafetyCapsuleOpensItsDownloadPageHereElseTheInstalledApp() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:安全胶囊");
        assertEquals(OpenJeeancapsuleActivity.class, steps.top().getClass());
        WebView page = steps.top().findViewById(R.id.web_view);
        // With no capsule app installed, the screen loads the download page from the server's base
        // URL.
        assertEquals(platform.server().baseUrl() + "/DownLoad/phone_capsule", shadowOf(page).getLastLoadedUrl());

        PackageInfo capsule = new PackageInfo();
        capsule.packageName = "com.jeeancapsule";
        // Installing a package with this name through the shadow package manager makes the next
        // tap launch that app instead.
        shadowOf(steps.top().getPackageManager()).installPackage(capsule);
        steps.run("back;tap:安全胶囊");
        // The launch goes outside the app, so it appears as the last outgoing intent with an
        // explicit component.
        ComponentName launched = steps.outside.get(steps.outside.size() - 1).getComponent();
        assertEquals("com.jeeancapsule.MainActivity", launched.getClassName());
    }
}
