/*
 * Drives the application and policy screens through Steps scripts as a logged-in user and checks
 * both what the screens show and the records the test server holds afterwards. Every scenario logs
 * in on a fresh Platform, taps 取消 and then taps its way to a screen. policy() reaches policy 503
 * this way for the policy tests. record() reads the server's collection directly, so the
 * assertions on status, remark, approver and attachments see what the app actually sent.
 */
package com.cs.insure.applications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.cs.insure.PlatformTestSupport;
import com.cs.insure.R;
import com.cs.insure.Steps;
import com.cs.insure.activity.ApprovalActivity;
import com.cs.insure.activity.InsuranceApplyDetailsActivity;
import com.cs.insure.activity.InsuranceFilesNumActivity;
import com.cs.insure.activity.InsuranceInfoActivity;
import com.cs.insure.activity.InsuranceInformationDetailsActivity;
import com.cs.insure.view.MyGridView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/**
 * Insurance applications and policies: D1 the application messages and their detail, D2 an
 * approval (refused without its remark, and the application moving from the to-handle tab to the
 * handled one), D3 the policies and a policy's terms, D4 its insured people, D5 its clause document,
 * D6 its photos (edited by the company's own user only), D7 its office files and corrections, D8 the
 * applications for other insurance types. lisi's brokerage (organ 12) holds the example records.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationsTest {
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    /**
     * Every script begins with tap:取消 right after login, so all scenarios start from the same
     * point; the caller's steps are appended unchanged.
     */
    private static Steps as(String account, String password, String steps) {
        return Steps.logIn(account, password).run("tap:取消;" + steps);
    }

    /** The policy 503 of 江城示例机械厂, found by a typed search. */
    private static Steps policy(String account, String password) {
        // Narrows the policy list by typing 机械 and opens 江城示例机械厂. The assertion stops the test
        // here if the tap did not reach the policy detail screen.
        Steps steps = as(account, password, "tap:保单管理;type:@search=机械;tap:江城示例机械厂");
        assertEquals(InsuranceInformationDetailsActivity.class, steps.top().getClass());
        return steps;
    }

    /**
     * A linear scan by numeric id. A missing id fails the test with an AssertionError that names
     * the collection instead of returning null, so callers chain get() without a null check.
     */
    private JsonObject record(String collection, long id) {
        for (JsonElement e : platform.server().collection(collection)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(collection + " has no " + id);
    }

    @Test
    public void messagesListTheApplicationsAndADetailExpandsItsPoliciesAndClaims() {
        Steps steps = as("lisi", "Pass+word2", "tap:投保消息");
        assertTrue(steps.shows("东湖示例电子有限公司"));
        // Here the filter is applied with the search button, whereas policy() only types into its
        // search box.
        steps.run("menu:@search;type:@search=机械;tap:@search_btn");
        assertTrue(steps.shows("江城示例机械厂"));
        assertFalse(steps.shows("东湖示例电子有限公司"));

        // Expands the application's policies and claims, so the assertions below find policy
        // numbers and a claim's accident type on the same detail screen.
        steps.run("tap:江城示例机械厂;tap:@item_insurance;tap:@item_payfor");
        assertEquals(InsuranceApplyDetailsActivity.class, steps.top().getClass());
        assertTrue(steps.shows("备注：增加附加医疗费用保险"));
        assertTrue(steps.shows("AZX2026000503"));
        assertTrue(steps.shows("AZX2025000506"));
        assertTrue(steps.shows("事故类型：物体打击"));
    }

    @Test
    public void aRejectionWithoutItsRemarkIsRefusedAndWithItTheStandInKeepsIt() {
        // Picks 驳回 and submits with no remark. The approval screen must stay on top and toast the
        // demand for a remark, and application 1201 must still be at status 1 on the server.
        Steps steps = as("lisi", "Pass+word2", "tap:投保消息;tap:东湖示例电子有限公司;tap:@edit;tap:@approval_result;tap:驳回;menu:@submit");
        assertEquals(ApprovalActivity.class, steps.top().getClass());
        assertTrue(steps.toasts.contains("驳回请填写审批意见"));
        assertEquals(1, record("applications", 1201).get("status").getAsInt());

        // With the remark typed and the confirmation accepted, the record moves to status 2 and
        // keeps the remark and the approver's display name.
        steps.run("type:@approval_remark=员工名单缺身份证号;menu:@submit;tap:确定");
        JsonObject application = record("applications", 1201);
        assertEquals(2, application.get("status").getAsInt());
        assertEquals("员工名单缺身份证号", application.get("approval_remark").getAsString());
        assertEquals("李四", application.get("approval_user_name").getAsString());
    }

    @Test
    public void anApprovedApplicationMovesFromTheToHandleTabToTheHandledOne() {
        // Submits without changing anything on the approval screen. The record reaches status 3,
        // and the detail screen then hides its edit button.
        Steps steps = as("lisi", "Pass+word2", "tap:投保消息;tap:东湖示例电子有限公司;tap:@edit;menu:@submit;tap:确定");
        assertEquals(InsuranceApplyDetailsActivity.class, steps.top().getClass());
        assertEquals(3, record("applications", 1201).get("status").getAsInt());
        assertEquals(View.GONE, steps.top().findViewById(R.id.edit).getVisibility());

        // Back on the list, the approved application is gone from the default tab and appears only
        // after tapping @rb_operated.
        steps.run("back");
        assertEquals(InsuranceInfoActivity.class, steps.top().getClass());
        assertFalse(steps.shows("东湖示例电子有限公司"));
        assertTrue(steps.shows("江城示例机械厂"));
        steps.run("tap:@rb_operated");
        assertTrue(steps.shows("东湖示例电子有限公司"));
    }

    @Test
    public void aPolicyShowsItsTermsProductsAndPremiums() {
        Steps steps = policy("lisi", "Pass+word2");
        assertTrue(steps.shows("AZX2026000503"));
        assertTrue(steps.shows("TB2026000503"));
        // The expected start date is the tenth of the month two months before today, so the check
        // follows the clock. LocalDate.toString gives the yyyy-MM-dd form the screen must show.
        assertTrue(steps.shows(LocalDate.now().withDayOfMonth(10).minusMonths(2).toString())); // its start, in seconds
        steps.run("tap:主险");
        assertTrue(steps.shows("安全生产责任保险（主险）"));
        steps.run("back;tap:附加险");
        assertTrue(steps.shows("附加医疗费用保险"));
        steps.run("back;tap:保费信息");
        assertTrue(steps.shows("5000.00"));
    }

    @Test
    public void theInsuredPeopleOfAPolicyAreSearchedByName() {
        Steps steps = policy("lisi", "Pass+word2").run("tap:投保人员清单");
        assertTrue(steps.shows("孙机"));
        steps.run("type:@search=冯");
        assertTrue(steps.shows("冯联"));
        assertFalse(steps.shows("孙机"));
    }

    @Test
    public void theClauseDocumentIsFetchedThenHandedToAViewer() {
        // The first tap on the file downloads it, which the 下载成功 toast confirms. A second tap on
        // the same row opens it, and the test reads the last intent sent outside the app.
        Steps steps = policy("lisi", "Pass+word2").run("tap:保险条款;tap:安全生产责任保险条款.pdf");
        assertTrue(steps.toasts.contains("下载成功"));
        steps.run("tap:安全生产责任保险条款.pdf");
        Intent view = steps.outside.get(steps.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void aPhotoPickedForThePolicyIsUploadedSavedAndShownOnReopening() {
        // The photo file is offered by the script's file step before the picker opens. The cell
        // @image#2 is tapped, add_picture.png is chosen and saved, and the policy must then hold
        // two attachments.
        Steps steps = policy("lisi", "Pass+word2").run("file:src/main/res/drawable/add_picture.png;tap:保单及批单;menu:@edit;"
                + "tap:@image#2;tap:add_picture.png;tap:完成;menu:@save");
        assertEquals(2, record("policies", 503).getAsJsonArray("insureAttachment").size());

        // Leaves the policy and opens it again, so the grid's count of 2 comes from the saved
        // attachments and not from the edit screen's own state.
        steps.run("back;back;tap:江城示例机械厂;tap:保单及批单");
        assertEquals(InsuranceFilesNumActivity.class, steps.top().getClass());
        assertEquals(2, ((MyGridView) steps.top().findViewById(R.id.image_insuran)).getAdapter().getCount());
    }

    @Test
    public void onlyTheCompanysOwnUserMayEditThePolicyPhotos() {
        // lisi, the user of 江城示例机械厂, edits them above; zhaoliu of the same brokerage may not
        Steps other = policy("zhaoliu", "Zhao+6pw").run("tap:保单及批单");
        assertEquals(InsuranceFilesNumActivity.class, other.top().getClass());
        // For another user of the same brokerage, the toolbar menu has no edit item at all:
        // findItem returns null instead of a hidden item.
        assertNull(((Toolbar) other.top().findViewById(R.id.toolbar)).getMenu().findItem(R.id.edit));
    }

    @Test
    public void officeFilesAndCorrectionsShowWhatThePolicyHolds() {
        Steps steps = policy("lisi", "Pass+word2").run("tap:投保资料");
        assertTrue(steps.shows("营业执照"));
        assertTrue(steps.shows("人员名单"));
        steps.run("back;tap:批改内容");
        assertTrue(steps.shows("PG2026000503-1"));
        steps.run("tap:批改申请书.pdf");
        // The correction's document is handed out with the type application/pdf, which the test
        // reads from the last intent sent outside.
        assertEquals("application/pdf", steps.outside.get(steps.outside.size() - 1).getType());
    }

    @Test
    public void otherInsuranceTypesAreSearchedAndOneShowsItsReview() {
        Steps steps = as("lisi", "Pass+word2", "tap:险种申投");
        assertTrue(steps.shows("江城示例机械厂"));
        // Typing into this list's search box narrows the list without a button tap.
        steps.run("type:@search=纺织");
        assertFalse(steps.shows("江城示例机械厂"));
        steps.run("tap:东湖示例纺织有限公司");
        assertTrue(steps.shows("财产综合险"));
    }
}
