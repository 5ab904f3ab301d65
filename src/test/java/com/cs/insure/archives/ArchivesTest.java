/*
 * Checks the archive screens of a customer that is reached by scanning. customer() logs in, opens
 * the scanner, types 304 as the scanned text and recognises it, then appends the scenario's own
 * steps. The chart tests read the MPAndroidChart data behind the R.id.chart view and add up the Y
 * values of one data set, so they compare totals of the seeded records rather than drawn output.
 */
package com.cs.insure.archives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cs.insure.PlatformTestSupport;
import com.cs.insure.R;
import com.cs.insure.Steps;
import com.cs.insure.activity.EditInsureFilesActivity;
import com.cs.insure.activity.RecordDisplayActivity;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The archives a customer's screen opens (X4-X7), here of 东湖示例纺织有限公司 reached by scanning
 * its number: the self-check trend, the risk factors by level and accident type, the risk-control
 * reports of its finished tasks and its other info; and a visit record opened from its visit file
 * (X11).
 */
@RunWith(RobolectricTestRunner.class)
public class ArchivesTest {
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    private static Steps customer(String steps) {
        return Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:扫一扫;type:@scan_text=304;tap:识别;" + steps);
    }

    /** The sum of the values of one line or of the slices of a chart. */
    private static float sum(Steps steps, int dataSet) {
        // Casts to Chart<?> so that one helper serves both line and pie charts. It needs the top
        // screen to hold a chart with data loaded; otherwise the cast or the calls fail with an
        // exception.
        ChartData<?> data = ((Chart<?>) steps.top().findViewById(R.id.chart)).getData();
        IDataSet<?> set = data.getDataSetByIndex(dataSet);
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Entry is the common type of line points and pie slices, so getY gives either a
            // point's value or a slice's size.
            total += ((Entry) set.getEntryForIndex(i)).getY();
        }
        return total;
    }

    @Test
    public void selfCheckTrendCountsTheChecksAndTheirDangersOfTheLastMonths() {
        Steps steps = customer("tap:企业自查趋势");
        // The first data set has six points; its values total 5, and those of the second set total
        // 7.
        assertEquals(6, ((Chart<?>) steps.top().findViewById(R.id.chart)).getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(5f, sum(steps, 0), 0f);
        assertEquals(7f, sum(steps, 1), 0f);
    }

    @Test
    public void dangerFactorsAreCountedByLevelWithTheirAccidentTypes() {
        Steps steps = customer("tap:隐患类型统计");
        // The slices of the first data set add up to 5 danger factors.
        assertEquals(5f, sum(steps, 0), 0f);
        assertTrue(steps.shows("机械伤害") && steps.shows("车辆伤害"));
    }

    @Test
    public void riskReportsAreTheFinishedTasksAndOpenTheirTask() {
        Steps steps = customer("tap:风控报告");
        assertTrue(steps.shows("李四") && steps.shows("赵六"));
        // Opens the report of the task that 赵六 finished, then that task's detail.
        steps.run("tap:赵六;tap:任务详情");
        assertTrue(steps.shows("东湖示例纺织有限公司风险查勘"));
    }

    @Test
    public void otherInfoShowsTheSafetyContactAndLeadsToTheInsuranceFiles() {
        Steps steps = customer("tap:其他信息");
        assertTrue(steps.shows("周纺") && steps.shows("13900001304"));
        steps.run("tap:投保资料");
        assertEquals(EditInsureFilesActivity.class, steps.top().getClass());
    }

    @Test
    public void aVisitRecordOfTheVisitFileOpensInFullWithItsCompany() {
        // The visit record is tapped by its content text, and its 企业信息 entry leads to
        // RecordDisplayActivity.
        Steps steps = customer("tap:拜访档案;tap:拜访记录;tap:保单已到期，企业暂无续保意向，约定下周再谈方案;tap:企业信息");
        assertEquals(RecordDisplayActivity.class, steps.top().getClass());
        assertTrue(steps.shows("无意向") && steps.shows("线下拜访") && steps.shows("东湖示例纺织有限公司"));
    }
}
