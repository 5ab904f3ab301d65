/*
 * Opens MainActivity directly with Robolectric after setUp logs in through LoginRequest, skipping
 * the welcome and guide screens, and checks its shell. open() builds and sets up the activity,
 * then idles the main looper. Tests that wait on the server poll up to 500 times at 10 ms, about
 * five seconds, idling the looper between sleeps. shownTab finds the visible ChildFragment, while
 * find and findText search a view tree depth first. The last test starts every screen named by
 * FunctionMenu and TAB_SCREENS and reports all failures together.
 */
package com.cs.insure.activity;

import static com.cs.insure.PlatformTestSupport.app;
import static com.cs.insure.PlatformTestSupport.params;
import static com.cs.insure.PlatformTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cs.insure.PlatformTestSupport;
import com.cs.insure.R;
import com.cs.insure.activity.fragment.ChildFragment1;
import com.cs.insure.activity.fragment.ChildFragment2;
import com.cs.insure.activity.fragment.ChildFragment3;
import com.cs.insure.activity.fragment.ChildFragment4;
import com.cs.insure.entity.RiskCompany;
import com.cs.insure.entity.function.ChildFuction;
import com.cs.insure.menu.FunctionMenu;
import com.cs.insure.request.LoginRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;


/** The MainActivity shell: its four tabs, the centre button and the home menu from the platform. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    @Before
    public void setUp() throws Exception {
        // Logs lisi in with LoginRequest before each test, so MainActivity opens with a session
        // instead of the log-in flow.
        run(params("account", "lisi", "password", "Pass+word2"), new LoginRequest(app()));
    }

    private static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work that setup posted, so the first tab's fragment is attached before
        // the tests read it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Class<?> shownTab(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only visible fragments whose class name starts with ChildFragment count; any others
            // the manager holds are skipped, and null means no tab is shown.
            if (fragment.isVisible() && fragment.getClass().getSimpleName().startsWith("ChildFragment")) {
                return fragment.getClass();
            }
        }
        return null;
    }

    @Test
    public void theFourTabsSwitch() {
        MainActivity activity = open();
        assertEquals(ChildFragment1.class, shownTab(activity));

        // Clicks the bars in the order 2, 3, 4, 1, so the last click proves that switching back to
        // the first tab from another works.
        int[] bars = {R.id.bottom_bar2, R.id.bottom_bar3, R.id.bottom_bar4, R.id.bottom_bar1};
        Class<?>[] tabs = {ChildFragment2.class, ChildFragment3.class, ChildFragment4.class, ChildFragment1.class};
        for (int i = 0; i < bars.length; i++) {
            activity.findViewById(bars[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tabs[i], shownTab(activity));
        }
    }

    @Test
    public void homeCountsThePremiumsCompaniesAndOpenDangersOfTheOrgan() throws Exception {
        MainActivity activity = open();
        ViewGroup counters = activity.findViewById(R.id.main_title_layout);
        TextView companies = counters.getChildAt(1).findViewById(R.id.count_num);
        // The counters fill from the server asynchronously: the loop stops as soon as the second
        // counter reads 2, or after 500 rounds of 10 ms.
        for (int i = 0; i < 500 && !"2".contentEquals(companies.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("2", companies.getText().toString());
        // The third counter is read without waiting, on the assumption that it arrives together
        // with the second.
        assertEquals("3", ((TextView) counters.getChildAt(2).findViewById(R.id.count_num)).getText().toString());
    }

    @Test
    public void anInsuranceCompanyAccountHasNoCentreButtonNorCounters() throws Exception {
        // Logging in as zhangsan replaces the session from setUp before the activity opens.
        run(params("account", "zhangsan", "password", "abc123"), new LoginRequest(app()));
        MainActivity activity = open();

        assertEquals(View.GONE, activity.findViewById(R.id.bottom_center).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.main_title_layout).getVisibility());
    }

    @Test
    public void centreButtonOffersThreeChoices() {
        MainActivity activity = open();
        activity.findViewById(R.id.bottom_center).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AdapterView<?> grid = find(dialog.getWindow().getDecorView(), AdapterView.class);
        assertEquals(3, grid.getAdapter().getCount());
        // Clicks the second of the three choices, position 1, whose screen is
        // ChooseCustomerVisitActivity.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // Advancing the looper clock by 400 ms lets a delayed start run before the next started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseCustomerVisitActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeShowsTheTilesThePlatformGivesAndATileOpensItsScreen() throws Exception {
        MainActivity activity = open();
        ViewGroup menus = activity.findViewById(R.id.main_menu_layout);
        // Waits in the same way until the home menu holds the three tiles from the platform.
        for (int i = 0; i < 500 && menus.getChildCount() < 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, menus.getChildCount());

        View tile = findText(menus, "保费试算");
        assertNotNull(tile);
        ((View) tile.getParent()).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComputeActivity.class.getName(), next.getComponent().getClassName());
        // The tile passes its label as the title extra.
        assertEquals("保费试算", next.getStringExtra("title"));
    }

    /** The screens that the tabs, their toolbars and the centre dialog open directly. */
    private static final Class<?>[] TAB_SCREENS = {BasicInfoActivity.class, ChooseCustomerVisitActivity.class,
            ChooseServiceEnterpriseActivity.class, ContactsSearchActivity.class, CopyrightInfoActivity.class,
            CreateEvaluateTaskActivity.class, CustomerToVisitActivity.class, MapSearchInsureActivity.class,
            MapSearchPotentialCustomerActivity.class, MapSearchRiskActivity.class, PersonalInfoActivity.class,
            PremiumsChartActivity.class, RQScanActivity.class, RiskCheckActivity.class, RiskStatisticsActivity.class,
            ValidCompanyChartActivity.class};

    @Test
    @SuppressWarnings("unchecked")
    public void everyScreenOfTheMenuAndTheTabsOpens() {
        // A TreeMap orders the screens by key, so a menu entry and a tab screen with the same key
        // collapse into one.
        Map<String, Class<?>> screens = new java.util.TreeMap<String, Class<?>>();
        for (Map.Entry<String, ChildFuction> entry : FunctionMenu.buildFunctionMap(app()).entrySet()) {
            screens.put(entry.getKey(), entry.getValue().getActivity());
        }
        for (Class<?> screen : TAB_SCREENS) {
            screens.put(screen.getSimpleName(), screen);
        }
        StringBuilder failed = new StringBuilder();
        for (Map.Entry<String, Class<?>> entry : screens.entrySet()) {
            Class<? extends Activity> screen = (Class<? extends Activity>) entry.getValue();
            // Every failure, including errors thrown during setup, is caught, so every screen is
            // tried and the assertion lists all failures at once.
            try {
                // is_feedback: what the menu's 隐患清单 lists (RiskCompanyListActivity)
                Robolectric.buildActivity(screen, new Intent(app(), screen).putExtra("title", entry.getKey())
                        .putExtra("is_feedback", RiskCompany.STATUS_FEEDBACK)).setup();
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Throwable e) {
                failed.append(screen.getSimpleName()).append(": ").append(e).append('\n');
            }
        }
        // An empty string means every screen opened; otherwise the message names each failing
        // screen with its exception.
        assertEquals("", failed.toString());
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(View view, Class<T> type) {
        // Depth first over the view and its children in order, returning the first match, the view
        // itself included, and null when nothing matches.
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        // contentEquals compares the TextView's CharSequence, which may be spanned, with the
        // string by content.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
