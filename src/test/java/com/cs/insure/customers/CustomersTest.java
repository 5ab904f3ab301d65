/*
 * Drives the customer screens end to end under Robolectric: each test logs in through Steps, runs
 * a semicolon-separated script of taps, typing, back presses and menu actions, and then inspects
 * the top activity, its views, its options menu and the intents recorded in steps.outside. The
 * Platform rule gives each test its own fake server. The time helper reads that server's
 * collections to build the exact timestamps the lists should print. The listed helper turns a
 * ViewPager page's rows back into organ names, so tab contents are compared as ordered lists.
 * visibleItems counts the menu entries a screen leaves visible.
 */
package com.cs.insure.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.cs.common.adapter.ItemAdapter;
import com.cs.insure.PlatformTestSupport;
import com.cs.insure.R;
import com.cs.insure.Steps;
import com.cs.insure.activity.CustomerDisplayActivity;
import com.cs.insure.activity.CustomerSearchActivity;
import com.cs.insure.activity.CustomerVisitInfoActivity;
import com.cs.insure.activity.CustomerVisitSearchActivity;
import com.cs.insure.activity.CustomersPoolActivity;
import com.cs.insure.activity.PotentialCustomersDetailsActivity;
import com.cs.insure.adapter.item.CompanyWishItem;
import com.cs.insure.adapter.item.CustomerManageItem;
import com.cs.insure.entity.Organ;

import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The customers' lists and visit file (C1-C6): potential customers, the customer pool, customer
 * management, the customers to visit, a customer's visit file and to stop following a customer.
 * lisi follows 江城示例机械厂 (insured), 东湖示例纺织有限公司 (lapsed) and 东湖示例电子有限公司 (not insured,
 * never visited), zhaoliu 东湖示例食品有限公司; nobody in their organ follows the other companies
 * of its grid.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {
    /**
     * Non-static, so JUnit builds a fresh platform for every test; a change such as giving up a
     * customer can't reach the other tests.
     */
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    @Test
    public void aPotentialCustomerOpensItsDetails() {
        // The first "tap:取消" closes the dialog shown right after login; every script needs it
        // before a home tile can be tapped.
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:潜在客户");
        assertTrue(steps.shows("江城区"));
        steps.run("tap:江城示例建材有限公司");
        assertEquals(PotentialCustomersDetailsActivity.class, steps.top().getClass());
        assertTrue(steps.shows("江城区建设大道66号"));
        assertTrue(steps.shows("建材"));
        // Checks that the policy section label is absent, not merely empty.
        assertFalse("a potential customer has no policies", steps.shows("投保信息"));
    }

    @Test
    public void aCustomerOfThePoolOpensItsVisitFile() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:客户池");
        assertEquals(CustomersPoolActivity.class, steps.top().getClass());
        steps.run("tap:东湖示例印刷厂");
        assertEquals(CustomerVisitInfoActivity.class, steps.top().getClass());
        assertTrue(steps.shows("东湖区印刷路8号"));
        // Hidden menu items still count in the menu's size, so visibleItems counts only visible
        // ones; zero means the edit and give-up actions are both hidden.
        assertEquals("nobody follows it: nothing to edit or give up", 0, visibleItems(steps));
    }

    @Test
    public void customerManagementOpensACustomerTitledByItsStatus() {
        // The status tab is tapped before the row, so the display screen opens from the insured
        // list and titles itself by that status.
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:客户管理;tap:在保;tap:江城示例机械厂");
        assertEquals(CustomerDisplayActivity.class, steps.top().getClass());
        assertTrue(steps.shows("在保客户信息"));
        assertTrue(steps.shows("机械制造"));

        // Back returns to the management list, and its search menu opens a separate screen where
        // typing and the search button filter by name before the lapsed company is opened.
        steps.run("back;menu:@search;type:@search=纺织;tap:@search_btn;tap:东湖示例纺织有限公司");
        assertEquals(CustomerDisplayActivity.class, steps.top().getClass());
        assertTrue(steps.shows("东湖区纺织路9号"));
    }

    @Test
    public void aCustomerToVisitOpensItsVisitFile() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:客户拜访");
        // The expected text is built from record 904 on the server, not written out, so it follows
        // the seed timestamp and the machine's time zone.
        assertTrue("the time of its last visit", steps.shows(time(904, "company_wishes", "created_at")));
        steps.run("tap:江城示例机械厂");
        assertEquals(CustomerVisitInfoActivity.class, steps.top().getClass());
        assertTrue(steps.shows("东湖区工业园3号"));
        assertTrue(steps.shows("李四"));
    }

    @Test
    public void theVisitFileShowsTheVisitsAndFollowUpsNavigatesAndNoticesTheCompany() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:客户拜访;tap:江城示例机械厂");
        // The visit records are listed newest first, so only the newest is on screen before
        // scrolling.
        tapTab(steps, R.id.rb_visit_record);
        assertTrue("the newest first", steps.shows("复访，送达风险查勘报告"));
        RecyclerView list = steps.top().findViewById(R.id.recyclerview);
        // Scrolling to the last adapter position brings the oldest visit into view; settle lets
        // the RecyclerView lay out the new rows before shows searches them.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        steps.settle();
        assertTrue(steps.shows("初次拜访，介绍安全生产责任保险"));
        tapTab(steps, R.id.rb_follow_record);
        assertTrue(steps.shows("李四跟进该客户"));
        assertTrue(steps.shows(time(1102, "follow_records", "allot_at")));
        // The follow tab must replace the visit rows, not add to them.
        assertFalse(steps.shows("复访，送达风险查勘报告"));

        tapTab(steps, R.id.rb_customer_base_info);
        // The notify action is recorded as an outside intent; the newest entry of steps.outside is
        // the chooser it just sent.
        steps.run("tap:通知企业");
        Intent chooser = steps.outside.get(steps.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and its text must carry the
        // company's code.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("jxc303"));

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing the package in the shadow package manager makes that map app appear as a
        // choice under 导航, so the next tap can pick it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        steps.run("tap:导航;tap:高德地图");
        Intent navigation = steps.outside.get(steps.outside.size() - 1);
        assertEquals("com.autonavi.minimap", navigation.getPackage());
        // The navigation intent is aimed at the installed package and carries the company's
        // latitude in its data URI.
        assertTrue(navigation.getDataString().contains("lat=30.551"));
    }

    @Test
    public void aCustomerNoLongerFollowedLeavesTheFollowedListsForThePool() {
        // The customer is given up from the not-visited tab, through the no_follow menu and the
        // confirm dialog.
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:客户拜访;tap:未拜访;tap:东湖示例电子有限公司;menu:@no_follow;tap:确定");
        // Once the customer is no longer followed, both menu actions are hidden, as for a pool
        // customer.
        assertEquals("nothing left to edit or give up", 0, visibleItems(steps));
        tapTab(steps, R.id.rb_follow_record);
        assertTrue(steps.shows("李四不再跟进该客户"));

        steps.run("back;back;tap:客户拜访");
        // Page 1 of the visit screen is the not-visited tab and page 0 of management is the
        // not-insured tab; both were holding only this customer, so both are now empty.
        assertEquals(Arrays.asList(), listed(steps, 1));
        steps.run("back;tap:客户管理");
        assertEquals(Arrays.asList(), listed(steps, 0));
        steps.run("back;tap:客户池");
        assertTrue(steps.shows("东湖示例电子有限公司"));
    }

    @Test
    public void theTabsListTheCustomersOfTheirStatusAndTheTitleWhoseCustomers() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:客户拜访");
        // Visit screen pages: 0 lists visited customers, 1 the not-visited ones, each in the order
        // the adapter holds them.
        assertEquals("visited", Arrays.asList("江城示例机械厂", "东湖示例纺织有限公司"), listed(steps, 0));
        assertEquals("not visited", Arrays.asList("东湖示例电子有限公司"), listed(steps, 1));
        // The title switch widens the visited page to the whole organ, adding a customer followed
        // by a colleague.
        steps.run("tap:@title;tap:全部客户");
        assertEquals("all the organ's", Arrays.asList("江城示例机械厂", "东湖示例纺织有限公司", "东湖示例食品有限公司"), listed(steps, 0));

        steps.run("back;tap:客户管理");
        // Management pages: 0 not insured, 1 insured, 2 lapsed.
        assertEquals("not insured", Arrays.asList("东湖示例电子有限公司"), listed(steps, 0));
        assertEquals("insured", Arrays.asList("江城示例机械厂"), listed(steps, 1));
        assertEquals("lapsed", Arrays.asList("东湖示例纺织有限公司"), listed(steps, 2));
    }

    @Test
    public void theSearchesFindByTheTypedName() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:客户池");
        // No search button is tapped here: these two screens filter as the text is typed.
        type(steps, "印刷");
        assertTrue(steps.shows("东湖示例印刷厂"));
        assertFalse(steps.shows("光谷示例物流有限公司"));

        steps.run("back;tap:潜在客户");
        type(steps, "建材");
        assertTrue(steps.shows("江城示例建材有限公司"));
        assertFalse(steps.shows("江城示例化工有限公司"));
    }

    @Test
    public void aSearchIsOfferedAgainFromItsHistory() {
        // Searching from the visit screen records the keyword in that screen's history.
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:客户拜访;tap:@search;type:@search=纺织;tap:@search_btn");
        assertTrue(steps.shows("东湖示例纺织有限公司"));
        steps.run("tap:东湖示例纺织有限公司");
        assertEquals(CustomerVisitInfoActivity.class, steps.top().getClass());

        steps.run("back;back;tap:@search");
        assertEquals(CustomerVisitSearchActivity.class, steps.top().getClass());
        // The fresh search screen shows no results, only the history entry, and tapping the entry
        // runs the search again.
        assertFalse(steps.shows("东湖示例纺织有限公司"));
        steps.run("tap:纺织");
        assertTrue(steps.shows("东湖示例纺织有限公司"));

        steps.run("back;back;tap:客户管理;menu:@search");
        assertEquals(CustomerSearchActivity.class, steps.top().getClass());
        // The management search screen keeps a separate history, so the keyword typed on the visit
        // search is not offered there.
        assertFalse("the customer search keeps its own history", steps.shows("纺织"));
    }

    @Test
    public void aSearchWithNoMatchDropsTheRowsForTheScreensEmptyText() {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:客户拜访;tap:@search;type:@search=纺织;tap:@search_btn");
        assertTrue(steps.shows("东湖示例纺织有限公司"));
        // A keyword with no match must clear the earlier rows so that the screen's empty text
        // shows instead.
        steps.run("type:@search=无此企业;tap:@search_btn");
        assertFalse(steps.shows("东湖示例纺织有限公司"));
        assertTrue(steps.shows("没有找到您要的内容\n换个关键词试试吧"));
        steps.run("type:@search=纺织;tap:@search_btn");
        assertTrue(steps.shows("东湖示例纺织有限公司"));
        // A matching search afterwards brings the rows back and hides the empty text again.
        assertFalse("the empty text leaves with the results", steps.shows("没有找到您要的内容\n换个关键词试试吧"));
    }

    /** Taps a tab of the visit file. */
    private static void tapTab(Steps steps, int id) {
        // The id is turned into its resource entry name so the script can address the view in its
        // "@name" form.
        steps.run("tap:@" + steps.top().getResources().getResourceEntryName(id));
    }

    /** Types into the search box. */
    private static void type(Steps steps, String text) {
        steps.run("type:@search=" + text);
    }

    /** The date and time of the record with the id, as the lists show it. */
    private String time(long id, String collection, String field) {
        for (JsonElement record : platform.server().collection(collection)) {
            if (record.getAsJsonObject().get("id").getAsLong() == id) {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(record.getAsJsonObject().get(field).getAsLong() * 1000L));
            }
        }
        // A missing id fails the test with the id instead of producing a wrong expectation.
        throw new AssertionError("no record " + id);
    }

    /** The names of the customers the pager's page lists. */
    private static List<String> listed(Steps steps, int page) {
        ViewPager pager = steps.top().findViewById(R.id.viewpager);
        // Takes the page's fragment from the pager's adapter and looks for the customer
        // RecyclerView inside that fragment's view.
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.recyclerview_customer);
        ItemAdapter<?> rows = (ItemAdapter<?>) list.getAdapter();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < rows.getItemCount(); i++) {
            // Only the two row types that carry an organ are read; rows of any other type give
            // null and are skipped, so a page with no customer rows yields an empty list.
            Organ organ = rows.getItem(i) instanceof CompanyWishItem ? ((CompanyWishItem) rows.getItem(i)).getOrgan()
                    : rows.getItem(i) instanceof CustomerManageItem ? ((CustomerManageItem) rows.getItem(i)).getOrgan() : null;
            if (organ != null) {
                names.add(organ.getOrganName());
            }
        }
        return names;
    }

    private static int visibleItems(Steps steps) {
        // Walks the top activity's options menu and counts the items whose isVisible is true.
        int visible = 0;
        for (int i = 0; i < shadowOf(steps.top()).getOptionsMenu().size(); i++) {
            visible += shadowOf(steps.top()).getOptionsMenu().getItem(i).isVisible() ? 1 : 0;
        }
        return visible;
    }
}
