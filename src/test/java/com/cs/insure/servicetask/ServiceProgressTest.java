/*
 * Checks the service-progress ring chart and the per-type task lists it leads to, using scripted
 * taps from a shared login helper. The ring helper reads the chart's pie data set directly, so the
 * totals are compared as one comma-joined string. Lists are checked by the activity class on top
 * and by visible text. One test edits the seeded accounts before logging in, so the server data it
 * changes must be set before the first step.
 */
package com.cs.insure.servicetask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cs.insure.PlatformTestSupport;
import com.cs.insure.R;
import com.cs.insure.Steps;
import com.cs.insure.activity.ServiceScheduleExecuteDetailsActivity;
import com.cs.insure.activity.ServiceScheduleFinishDetailsActivity;
import com.cs.insure.activity.ServiceScheduleListActivity;
import com.cs.insure.activity.ServiceScheduleNoDetailsActivity;
import com.cs.insure.activity.ServiceScheduleOtherListActivity;
import com.cs.insure.activity.ServiceScheduleTaskListActivity;
import com.cs.insure.activity.ServiceScheduleTaskSomeListActivity;
import com.cs.insure.view.chart.CircularChart;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The service progress (K4) and the survey service tasks' list (K5), and the rules they rest on:
 * a type opens the list of its processModel, a status tab opens its rows' detail screen, and a
 * personal account (one without a group) has no mine/all dropdown.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceProgressTest {
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    private static Steps progress() {
        return Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:服务进度");
    }

    /** The ring's unserved, in-progress and done totals. */
    private static String ring(Steps steps) {
        // Entries are read in index order: unserved, in progress, done.
        IPieDataSet set = ((CircularChart) steps.top().findViewById(R.id.chart)).getData().getDataSet();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Y values are cast to int and joined by commas, so entries of 3, 3 and 4 give
            // "3,3,4".
            out.append(i == 0 ? "" : ",").append((int) set.getEntryForIndex(i).getY());
        }
        return out.toString();
    }

    @Test
    public void theRingCountsMyTasksThenTheOrgansThenOneStaffMembers() {
        Steps steps = progress();
        // The default view counts only the account's own tasks.
        assertEquals("3,3,4", ring(steps));
        steps.run("tap:与我相关;tap:全部");
        // All of the organ's tasks give more unserved and done tasks, while in progress stays at
        // 3.
        assertEquals("5,3,6", ring(steps));
        steps.run("tap:筛选;tap:人员;tap:赵六;tap:确定");
        // Filtering to one staff member gives that person's 2 unserved and 2 done tasks.
        assertEquals("2,0,2", ring(steps));
        steps.run("tap:全部;tap:与我相关");
        // Going back to own tasks restores the first totals, so the staff filter does not carry
        // over.
        assertEquals("3,3,4", ring(steps));
        steps.run("tap:现场风控");
        assertTrue("a type opens the tasks the ring counted", steps.shows("江城示例机械厂"));
    }

    @Test
    public void aSurveyTypeListsItsTasksByStatusOwnerAndKeyword() {
        Steps steps = progress().run("tap:现场风控");
        assertTrue(steps.shows("江城示例机械厂"));
        steps.run("tap:待服务;tap:已完成");
        assertTrue(steps.shows("东湖示例食品有限公司年度查勘"));
        // The list defaults to the account's own tasks, so another user's task stays hidden until
        // all staff are chosen.
        assertFalse("zhaoliu's task is not lisi's", steps.shows("东湖示例纺织有限公司风险查勘"));
        steps.run("tap:本人;tap:全部人员");
        assertTrue(steps.shows("东湖示例纺织有限公司风险查勘"));
        // The keyword narrows the list to the tasks matching it.
        steps.run("type:@search=纺织");
        assertFalse(steps.shows("东湖示例食品有限公司年度查勘"));
    }

    @Test
    public void eachTypeOpensTheListOfItsProcessModel() {
        Steps steps = progress().run("tap:现场风控");
        assertEquals(ServiceScheduleListActivity.class, steps.top().getClass());
        steps.run("back;tap:安全检测");
        assertEquals(ServiceScheduleTaskListActivity.class, steps.top().getClass());
        steps.run("back;tap:应急演练");
        assertEquals(ServiceScheduleOtherListActivity.class, steps.top().getClass());
        steps.run("back;tap:安全培训");
        assertEquals(ServiceScheduleTaskSomeListActivity.class, steps.top().getClass());
    }

    @Test
    public void eachStatusTabListsItsTasksAndOpensTheirDetailScreen() {
        Steps steps = progress().run("tap:安全检测;tap:江城示例机械厂");
        // A row in the default pending tab opens the not-started details.
        assertEquals(ServiceScheduleNoDetailsActivity.class, steps.top().getClass());
        steps.run("back;tap:待服务;tap:服务中");
        assertFalse(steps.shows("江城示例机械厂配电检测"));
        steps.run("tap:东湖示例食品有限公司燃气检测");
        assertEquals(ServiceScheduleExecuteDetailsActivity.class, steps.top().getClass());
        steps.run("back;tap:服务中;tap:已完成;tap:光谷示例物流有限公司消防检测");
        assertEquals(ServiceScheduleFinishDetailsActivity.class, steps.top().getClass());
    }

    @Test
    public void aPersonalAccountHasNoMineOrAllDropdown() {
        // Removing the group from the account before login turns it into a personal account. Done
        // after login, it would come too late to affect the screens.
        for (JsonElement e : platform.server().collection("accounts")) {
            if ("lisi".equals(e.getAsJsonObject().get("account").getAsString())) {
                e.getAsJsonObject().remove("group");
            }
        }
        Steps steps = progress();
        assertFalse(steps.shows("与我相关"));
        // The filter stays; only the mine/all dropdown goes.
        assertTrue(steps.shows("筛选"));
        steps.run("tap:现场风控");
        assertFalse(steps.shows("本人"));
        assertTrue(steps.shows("江城示例机械厂"));
    }
}
