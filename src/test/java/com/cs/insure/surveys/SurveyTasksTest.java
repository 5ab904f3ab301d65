/*
 * Tests the survey-task calendar, opening tasks, creating them and filling in their forms,
 * comparing the screen against the server's tasks collection. Helpers compute the expected list
 * from the server data: tasks filters by user and creation day and sorts newest first, and days
 * turns those tasks into the calendar's mark keys. listed reads the ids the screen's adapter
 * shows, so the expected and shown lists can be compared in order. The created_at seconds are
 * converted in the system time zone everywhere, so the helpers' days match the calendar's.
 */
package com.cs.insure.surveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.SeekBar;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.view.SwipeRefreshview;
import com.cs.insure.PlatformTestSupport;
import com.cs.insure.R;
import com.cs.insure.Steps;
import com.cs.insure.activity.FormListActivity;
import com.cs.insure.activity.MainActivity;
import com.cs.insure.activity.PreviewActivity;
import com.cs.insure.activity.RiskCheckActivity;
import com.cs.insure.activity.TasksDisplayActivity;
import com.cs.insure.adapter.item.TasksItem;
import com.cs.insure.entity.Tasks;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ldf.calendar.Utils;
import com.ldf.calendar.model.CalendarDate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The survey tasks (H1-H4): the calendar lists and marks the tasks of the month shown or of a day;
 * a task opens its result, or while open its form to its own user and the form's preview to
 * another; a task created for a company and a form; a form filled in and scored, after which the
 * task is to rectify or done.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyTasksTest {
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    /** The ids of the tasks the calendar screen lists, top first. */
    private static List<Long> listed(Steps steps) {
        // Only TasksItem rows are collected; other item types in the adapter are skipped, so they
        // cannot shift the order.
        ItemAdapter<?> adapter = ((SwipeRefreshview<?>) steps.top().findViewById(R.id.swipeRefresh)).getAdapter();
        List<Long> ids = new ArrayList<Long>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof TasksItem) {
                ids.add(((TasksItem) adapter.getItem(i)).getTasks().getTask_id());
            }
        }
        return ids;
    }

    /** The stand-in's tasks that the user does or goes along on, created from since to until (days), newest first. */
    private List<Long> tasks(String user, LocalDate since, LocalDate until) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement e : platform.server().collection("tasks")) {
            JsonObject task = e.getAsJsonObject();
            // created_at is epoch seconds, and the day is taken in the system zone to match the
            // calendar.
            LocalDate day = Instant.ofEpochSecond(task.get("created_at").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
            // A task counts if the user created it or appears in the comma-separated assignee
            // list; for example "1004,1002" splits into two ids and matches "1002". Both day
            // bounds are inclusive.
            if ((user.equals(task.get("user_id").getAsString()) || Arrays.asList(task.get("assign_user_id").getAsString().split(",")).contains(user))
                    && !day.isBefore(since) && !day.isAfter(until)) {
                found.add(task);
            }
        }
        // Sorts by created_at descending, newest first, to match the screen's order.
        found.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
        List<Long> ids = new ArrayList<Long>();
        for (JsonObject task : found) {
            ids.add(task.get("task_id").getAsLong());
        }
        return ids;
    }

    /** The calendar's keys of the days of the tasks. */
    private Set<String> days(List<Long> ids) {
        Set<String> out = new HashSet<String>();
        for (JsonElement e : platform.server().collection("tasks")) {
            if (ids.contains(e.getAsJsonObject().get("task_id").getAsLong())) {
                LocalDate day = Instant.ofEpochSecond(e.getAsJsonObject().get("created_at").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
                // The key is CalendarDate's string form, so it compares directly with the keys of
                // the calendar's mark data.
                out.add(new CalendarDate(day.getYear(), day.getMonthValue(), day.getDayOfMonth()).toString());
            }
        }
        return out;
    }

    private JsonObject task(long id) {
        for (JsonElement e : platform.server().collection("tasks")) {
            if (e.getAsJsonObject().get("task_id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        // Throws rather than returning null, so a missing id fails with that id in the message.
        throw new AssertionError("no task " + id);
    }

    @Test
    public void theCalendarListsAndMarksTheTasksOfTheMonthShownAndADaysTasks() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:风险查勘");
        YearMonth month = YearMonth.now();
        // "1002" is the user id that a task created by this account is stored with, as the
        // creation test shows. The month runs from its first day to its last.
        List<Long> thisMonth = tasks("1002", month.atDay(1), month.atEndOfMonth());
        // Requiring at least two tasks makes the order comparison meaningful.
        assertTrue(thisMonth.size() > 1);
        assertEquals(thisMonth, listed(steps));
        // The marked days must be exactly the days of this month's tasks, no more and no fewer.
        assertEquals(days(thisMonth), Utils.loadMarkData().keySet());

        // Tapping today's date restricts the list to tasks created today.
        steps.run("tap:" + new CalendarDate());
        assertEquals(tasks("1002", LocalDate.now(), LocalDate.now()), listed(steps));

        // Paging (by weeks while the list is shown) into the next month lists and marks only its tasks.
        for (int i = 0; i < 6 && !steps.shows(month.plusMonths(1).getMonthValue() + "月"); i++) {
            steps.run("swipe:@month_pager");
        }
        List<Long> nextMonth = tasks("1002", month.plusMonths(1).atDay(1), month.plusMonths(1).atEndOfMonth());
        // Task 1701 guarantees the next month's list is not empty.
        assertTrue(nextMonth.contains(1701L));
        assertEquals(nextMonth, listed(steps));
        assertEquals(days(nextMonth), Utils.loadMarkData().keySet());
    }

    @Test
    public void aTaskUnderWayShowsItsDetailsAndAnOpenOneOfAnotherUserItsFormsQuestions() {
        // A task the account itself has under way opens its read-only details.
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:风险查勘;tap:东湖示例食品有限公司整改跟进");
        assertEquals(TasksDisplayActivity.class, steps.top().getClass());
        assertTrue(steps.shows("冷库隐患的整改跟进"));
        assertTrue(steps.shows("赵六"));

        // An open task of another user opens the preview of its form's questions, not the form
        // itself.
        steps.run("back;tap:东湖示例食品有限公司风险查勘");
        assertEquals(PreviewActivity.class, steps.top().getClass());
        assertTrue(steps.shows("配电设施是否完好"));
    }

    @Test
    public void aTaskCreatedForACompanyAndAFormIsFilledInAndListedOnItsDayAndAtHome() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:风险查勘;menu:@create;tap:东湖示例纺织有限公司;"
                + "tap:安全生产风险查勘表;tap:赵六;menu:@complete;tap:确定");

        JsonArray stored = platform.server().collection("tasks");
        JsonObject task = stored.get(stored.size() - 1).getAsJsonObject();
        // The stored ids are those of the company, form and assignee tapped, and the creator is
        // the logged-in account.
        assertEquals(304, task.get("company_id").getAsLong());
        assertEquals(1, task.get("form_id").getAsLong());
        assertEquals("1002", task.get("user_id").getAsString());
        assertEquals("1004", task.get("assign_user_id").getAsString());
        assertEquals(FormListActivity.class, steps.top().getClass());
        // The form screen receives the new task as the "tasks" parcelable extra.
        assertEquals(task.get("task_id").getAsLong(), ((Tasks) steps.top().getIntent().getParcelableExtra("tasks")).getTask_id());

        steps.run("back");
        assertEquals(RiskCheckActivity.class, steps.top().getClass());
        // The new task is the newest, so it leads the list.
        assertEquals(task.get("task_id").getAsLong(), (long) listed(steps).get(0));
        // Its creation day, today, is marked.
        assertTrue(Utils.loadMarkData().containsKey(new CalendarDate().toString()));
        steps.run("back");
        assertEquals(MainActivity.class, steps.top().getClass());
        assertTrue(steps.shows("东湖示例纺织有限公司风险查勘"));
    }

    /** zhaoliu fills in 902, the open task lisi could only preview. */
    @Test
    public void aFormFilledInAndScoredIsStoredAndTheTaskThenShowsItsResult() {
        // The picture is queued before the upload chooser opens.
        Steps steps = Steps.logIn("zhaoliu", "Zhao+6pw").run("tap:取消;file:src/main/res/drawable/add_picture.png;tap:风险查勘;"
                + "tap:东湖示例食品有限公司风险查勘");
        assertEquals(FormListActivity.class, steps.top().getClass());
        steps.run("tap:@edit_answer;tap:完好;tap:@edit_answer#2;tap:已过期;tap:@upload#2;tap:add_picture.png;tap:完成;menu:@next;"
                + "tap:评分细则;back");
        ViewGroup scores = (ViewGroup) steps.top().findViewById(R.id.score_layout);
        for (int i = 0; i < scores.getChildCount(); i++) {
            ((SeekBar) scores.getChildAt(i).findViewById(R.id.seekbar)).setProgress(i < 3 ? 90 : 60);
        }
        assertTrue(steps.shows("75.0"));
        steps.run("tap:提交;tap:确定");

        JsonObject task = task(902);
        // The answer 已过期 counts as a hidden danger, so the task moves to the rectify status rather
        // than done.
        assertEquals("one hidden danger: to rectify", 3, task.get("status").getAsInt());
        assertEquals(75.0, task.get("final_score").getAsDouble(), 0.001);
        assertEquals(6, task.getAsJsonArray("score_record").size());
        // The second question received 已过期 and the uploaded picture, which is why it carries
        // attachment_ids.
        JsonObject answer = task.getAsJsonArray("q_a").get(1).getAsJsonObject();
        assertEquals("已过期", answer.get("answer").getAsString());
        assertTrue(answer.has("attachment_ids"));

        assertEquals(RiskCheckActivity.class, steps.top().getClass());
        steps.run("tap:东湖示例食品有限公司风险查勘");
        assertEquals(TasksDisplayActivity.class, steps.top().getClass());
        // The task now opens its result instead of the form, showing the hidden-danger section and
        // the score.
        assertTrue(steps.shows("隐患项"));
        assertTrue(steps.shows("75"));
    }
}
