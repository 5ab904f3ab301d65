/*
 * Checks the map tab's markers and marker panels against the device location and the test server's
 * companies. map() logs in, opens the tab and repeats the location request until a fix and at
 * least one marker exist, trying at most three more times. rest() waits and settles, so the
 * location and the search that follows the camera's stop have landed before any markers are read.
 * Markers come from the fragment's private insureMarkers field; each marker's object is an Organ
 * or a RiskCompanyMap, and marked() and tapMarker() take the company id from it. Tests switch mode
 * by tapping its tab and must rest again before reading markers.
 */
package com.cs.insure.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.amap.api.maps2d.model.Marker;
import com.cs.insure.PlatformTestSupport;
import com.cs.insure.R;
import com.cs.insure.Steps;
import com.cs.insure.activity.CompanyAllRiskActivity;
import com.cs.insure.activity.MapSearchRiskActivity;
import com.cs.insure.activity.PotentialCustomersDetailsActivity;
import com.cs.insure.activity.SafeFileDisplayActivity;
import com.cs.insure.activity.fragment.ChildFragment2;
import com.cs.insure.entity.Organ;
import com.cs.insure.entity.RiskCompanyMap;
import com.cs.map.InsureMarkerManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Set;
import java.util.TreeSet;

/**
 * The map tab (L1-L3): the companies of each mode within 10 km of the device are marked, and a
 * marker's panel links to the company's screens; its search (L4) marks and lists what it finds and
 * offers the search again.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    /**
     * Serves the companies and dangers the map searches; one test also reads its hidden_dangers
     * collection directly.
     */
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    private static Steps map() {
        Steps steps = rest(Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:地图"));
        // Retries at most three times, with a rest after each. The loop stops early once the
        // locating text is gone and a marker exists; a location with no company in range uses all
        // three turns, because no marker ever appears.
        for (int i = 0; i < 3 && (steps.shows("定位中...") || !markers(steps).iterator().hasNext()); i++) {
            // the first location request of the test run may go unanswered: the user asks again
            rest(steps.run("tap:@current_local"));
        }
        return steps;
    }

    /**
     * Lets the map come to rest: the location SDK may take the device's fix a moment after the
     * tap, and the map searches again 300 ms after its camera stops.
     */
    private static Steps rest(Steps steps) {
        // The 500 ms wait is longer than the 300 ms delay before the map searches again.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            // An interrupted wait fails the test instead of letting it read markers too early.
            throw new AssertionError(e);
        }
        steps.settle();
        return steps;
    }

    private static ChildFragment2 fragment(Steps steps) {
        // Searches the top activity's support fragments and fails if the map tab's fragment is not
        // among them.
        for (Fragment f : ((FragmentActivity) steps.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof ChildFragment2) {
                return (ChildFragment2) f;
            }
        }
        throw new AssertionError("no map tab");
    }

    /** The markers of the companies, as the map tab keeps them. */
    private static Iterable<Marker> markers(Steps steps) {
        // Reads the private field by reflection, so renaming insureMarkers breaks these tests.
        InsureMarkerManager manager = ReflectionHelpers.getField(fragment(steps), "insureMarkers");
        return manager.getMarkers();
    }

    /** The ids of the companies marked on the map. */
    private static Set<Long> marked(Steps steps) {
        // A TreeSet keeps the ids sorted and free of duplicates, so comparing it with ids(...)
        // ignores marker order.
        Set<Long> ids = new TreeSet<Long>();
        for (Marker marker : markers(steps)) {
            Object data = marker.getObject();
            // Any marker object other than Organ or RiskCompanyMap would throw ClassCastException
            // here.
            ids.add(data instanceof Organ ? ((Organ) data).getOrganID() : ((RiskCompanyMap) data).getCompany_id());
        }
        return ids;
    }

    /** Taps the company's marker, as the map does when the user touches it. */
    private static void tapMarker(Steps steps, long company) {
        for (Marker marker : markers(steps)) {
            Object data = marker.getObject();
            if ((data instanceof Organ ? ((Organ) data).getOrganID() : ((RiskCompanyMap) data).getCompany_id()) == company) {
                // Calls the fragment's marker listener directly, as a touch would, then settles so
                // the panel is drawn before the assertions.
                fragment(steps).onMarkerClick(marker);
                steps.settle();
                return;
            }
        }
        throw new AssertionError("company " + company + " is not marked");
    }

    /**
     * Builds the expected ids as the same kind of TreeSet that marked() returns, so equality
     * compares contents; with no arguments it gives the empty set.
     */
    private static Set<Long> ids(long... ids) {
        Set<Long> set = new TreeSet<Long>();
        for (long id : ids) {
            set.add(id);
        }
        return set;
    }

    @Test
    public void theInsuredCompaniesNearTheDeviceAreMarkedAndTheirPanelOpensTheirScreens() {
        Steps steps = map();
        // In insurance mode, only 303 and 305 lie within range of the default location.
        assertEquals(ids(303, 305), marked(steps));
        tapMarker(steps, 303);
        assertTrue(steps.shows("江城示例机械厂"));
        assertTrue(steps.shows("安全生产责任保险"));
        steps.run("tap:安全档案");
        assertEquals(SafeFileDisplayActivity.class, steps.top().getClass());
        steps.run("back;tap:安全生产责任保险");
        assertEquals(PotentialCustomersDetailsActivity.class, steps.top().getClass());
        steps.run("back");
        // the hidden dangers' screen itself belongs to the hidden-danger list (I2): only its start is checked
        steps.top().findViewById(R.id.insure_layout).performClick();
        Intent started = shadowOf(steps.top()).getNextStartedActivity();
        assertEquals(CompanyAllRiskActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aCompanyJustOutsideTheDistanceIsNotMarked() {
        // 10.2 km from the insured 305 and 11.4 km from the insured 303 (after the location SDK's offset)
        System.setProperty("location", "30.63854,114.33021");
        try {
            Steps steps = map();
            com.cs.map.MapMarkerOverlay located = ReflectionHelpers.getField(fragment(steps), "locationMarker");
            // Confirming a fix means an empty marked set can only mean the companies are out of
            // range, not that the map never located the device.
            assertTrue("the device is located", located.getMarker() != null);
            assertEquals(ids(), marked(steps));
        } finally {
            System.clearProperty("location");
        }
    }

    @Test
    public void thePotentialCustomersAreTheCompaniesWithoutAPolicyOfTheOrgan() {
        Steps steps = rest(map().run("tap:潜在客户"));
        Set<Long> marked = marked(steps);
        // Companies 306 and 307 must be marked and 303 to 305 must not be; on failure the message
        // prints the whole marked set.
        assertTrue(marked.toString(), marked.contains(306L) && marked.contains(307L));
        for (long customer : new long[]{303, 304, 305}) {
            assertFalse(marked.toString(), marked.contains(customer));
        }
        tapMarker(steps, 306);
        assertTrue(steps.shows("东湖示例电子有限公司"));
        assertTrue(steps.shows("王立电"));
        steps.run("tap:法人：");
        assertEquals(PotentialCustomersDetailsActivity.class, steps.top().getClass());
    }

    @Test
    public void theCompaniesWithHiddenDangersAreMarkedWithTheirCount() {
        Steps steps = rest(map().run("tap:隐患企业"));
        Set<Long> marked = marked(steps);
        assertFalse(marked.isEmpty());
        // Any non-empty subset of these four ids passes.
        assertTrue(marked.toString(), ids(301, 302, 303, 305).containsAll(marked));
        // Picks the smallest marked id, because a TreeSet iterates in ascending order, then counts
        // that company's records in hidden_dangers to compare with the panel's insure_num.
        tapMarker(steps, marked.iterator().next());
        int dangers = 0;
        for (com.google.gson.JsonElement e : platform.server().collection("hidden_dangers")) {
            dangers += e.getAsJsonObject().get("company_id").getAsLong() == marked.iterator().next() ? 1 : 0;
        }
        assertEquals(String.valueOf(dangers), ((android.widget.TextView) steps.top().findViewById(R.id.insure_num)).getText().toString());
        steps.run("tap:安全档案");
        assertEquals(SafeFileDisplayActivity.class, steps.top().getClass());
        steps.run("back;tap:隐患");
        // The danger list opened from the panel must have one row per counted danger.
        assertEquals("its list holds as many as the panel counts", dangers, steps.top().<RecyclerView>findViewById(R.id.recyclerview).getAdapter().getItemCount());
    }

    @Test
    public void theSearchMarksAndListsWhatItFindsAndOffersTheKeywordAgain() {
        // Opens the search, types a keyword and submits; one match gives a heading count of 1 and
        // a single marker.
        Steps steps = map().run("tap:@search;type:@search=机械;tap:@search_btn");
        assertTrue(steps.shows("搜索结果（1）"));
        assertEquals(ids(303), marked(steps));
        steps.run("tap:江城示例机械厂");
        assertTrue(steps.shows("安全档案"));

        // After two taps on left and a rest, reopening the search shows its history, and tapping
        // the stored keyword repeats the search with the same single result.
        rest(steps.run("tap:@left;tap:@left")).run("tap:@search");
        assertTrue(steps.shows("搜索历史"));
        steps.run("tap:机械");
        assertTrue(steps.shows("搜索结果（1）"));

        // the hidden dangers' search finds a company by the name of one of its dangers
        rest(steps.run("tap:隐患企业")).run("tap:@search");
        assertEquals(MapSearchRiskActivity.class, steps.top().getClass());
        steps.run("type:@search=电缆;tap:@search_btn");
        assertEquals(ids(303), marked(steps));
        assertTrue(steps.shows("江城示例机械厂"));
    }
}
