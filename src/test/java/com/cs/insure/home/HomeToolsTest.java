/*
 * Drives the home tab's statistics, scan and visit-reminder tools under Robolectric, logged in as
 * the brokerage test account, by running Steps scripts and asserting the activity on top and the
 * texts shown. Every test starts from home(). The pie-chart test checks each slice's value by
 * tapping through to its companies and counting their danger rows. The scan tests type text into
 * the scan screen and check where it leads: a page on the test server's host opens in WebActivity
 * with the user's parameters, a bare number opens a customer, and any other code leaves the app as
 * a view intent.
 */
package com.cs.insure.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cs.common.adapter.ItemAdapter;
import com.cs.insure.PlatformTestSupport;
import com.cs.insure.R;
import com.cs.insure.Steps;
import com.cs.insure.activity.AddRecordActivity;
import com.cs.insure.activity.CompanyAllRiskActivity;
import com.cs.insure.activity.CustomerDisplayActivity;
import com.cs.insure.activity.CustomerToVisitActivity;
import com.cs.insure.activity.RQScanActivity;
import com.cs.insure.activity.RiskCompanyListActivity;
import com.cs.insure.activity.RiskInfoActivity;
import com.cs.insure.activity.RiskStatisticsActivity;
import com.cs.insure.activity.WebActivity;
import com.cs.insure.adapter.item.RiskCompanyFormItem;
import com.cs.insure.adapter.item.RiskCompanyItem;
import com.cs.insure.entity.RiskStatistics;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The home tab's tools: B4 hidden-danger statistics, B5 scanning a code, B6 customers due for a visit. */
@RunWith(RobolectricTestRunner.class)
public class HomeToolsTest {
    /**
     * Supplies the server whose data every screen here loads; the tests read its base URL and
     * collections through platform.server().
     */
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    /**
     * Logs in and dismisses the upgrade prompt, so the home screen is on top before any test step
     * runs.
     */
    private static Steps home() {
        return Steps.logIn("lisi", "Pass+word2").run("tap:取消"); // no upgrade now
    }

    /**
     * Looks the adapter up again on each call, so the count always belongs to the screen currently
     * on top; the cast assumes that screen's recyclerview uses an ItemAdapter.
     */
    private static ItemAdapter<?> rows(Steps steps) {
        return (ItemAdapter<?>) ((RecyclerView) steps.top().findViewById(R.id.recyclerview)).getAdapter();
    }

    @Test
    public void aClassifyLeadsToItsCompaniesTheirDangersAndADangerWithItsFeedback() {
        // The statistics screen lists each classification with its count, such as 2处.
        Steps steps = home().run("tap:隐患");
        assertEquals(RiskStatisticsActivity.class, steps.top().getClass());
        assertTrue(steps.shows("电气安全"));
        assertTrue(steps.shows("2处"));

        // Follows one slice down to a single company: the classification, then its fed-back
        // companies, then that company's danger list.
        steps.run("tap:电气安全;tap:已反馈隐患企业;tap:江城示例机械厂");
        assertEquals(CompanyAllRiskActivity.class, steps.top().getClass());
        assertTrue(steps.shows("焊接工位电缆绝缘层老化开裂"));

        // The detail screen must show the danger's address and the feedback given on it.
        steps.run("tap:电缆线路老化");
        assertEquals(RiskInfoActivity.class, steps.top().getClass());
        assertTrue(steps.shows("东湖区工业园3号"));
        assertTrue(steps.shows("已更换新电缆"));
    }

    @Test
    public void eachSliceOfThePieCountsTheDangersItsCompaniesList() {
        Steps steps = home();
        // Reads the home counter before leaving home, because once the statistics screen is on top
        // this view can no longer be found.
        TextView counter = (TextView) ((View) steps.top().findViewById(R.id.risk_staticks)).findViewById(R.id.count_num);
        String open = counter.getText().toString();
        steps.run("tap:隐患");
        PieChart chart = steps.top().findViewById(R.id.chart);
        // The server's data yields exactly two slices, so the loop runs twice.
        int slices = chart.getData().getDataSet().getEntryCount();
        assertEquals(2, slices);
        for (int i = 0; i < slices; i++) {
            PieEntry slice = chart.getData().getDataSet().getEntryForIndex(i);
            RiskStatistics state = (RiskStatistics) slice.getData();
            // Only the open slice (is_feedback 0) must match the home counter; a counter reading
            // 2, for example, requires that slice's value to be 2.
            if (state.getIs_feedback() == 0) {
                assertEquals("the home counter counts the open dangers", open, String.valueOf((int) slice.getValue()));
            }
            steps.run("tap:" + slice.getLabel());
            assertEquals(RiskCompanyListActivity.class, steps.top().getClass());
            assertTrue(steps.shows(state.getName() + "企业"));
            int listed = 0;
            // Counts only RiskCompanyFormItem rows as dangers, skipping every other row type in
            // the company's list.
            for (String company : companies(steps)) {
                steps.run("tap:" + company);
                int dangers = 0;
                for (int row = 0; row < rows(steps).getItemCount(); row++) {
                    dangers += rows(steps).getItem(row) instanceof RiskCompanyFormItem ? 1 : 0;
                }
                assertTrue(company + " has dangers of " + state.getName(), dangers > 0);
                listed += dangers;
                // Going back returns to the company list, so the next company name can be tapped.
                steps.run("back");
            }
            // The slice's value must equal the danger rows summed over its companies; a slice of 2
            // whose two companies show 1 row each passes.
            assertEquals(state.getName(), (int) slice.getValue(), listed);
            steps.run("back");
        }
    }

    /**
     * Collects company names from the list nested inside search_view and ignores rows that are not
     * RiskCompanyItem; an empty result fails, so a slice with no companies cannot pass the sum
     * check vacuously.
     */
    private static List<String> companies(Steps steps) {
        RecyclerView list = (RecyclerView) steps.top().findViewById(R.id.search_view).findViewById(R.id.recyclerview);
        ItemAdapter<?> adapter = (ItemAdapter<?>) list.getAdapter();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof RiskCompanyItem) {
                names.add(((RiskCompanyItem) adapter.getItem(i)).getData().getCompany_name());
            }
        }
        assertFalse(names.isEmpty());
        return names;
    }

    @Test
    public void aScannedPageOfThePlatformOpensInTheAppWithTheUser() {
        Steps steps = home();
        steps.run("tap:扫一扫");
        assertEquals(RQScanActivity.class, steps.top().getClass());

        // A URL on the test server's own host is the case that must open inside the app.
        String page = platform.server().baseUrl() + "/qr/safety";
        steps.run("type:@scan_text=" + page + ";tap:识别");
        assertEquals(WebActivity.class, steps.top().getClass());
        // The loaded URL must keep the host and path and add from=android plus the user's id, name
        // and organ as query parameters.
        Uri loaded = Uri.parse(shadowOf((WebView) steps.top().findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("127.0.0.1", loaded.getHost());
        assertEquals("/qr/safety", loaded.getPath());
        assertEquals("android", loaded.getQueryParameter("from"));
        assertEquals("1002", loaded.getQueryParameter("platform_user_id"));
        assertEquals("李四", loaded.getQueryParameter("user_name"));
        assertEquals("示例保险经纪有限公司", loaded.getQueryParameter("organ_name"));
        // A platform page must not also start an intent outside the app.
        assertTrue(steps.outside.isEmpty());
    }

    @Test
    public void aScannedNumberOpensTheCustomerAndOtherCodesGoToTheirApp() {
        Steps steps = home();
        // Opening the scan screen by intent skips the home tile; a numeric text opens the customer
        // and is passed on as the organ_id extra.
        steps.open(new Intent(steps.top(), RQScanActivity.class)).run("type:@scan_text=305;tap:识别");
        assertEquals(CustomerDisplayActivity.class, steps.top().getClass());
        assertEquals("305", steps.top().getIntent().getStringExtra("organ_id"));

        steps.run("back").open(new Intent(steps.top(), RQScanActivity.class));
        steps.run("type:@scan_text=http://127.0.0.1.example.org/qr;tap:识别");
        steps.open(new Intent(steps.top(), RQScanActivity.class)).run("type:@scan_text=weixin://dl/business;tap:识别");
        assertEquals(2, steps.outside.size());
        assertEquals(Intent.ACTION_VIEW, steps.outside.get(0).getAction());
        assertEquals("http://127.0.0.1.example.org/qr", steps.outside.get(0).getDataString());
        assertEquals("weixin://dl/business", steps.outside.get(1).getDataString());
    }

    @Test
    public void aCustomerDueForAVisitOpensTheVisitRecordForIt() {
        // The visit reminder opens from the notify menu item.
        Steps steps = home().run("menu:@notify");
        assertEquals(CustomerToVisitActivity.class, steps.top().getClass());
        steps.run("tap:东湖示例纺织有限公司");
        assertEquals(AddRecordActivity.class, steps.top().getClass());
        // The visit record screen arrives with the tapped customer's name already filled in.
        assertEquals("东湖示例纺织有限公司", ((TextView) steps.top().findViewById(R.id.company_name)).getText().toString());
    }

    @Test
    public void onlyCustomersWhoseLastVisitSetANextVisitUpToTodayAreDue() {
        Steps steps = home().run("menu:@notify");
        assertTrue("next visit two days ago", steps.shows("东湖示例纺织有限公司"));
        assertTrue("next visit today", steps.shows("东湖示例食品有限公司"));
        assertFalse("a later visit set the next one five days on", steps.shows("江城示例机械厂"));
        assertFalse("another organ's customer", steps.shows("江城示例化工有限公司"));
    }
}
