/*
 * Exercises service applications and give-up-service records end to end: scripted taps and typing
 * drive the screens, and results are checked both on screen and in the server's service_applies
 * and gup_services collections. Small helpers read the newest record or a record with a given id
 * from a collection, and read a statistics count from a tagged TextView. The statistics screen is
 * reached from the applications list and leads on into filtered record lists, so several tests
 * start there.
 */
package com.cs.insure.serviceapply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cs.insure.PlatformTestSupport;
import com.cs.insure.Steps;
import com.cs.insure.activity.DenialOfServiceDetailsActivity;
import com.cs.insure.activity.EnterpriseServiceActivity;
import com.cs.insure.activity.EnterpriseServiceCreateActivity;
import com.cs.insure.activity.ServiceRequestDetailsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Service applications and give-up-service records (K1-K3): applying a service for a policy of an
 * insured company from the centre button, the applications by state with their details, and a
 * give-up record mended from the review statistics; the statistics counted from the records, a
 * required field refused and a deleted record gone from its list. lisi's applications: 江城示例机械厂
 * pending (现场风控) and not passed (应急演练), 东湖示例食品有限公司 passed; zhaoliu's: 东湖示例食品有限公司
 * pending. lisi's give-up records: 江城示例机械厂 to be completed and passed, 东湖示例食品有限公司 pending
 * and rejected; zhaoliu's: 东湖示例食品有限公司 pending.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceApplyTest {
    /**
     * Shared prefix for applying: dismiss the dialog, open the centre button's menu, pick the
     * icon, then pick the company whose policy the form is filled in for.
     */
    private static final String APPLY = "tap:取消;tap:@bottom_center;tap:@image_icon;tap:江城示例机械厂";

    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    @Test
    public void aServiceAppliedForAnEnterpriseShowsAmongTheApplications() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run(APPLY);
        assertTrue(steps.shows("AZX2026000503"));
        steps.run("tap:@service_type;tap:安全培训;type:@com_person=王厂长;type:@com_phone=13900000303;menu:@submit");
        assertTrue(steps.toasts.contains("提交成功"));
        JsonObject stored = last("service_applies");
        // The chosen type is stored by its key, not by the label that was tapped.
        assertEquals("anquanpeixun", stored.get("type_id").getAsString());
        assertEquals(503, stored.get("company_insurance_id").getAsInt());

        // Going back and reopening the list checks that the new application is fetched again, not
        // only held by the form.
        steps.run("back;tap:服务申请;tap:江城示例机械厂");
        assertEquals(ServiceRequestDetailsActivity.class, steps.top().getClass());
        assertTrue(steps.shows("安全培训  待审核"));
        assertTrue(steps.shows("王厂长"));
    }

    @Test
    public void theApplicationsOfAStateOpenTheirReview() {
        // 全部 opens the state picker and 未通过 picks not passed, which leaves only the one rejected
        // application.
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:服务申请;tap:全部;tap:未通过");
        assertFalse(steps.shows("东湖示例食品有限公司"));
        steps.run("tap:江城示例机械厂");
        assertTrue(steps.shows("应急演练  未通过"));
        assertTrue(steps.shows("本年度演练已完成"));
        assertFalse("only a pending application is deleted", steps.shows("删除"));
    }

    @Test
    public void aRejectedGiveUpRecordIsMendedAndGoesToReview() {
        // The denial-no tile on the statistics screen opens the rejected give-up records.
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:服务申请;menu:@statistics;tap:@layout_denial_no;tap:东湖示例食品有限公司");
        assertTrue(steps.shows("缺少企业签章的放弃说明"));
        steps.run("menu:@operation;tap:编辑;type:@remark=企业搬迁，附签章说明;menu:@save");
        assertEquals(DenialOfServiceDetailsActivity.class, steps.top().getClass());
        assertTrue(steps.shows("企业搬迁，附签章说明"));
        // The mended record is looked up by id because editing changes it in place rather than
        // appending a new one.
        JsonObject stored = find("gup_services", 1954);
        assertEquals(2, stored.get("status").getAsInt());
        steps.run("back");
        // After going back, the rejected list must reload, because the mended record has left that
        // state.
        assertFalse("the rejected list refreshed", steps.shows("东湖示例食品有限公司"));
    }

    @Test
    public void theStatisticsCountTheRecordsOfTheUserOrOfAll() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:服务申请;menu:@statistics");
        // Counts cover the account's own records by default: one pending application, one pending
        // give-up record and one rejected give-up record.
        assertEquals("1", count(steps, "status_wait"));
        assertEquals("1", count(steps, "gup_wait"));
        assertEquals("1", count(steps, "gup_reject"));
        steps.run("tap:本人;tap:全部人员");
        // Switching to all users adds the other account's pending application and pending give-up
        // record, so both counts become 2.
        assertEquals("2", count(steps, "status_wait"));
        assertEquals("2", count(steps, "gup_wait"));
        assertEquals("1", count(steps, "status_access"));
    }

    @Test
    public void anApplicationWithoutAPhoneIsRefused() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run(APPLY
                + ";tap:@service_type;tap:现场风控;type:@com_person=王厂长;menu:@submit");
        assertTrue(steps.toasts.contains("请输入联系电话"));
        assertEquals(EnterpriseServiceCreateActivity.class, steps.top().getClass());
        // The count is unchanged because the missing phone is caught before any request is sent.
        assertEquals(6, platform.server().collection("service_applies").size());
    }

    @Test
    public void aDeletedApplicationOrGiveUpRecordLeavesItsList() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:服务申请;tap:全部;tap:待审核;tap:江城示例机械厂;menu:@delete;tap:确定");
        assertEquals(EnterpriseServiceActivity.class, steps.top().getClass());
        assertTrue(steps.toasts.contains("删除成功"));
        assertFalse(steps.shows("江城示例机械厂"));

        steps.run("tap:放弃服务;tap:全部;tap:待完善;tap:江城示例机械厂;menu:@operation;tap:删除;tap:确定");
        assertEquals(EnterpriseServiceActivity.class, steps.top().getClass());
        assertFalse(steps.shows("江城示例机械厂"));
        // The deleted give-up record is gone from the server, not only from the list.
        assertEquals(5, platform.server().collection("gup_services").size());
    }

    private static String count(Steps steps, String tag) {
        // Looks the view up by tag over the whole window, so each tag must be unique there. A
        // missing tag gives a NullPointerException, and a tag on a non-TextView gives a
        // ClassCastException.
        return ((TextView) steps.top().getWindow().getDecorView().findViewWithTag(tag)).getText().toString();
    }

    private JsonObject last(String collection) {
        // New records are appended, so the last index holds the newest. An empty collection makes
        // get(-1) throw.
        int size = platform.server().collection(collection).size();
        return platform.server().collection(collection).get(size - 1).getAsJsonObject();
    }

    private JsonObject find(String collection, long id) {
        // Scans linearly by id and returns null when nothing matches, which a caller reading a
        // field would hit as a NullPointerException.
        for (JsonElement e : platform.server().collection(collection)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
