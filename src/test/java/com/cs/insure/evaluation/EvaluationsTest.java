/*
 * Robolectric tests that log in as lisi, drive the app with scripts of semicolon-separated
 * commands (tap, menu, type, back) run through Steps, and check both what the screens show and the
 * risk_tasks collection held by the platform rule's server. Most tests start from the evaluations
 * list through evaluations(); the safety-file test reaches its screen from the home menu instead.
 * The ANSWERS script fills every section of the form, so the tests that submit it can check the
 * summed score.
 */
package com.cs.insure.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.cs.common.adapter.MultiChoice;
import com.cs.insure.PlatformTestSupport;
import com.cs.insure.R;
import com.cs.insure.Steps;
import com.cs.insure.activity.BaseEvaluatedFormActivity;
import com.cs.insure.activity.CompanyEvaluatedResultActivity;
import com.cs.insure.activity.EvaluatedActivity;
import com.cs.insure.activity.EvaluatedForm1Activity;
import com.cs.insure.activity.EvaluatedFromResultActivity;
import com.cs.insure.activity.WebActivity;
import com.cs.insure.entity.RiskForm;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

/**
 * Pre-insurance evaluations as lisi (organ 12) drives them from the home menu: G1 the tasks by
 * status and the scoring rules page, G2 a task created, G3 a task evaluated, G4 a result, J2 a
 * company's latest evaluation from its safety file; and the rules they rest on: only a task's
 * evaluator opens its form, the score is the sum of the chosen answers' scores (answers kept
 * while the form is left), a submitted task moves from the not-evaluated tab to the evaluated one.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationsTest {
    /** Every question of the form answered: 5 + 15, 10 + 8 + 6, 5 + 15. */
    private static final String ANSWERS = "tap:安全生产许可证;tap:已过期;tap:近三年生产安全事故;tap:无事故;menu:@next;"
            + "tap:安全管理机构与人员;tap:仅有兼职安全员;tap:已建立的安全管理制度（多选）;tap:安全生产责任制;tap:隐患排查治理制度;tap:确定;menu:@next;"
            + "tap:配备的消防设施（多选）;tap:灭火器;tap:确定;tap:电气线路状况;tap:规范完好;menu:@next";

    /**
     * The rule supplies server(), whose collections and base URL the assertions compare against.
     */
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    /**
     * Fails at once unless EvaluatedActivity is on top, so a navigation fault is reported here
     * rather than as a missing text later.
     */
    private static Steps evaluations() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:保前评估");
        assertEquals(EvaluatedActivity.class, steps.top().getClass());
        return steps;
    }

    /**
     * Scans risk_tasks linearly for the matching risk_task_id; throwing AssertionError instead of
     * returning null makes an absent task fail the test directly.
     */
    private JsonObject task(long id) {
        for (JsonElement e : platform.server().collection("risk_tasks")) {
            if (e.getAsJsonObject().get("risk_task_id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no task " + id);
    }

    @Test
    public void theTasksListByStatusAndTheRulesLinkOpensThePlatformsPage() throws Exception {
        Steps steps = evaluations();
        assertTrue(steps.shows("东湖示例食品有限公司"));
        assertTrue(steps.shows("评估人：赵六"));
        // The list opens on the not-evaluated tab, so a score that belongs to the evaluated tab
        // must not show yet.
        assertFalse(steps.shows("评估结果：88.0分"));

        steps.run("tap:查看评分细则");
        assertEquals(WebActivity.class, steps.top().getClass());
        // The shadow only records the URL, so the page is fetched from the server below to check
        // its text.
        String url = shadowOf((WebView) steps.top().findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(platform.server().baseUrl()));
        try (InputStream in = new URL(url).openStream()) {
            // The "\\A" delimiter makes next() return the whole stream as one string.
            String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(page, page.contains("安全生产许可证：已取得且在有效期内 15分；已过期 5分；未取得 0分"));
        }

        // Back leaves the web page for the list; tab_right switches it to the evaluated tasks.
        steps.run("back;tap:@tab_right");
        assertTrue(steps.shows("评估结果：88.0分"));
        assertTrue(steps.shows("东湖示例纺织有限公司"));
        assertFalse("another organ's evaluation", steps.shows("江城示例化工有限公司"));
    }

    @Test
    public void aTaskForAChosenCompanyShowsAmongTheNotEvaluatedOnesAndOneWithoutCompanyIsRefused() {
        Steps steps = evaluations();
        assertFalse(steps.shows("东湖示例纺织有限公司"));
        // The count before creation shows that the refused submit adds nothing and gives the index
        // of the task appended later.
        int tasks = platform.server().collection("risk_tasks").size();

        steps.run("menu:@create;menu:@submit");
        assertTrue(steps.toasts.contains("请选择客户"));
        assertEquals(tasks, platform.server().collection("risk_tasks").size());

        steps.run("tap:@company_name;tap:东湖示例纺织有限公司;type:@task_context=投保前现场评估;menu:@submit;tap:确定");
        assertEquals(EvaluatedActivity.class, steps.top().getClass());
        assertTrue(steps.shows("东湖示例纺织有限公司"));
        // The new task is appended last, so its index equals the earlier count.
        JsonObject created = platform.server().collection("risk_tasks").get(tasks).getAsJsonObject();
        assertEquals(304, created.get("company_id").getAsInt());
        assertEquals("1002", created.get("user_id").getAsString());
        assertEquals("投保前现场评估", created.get("task_context").getAsString());
    }

    @Test
    public void anEvaluationOfMyTaskIsScoredFromItsAnswersAndShowsItsResult() {
        // After ANSWERS the form shows 24, the second section's 10 + 8 + 6, and 64, the total 20 +
        // 24 + 20.
        Steps steps = evaluations().run("tap:江城示例机械厂;" + ANSWERS);
        assertTrue(steps.shows("24"));
        assertTrue(steps.shows("64"));

        steps.run("type:@description=许可证需续办;menu:@submit;tap:确定");
        assertEquals(EvaluatedFromResultActivity.class, steps.top().getClass());
        assertTrue(steps.shows("64.0分"));
        assertTrue(steps.shows("许可证需续办"));
        // Submitting sets the task's status to 3 and stores the multi-choice answer under its
        // question id as the chosen texts joined by a comma.
        assertEquals(3, task(1601).get("status").getAsInt());
        assertEquals("安全生产责任制,隐患排查治理制度", task(1601).getAsJsonObject("answers").get("1622").getAsString());
    }

    @Test
    public void anEvaluatedTaskShowsItsScoreAndEachAnswerWithItsScore() {
        // This task already sits on the evaluated tab, so tapping it opens the result screen
        // rather than the form.
        Steps steps = evaluations().run("tap:@tab_right;tap:东湖示例纺织有限公司");
        assertEquals(EvaluatedFromResultActivity.class, steps.top().getClass());
        assertTrue(steps.shows("71.0分"));
        assertTrue(steps.shows("车间线路局部老化，需跟进"));

        steps.run("tap:二、安全管理");
        assertTrue(steps.shows("仅有兼职安全员"));
        assertTrue(steps.shows("安全生产责任制,安全操作规程"));
        assertTrue(steps.shows("14"));
    }

    @Test
    public void aCompanysSafetyFileOpensItsLatestEvaluation() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:安全档案;tap:江城示例机械厂;tap:@item_evaluate");
        assertEquals(CompanyEvaluatedResultActivity.class, steps.top().getClass());
        assertTrue(steps.shows("88.0分"));
        assertFalse("an earlier evaluation", steps.shows("43.0分"));
    }

    @Test
    public void aSavedAnswerChecksOnlyTheChoicesItJoinsAndNotOnesItsTextContains() {
        // The saved conclusion 推车式灭火器 contains 灭火器 as text; only the choice equal to it may be
        // checked, not every choice whose text it contains.
        RiskForm.TypeItems item = new Gson().fromJson(
                "{\"answer\":[\"灭火器\",\"推车式灭火器\"],\"answerData\":{\"conclusion\":\"推车式灭火器\"}}", RiskForm.TypeItems.class);
        // An open form activity is needed only to call buildAnswerItems.
        BaseEvaluatedFormActivity form = (BaseEvaluatedFormActivity) evaluations().run("tap:江城示例机械厂").top();
        List<MultiChoice.ChoiceItem> choices = form.buildAnswerItems(item.getAnswer(), item);
        assertFalse(choices.get(0).isChecked());
        assertTrue(choices.get(1).isChecked());
    }

    @Test
    public void onlyTheEvaluatorOpensATasksForm() {
        // The first test shows this task's evaluator as 赵六, so lisi gets a refusal toast and stays
        // on the list.
        Steps steps = evaluations().run("tap:东湖示例食品有限公司");
        assertEquals(EvaluatedActivity.class, steps.top().getClass());
        assertTrue(steps.toasts.contains("您不是评估人，不能进行评估操作！"));

        steps.run("tap:江城示例机械厂");
        assertEquals(EvaluatedForm1Activity.class, steps.top().getClass());
        assertTrue(steps.shows("安全生产许可证"));
    }

    @Test
    public void aSubmittedTaskMovesToTheEvaluatedTabWithTheScoreOfItsKeptAndChangedAnswers() {
        Steps steps = evaluations().run("menu:@create;tap:@company_name;tap:东湖示例纺织有限公司;menu:@submit;tap:确定");
        // One question is answered, then the form is left with back before anything is submitted.
        steps.run("tap:东湖示例纺织有限公司;tap:安全生产许可证;tap:未取得;back");
        assertEquals(EvaluatedActivity.class, steps.top().getClass());

        steps.run("tap:东湖示例纺织有限公司");
        assertTrue("the answer is kept", steps.shows("评估结论：未取得"));
        // The kept answer is changed to 15 points and the remaining sections are passed over
        // unanswered, so the total is 15.0.
        steps.run("tap:安全生产许可证;tap:已取得且在有效期内;menu:@next;menu:@next;menu:@next;menu:@submit;tap:确定");
        assertTrue(steps.shows("15.0分"));

        steps.run("back");
        // After submission the task is gone from the not-evaluated tab and shows on the evaluated
        // tab with its score.
        assertFalse(steps.shows("东湖示例纺织有限公司"));
        steps.run("tap:@tab_right");
        assertTrue(steps.shows("评估结果：15.0分"));
    }
}
