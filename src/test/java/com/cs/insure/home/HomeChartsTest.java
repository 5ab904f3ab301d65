/*
 * Checks the home counters' month charts and the screens a bar opens. The bars helper reads the
 * first data set of the MPAndroidChart BarChart and requires twelve entries, oldest month first.
 * assertBars compares their heights with a tolerance, and tapMonth taps a bar by the two-digit
 * month label the chart writes under it. start and end give the epoch-second bounds of a calendar
 * month in the default zone, which the premium test compares with the extras passed to the policy
 * list.
 */
package com.cs.insure.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.cs.insure.PlatformTestSupport;
import com.cs.insure.R;
import com.cs.insure.Steps;
import com.cs.insure.activity.CustomerDisplayActivity;
import com.cs.insure.activity.InsuranceInformationActivity;
import com.cs.insure.activity.PremiumsChartActivity;
import com.cs.insure.activity.ValidCompanyActivity;
import com.cs.insure.activity.ValidCompanyChartActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.YearMonth;
import java.time.ZoneId;

/** B2 and B3: the home counters' month charts, and what a month's bar opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeChartsTest {
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    /** The bars of the chart on top, the last twelve months with the current one last. */
    private static IBarDataSet bars(Steps steps) {
        BarChart chart = steps.top().findViewById(R.id.chart);
        IBarDataSet set = chart.getData().getDataSetByIndex(0);
        // Twelve entries cover twelve distinct months, so each two-digit label tapMonth uses is
        // unique on the chart.
        assertEquals(12, set.getEntryCount());
        return set;
    }

    /**
     * Compares only as many bars as are given, with a tolerance of 0.0001, because values such as
     * 0.4f are not exact in float.
     */
    private static void assertBars(Steps steps, float... expected) {
        IBarDataSet set = bars(steps);
        for (int j = 0; j < expected.length; j++) {
            assertEquals("bar " + j, expected[j], set.getEntryForIndex(j).getY(), 0.0001f);
        }
    }

    /** The user taps the bar of the month that lies `ago` months back, by the month the chart writes under it. */
    private static void tapMonth(Steps steps, int ago) {
        // The label is the month number padded to two digits: two months back from March is
        // January, giving "tap:01".
        steps.run(String.format("tap:%02d", YearMonth.now().minusMonths(ago).getMonthValue()));
    }

    private static long start(YearMonth month) {
        // Midnight on the month's first day in the default zone, as epoch seconds.
        return month.atDay(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static long end(YearMonth month) {
        // One second before the next month starts, so the bounds are inclusive and don't overlap:
        // for a 30-day month with no clock change, end - start is 30 × 86400 - 1.
        return start(month.plusMonths(1)) - 1;
    }

    @Test
    public void thePremiumChartShowsTheMonthsPremiumsAndAMonthOpensItsPolicies() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:保费");
        assertEquals(PremiumsChartActivity.class, steps.top().getClass());
        assertTrue(steps.shows("单位：万元"));

        // organ 12's policies start 11 (4000 元), 8 (2000), 5 (3000) and 2 (5000) months back
        assertBars(steps, 0.4f, 0, 0, 0.2f, 0, 0, 0.3f, 0, 0, 0.5f, 0, 0);

        tapMonth(steps, 2);
        assertEquals(InsuranceInformationActivity.class, steps.top().getClass());
        YearMonth month = YearMonth.now().minusMonths(2);
        // The bar's month is passed to the policy list as since_at and max_at, which must equal
        // that month's start and end.
        assertEquals(start(month), steps.top().getIntent().getLongExtra("since_at", 0));
        assertEquals(end(month), steps.top().getIntent().getLongExtra("max_at", 0));
    }

    @Test
    public void theInsuredCompaniesChartCountsTheMonthsCompaniesAndABarListsThemByGrid() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:在保企业");
        assertEquals(ValidCompanyChartActivity.class, steps.top().getClass());

        // 303 throughout; 304 from 11 months back to 2 back; 305 from 8 months back
        assertBars(steps, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3, 2, 2);

        tapMonth(steps, 1);
        assertEquals(ValidCompanyActivity.class, steps.top().getClass());
        steps.run("tap:东湖区");
        // Grid 东湖区 lists two companies last month; the one whose policy ended before that month is
        // left out.
        assertTrue(steps.shows("2家"));
        assertTrue(steps.shows("江城示例机械厂"));
        assertTrue(steps.shows("东湖示例食品有限公司"));
        assertFalse("its policy ended two months back", steps.shows("东湖示例纺织有限公司"));

        steps.run("tap:江城示例机械厂");
        assertEquals(CustomerDisplayActivity.class, steps.top().getClass());
        assertTrue(steps.shows("在保客户信息"));
        // The display screen shows the company's name, status, grid, trade, address, two contact
        // people and the phone and mobile numbers.
        for (String value : new String[]{"江城示例机械厂", "在保", "东湖区", "机械制造", "东湖区工业园3号", "郑铸", "冯联", "027-80000303\n13900000313"}) {
            assertTrue(value, steps.shows(value));
        }
    }
}
