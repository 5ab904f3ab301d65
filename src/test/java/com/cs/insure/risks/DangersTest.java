/*
 * Walks the hidden-danger screens as the brokerage test account and checks both what they show and
 * the hidden_dangers records they change on the test server. danger() finds a record by id in that
 * collection. statusIcon() reads the resource a status image was created from, so the feedback
 * state is checked by its icon. A reply sent from the feedback screen must add to the danger's
 * feedback array and set is_feedback, after which the company statistics must move the danger from
 * the open slice to the fed-back slice.
 */
package com.cs.insure.risks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.cs.insure.PlatformTestSupport;
import com.cs.insure.R;
import com.cs.insure.Steps;
import com.cs.insure.activity.CompanyAllRiskActivity;
import com.cs.insure.activity.CompanyAllRiskSatisticsActivity;
import com.cs.insure.activity.RiskInfoActivity;
import com.cs.insure.activity.SafeFileDisplayActivity;
import com.cs.message.activity.FeedbackInfoActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The hidden-danger list (I2), a reply on a danger (I3), the safety archive (J1) and a company's
 * hidden-danger statistics (J3), with the rules they rest on: a reply makes a danger fed back, and
 * the statistics count the company's dangers. lisi's organ insures 江城示例机械厂 (704 open, 705 fed
 * back) and 东湖示例食品有限公司; 东湖示例纺织有限公司's policy has lapsed.
 */
@RunWith(RobolectricTestRunner.class)
public class DangersTest {
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    /**
     * Reads the collection again on each call, so replies posted since the last call are seen; an
     * unknown id fails the test.
     */
    private JsonObject danger(int id) {
        for (JsonElement e : platform.server().collection("hidden_dangers")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no danger " + id);
    }

    private static int statusIcon(Steps steps) {
        // This works only when the drawable was set from a resource id; the tests expect
        // ic_feedback_no for an open danger and ic_feedback_yes once it has been fed back.
        return shadowOf(((ImageView) steps.top().findViewById(R.id.status)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theDangerListGroupsTheCompaniesByGridAndListsEachOnesOpenAndFedBackDangers() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:隐患清单");
        assertTrue(steps.shows("东湖区"));
        // The list holds only companies the organ insures, grouped under their grid's name.
        assertFalse("not insured by the organ", steps.shows("江城示例化工有限公司"));
        steps.run("tap:江城示例机械厂");
        assertEquals(CompanyAllRiskActivity.class, steps.top().getClass());
        assertTrue(steps.shows("冲床防护罩缺失"));
        assertTrue(steps.shows("电缆线路老化"));
        steps.run("tap:冲床防护罩缺失");
        assertEquals(RiskInfoActivity.class, steps.top().getClass());
        assertTrue(steps.shows("三号冲床防护罩拆除后未装回"));
        assertTrue(steps.shows("暂无咨询信息"));
    }

    @Test
    public void aReplyWithAPhotoJoinsTheThreadAndMakesTheDangerFedBack() {
        // The file step provides a local picture, which the reply's picker later offers under its
        // file name.
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;file:src/main/res/drawable/add_picture.png;"
                + "tap:隐患清单;tap:江城示例机械厂;tap:冲床防护罩缺失");
        assertEquals(R.drawable.ic_feedback_no, statusIcon(steps));

        // Submitting with no text keeps the feedback screen open, shows a toast, and leaves the
        // record without a feedback array.
        steps.run("tap:@iv_edit;menu:@submit_message");
        assertEquals(FeedbackInfoActivity.class, steps.top().getClass());
        assertTrue("an empty reply is refused", steps.toasts.contains("请输入回复内容"));
        assertFalse(danger(704).has("feedback"));

        steps.run("type:@text=防护罩已订购，本周内装回;tap:添加图片;tap:add_picture.png;tap:完成;menu:@submit_message");
        assertEquals(RiskInfoActivity.class, steps.top().getClass());
        assertTrue(steps.shows("防护罩已订购，本周内装回"));
        assertTrue(steps.shows("李四"));
        assertEquals(R.drawable.ic_feedback_yes, statusIcon(steps));
        // The stored reply has type 2 and one entry in attaments, and the record's is_feedback
        // becomes 1.
        JsonObject reply = danger(704).getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals(2, reply.get("type").getAsInt());
        assertEquals(1, reply.getAsJsonArray("attaments").size());
        assertEquals(1, danger(704).get("is_feedback").getAsInt());

        // A second reply must not replace the first: both texts must show on the danger.
        steps.run("tap:@iv_edit;type:@text=已装回;menu:@submit_message");
        assertTrue("every reply shows", steps.shows("防护罩已订购，本周内装回") && steps.shows("已装回"));
    }

    @Test
    public void theArchiveOpensAnInsuredCompanysSafetyFile() {
        // The archive splits companies into a lapsed tab and an insured tab; a lapsed company
        // appears only in the former.
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:安全档案;tap:脱保企业");
        assertTrue(steps.shows("东湖示例纺织有限公司"));
        assertFalse(steps.shows("江城示例机械厂"));
        steps.run("tap:在保企业;tap:江城示例机械厂");
        assertEquals(SafeFileDisplayActivity.class, steps.top().getClass());
        // Each value must appear on the file screen; the assertion message names the value that is
        // missing.
        for (String value : new String[]{"孙机", "13900000303", "安全生产标准化三级", "机械伤害,触电"}) {
            assertTrue(value, steps.shows(value));
        }
    }

    @Test
    public void theCompanyStatisticsCountItsDangersByFeedbackAndASliceListsThem() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:安全档案;tap:江城示例机械厂;tap:隐患统计");
        assertEquals(CompanyAllRiskSatisticsActivity.class, steps.top().getClass());
        // At the start there is one open danger and one fed-back danger.
        assertSlices(steps, 1, 1);

        // Tapping the open slice lists only the open danger.
        steps.run("tap:未反馈隐患");
        assertEquals(CompanyAllRiskActivity.class, steps.top().getClass());
        assertTrue(steps.shows("冲床防护罩缺失"));
        assertFalse(steps.shows("电缆线路老化"));

        // a reply on the open one moves it to the fed-back slice
        steps.run("tap:冲床防护罩缺失;tap:@iv_edit;type:@text=已安排整改;menu:@submit_message;back;back;back;tap:隐患统计");
        assertSlices(steps, 0, 2);
    }

    /**
     * Relies on slice order, open first and fed back second, and checks each label before its
     * value.
     */
    private static void assertSlices(Steps steps, int open, int fedBack) {
        PieChart chart = steps.top().findViewById(R.id.chart);
        PieEntry first = chart.getData().getDataSet().getEntryForIndex(0);
        PieEntry second = chart.getData().getDataSet().getEntryForIndex(1);
        assertEquals("未反馈隐患", first.getLabel());
        assertEquals(open, (int) first.getValue());
        assertEquals("已反馈隐患", second.getLabel());
        assertEquals(fedBack, (int) second.getValue());
    }
}
