/*
 * Drives the app inside Robolectric as a user would. It keeps its own stack of ActivityControllers
 * and runs each step against the views of the top screen's windows, found through
 * WindowManagerGlobal. After every step, settle pumps the main looper, turns started activities
 * and services into live instances, drops finished screens and hands their results down, and waits
 * for background threads; report then prints the screen tree and any new toasts. Intents the app
 * cannot answer itself are collected in outside, and a file chooser among them is answered with
 * the last file put on the device.
 */
package com.cs.insure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The user's fingers, for the start command and the tests: Robolectric shows no window, so this
 * runs a user's steps on the screen on top and, after each one, lets the app settle as Android
 * would. Steps: "tap:TEXT" (a text, an icon's description, a chart's slice or bar label), "tap:@id", "type:@id=TEXT" ("{sms}" in TEXT: the code of the last SMS
 * the phone received), "menu:@id", "swipe:@pager"
 * (to its next page), "back", "file:PATH".
 */
public final class Steps {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The app's screens, bottom first; the last entry is top(), and each entry moves through its
     * lifecycle by its own controller.
     */
    private final List<Screen> stack = new ArrayList<Screen>();
    /**
     * One controller per service class, so a second start of a running service runs onStartCommand
     * instead of building a new instance.
     */
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<Class<?>, ServiceController<? extends Service>>();
    /**
     * Threads alive before the app ran are never waited for; busy adds any thread that keeps
     * working past a settle's deadline.
     */
    private final Set<Thread> idleThreads = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
    private final boolean print;
    /**
     * The activity pushed most recently; startActivities drains the intents it started from its
     * shadow.
     */
    private Activity last;
    /**
     * How many of the application's shown toasts report has already read, so each toast is
     * reported once. It starts at the count from before this Steps existed, so older toasts are
     * skipped.
     */
    private int toastsSeen;
    /**
     * Shared across all services, so successive starts get start ids 1, 2, 3 and so on.
     */
    private int startIds;
    /** The intents that no screen or service of the app answers, in the order the app sent them. */
    public final List<Intent> outside = new ArrayList<Intent>();
    /** The file last put on the device ("file:"), which a file chooser answers with. */
    private File picked;
    /** The texts of the toasts shown so far. */
    public final List<String> toasts = new ArrayList<String>();

    /**
     * One stack entry: its controller, the request code it was started with (-1 when no result is
     * wanted), and whether Steps has paused and stopped it.
     */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private Steps(boolean print) {
        this.print = print;
        try {
            // Every permission the manifest requests is granted up front, so runtime permission
            // checks pass with no dialog.
            String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions); // the user allowed them
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        // Gallery is registered under the media store authority, so the app's media queries read
        // the device's pictures folder.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        toastsSeen = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        // The location idle handler is installed before the first screen exists, so it is already
        // in place when the app starts locating.
        givePosition();
        // The media player plays whatever source it is given (a tip's audio), a minute long.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** Launches the app's first screen as the launcher does, lets it settle and prints what it shows. */
    public static Steps launch(Class<? extends Activity> first, boolean print) {
        Steps steps = new Steps(print);
        // The first screen gets request code -1, so it returns no result when it finishes.
        steps.push(new Intent(steps.app, first), first, -1);
        steps.settle();
        steps.report();
        return steps;
    }

    /** Launches the app, logs in through the log-in screen and passes the first-run guide when it shows. */
    public static Steps logIn(String account, String password) {
        Steps steps = launch(com.cs.insure.activity.WelcomeActivity.class, false);
        steps.run("type:@username=" + account + ";type:@userpass=" + password + ";tap:@login_btn");
        // The guide is passed with two swipes of its pager and a tap on btn_enter; find fails the
        // step if that button is not shown by then.
        if (steps.top() instanceof com.cs.insure.activity.GuideActivity) {
            steps.run("swipe:@vp;swipe:@vp;tap:@btn_enter");
        }
        return steps;
    }

    /** A screen of the app is open (it has not closed or exited). */
    public boolean isOpen() {
        return !stack.isEmpty();
    }

    public Activity top() {
        if (stack.isEmpty()) {
            throw new AssertionError("no screen of the app is open");
        }
        return stack.get(stack.size() - 1).activity();
    }

    /** Runs the steps separated by ";", in order, on the screen on top. */
    public Steps run(String steps) {
        // Blank parts are skipped, so "" and a trailing ";" run nothing; a step's text cannot
        // itself contain ";".
        for (String step : steps.split(";")) {
            if (!step.trim().isEmpty()) {
                step(step.trim());
            }
        }
        return this;
    }

    /** Opens a screen on top as the screen on top would start it. */
    public Steps open(Intent intent) {
        // The top activity does the starting, so settle picks the new screen up from that
        // activity's shadow, like any start the app makes itself.
        top().startActivity(intent);
        settle();
        report();
        return this;
    }

    public void step(String step) {
        // The verb is the text before the first colon and the argument is the rest:
        // "type:@username=a:b" gives verb "type" and argument "@username=a:b", and "back" gets an
        // empty argument.
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.substring(verb.length()).replaceFirst("^:", "");
        say("step: " + step);
        // Every step needs an open screen, so after the app has exited each step fails here.
        if (stack.isEmpty()) {
            fail(step, "no screen of the app is open");
        }
        if ("tap".equals(verb)) {
            tap(step, arg);
        } else if ("type".equals(verb) && arg.startsWith("@") && arg.contains("=")) {
            // type needs "@id=TEXT"; other forms fall through to the error. The id may name an
            // EditText or a widget that holds one.
            View field = field(find(step, arg.substring(0, arg.indexOf('='))));
            if (field == null) {
                fail(step, "no field to type into");
            }
            // Focus comes first, as it does under a finger, so focus listeners run before the text
            // changes.
            field.requestFocus();
            // "{sms}" stands for the code of the last SMS the phone received
            ((EditText) field).setText(arg.substring(arg.indexOf('=') + 1).replace("{sms}", String.valueOf(PlatformTestSupport.running().lastCode())));
        } else if ("menu".equals(verb) && arg.startsWith("@")) {
            // The menu item is looked up by its app id name, which fails the step when the name is
            // unknown.
            menu(step, id(step, arg.substring(1)));
        } else if ("swipe".equals(verb) && arg.startsWith("@") && find(step, arg) instanceof ViewPager) {
            // Moves to the next page with a smooth scroll; on the last page the pager stays where
            // it is.
            ViewPager pager = (ViewPager) find(step, arg);
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        } else if ("back".equals(verb)) {
            back();
        } else if ("file".equals(verb)) {
            file(step, arg);
        } else {
            fail(step, "not a step (tap:TEXT, tap:@id, type:@id=TEXT, menu:@id, swipe:@pager, back, file:PATH)");
        }
        // Every step is followed by settle and report, so the next step sees whatever screen the
        // app has moved to.
        settle();
        report();
    }

    /**
     * Throws AssertionError with the step quoted, so a failed step fails the test or the start
     * command; code after a fail call never runs.
     */
    private static void fail(String step, String why) {
        throw new AssertionError("step \"" + step + "\": " + why);
    }

    // ---- the steps ---------------------------------------------------------------------------

    private void tap(String step, String arg) {
        // "tap:@id" taps the first shown view with that id, or the first clickable ancestor or
        // list row around it.
        if (arg.startsWith("@")) {
            View view = find(step, arg);
            if (!click(view)) {
                fail(step, "nothing to tap at " + arg);
            }
            return;
        }
        // Matches in view come before matches scrolled away, and the first one that takes the
        // click wins, so a label shown twice is tapped where it can be seen.
        List<View> found = new ArrayList<View>();
        List<View> hidden = new ArrayList<View>();
        // windows() lists the top-most window first, so a dialog's text beats the same text on the
        // screen behind it.
        for (View window : windows()) {
            collectText(window, arg, found, hidden);
        }
        found.addAll(hidden);
        for (View view : found) {
            if (click(view)) {
                return;
            }
        }
        // When no text can be tapped, a shown view whose content description equals the text is
        // tried, then any chart with a slice or bar of that label.
        for (View window : windows()) {
            for (View view : all(window)) {
                if (view.isShown() && (arg.contentEquals(String.valueOf(view.getContentDescription())) && click(view)
                        || view instanceof Chart && tapChart((Chart<?>) view, arg))) {
                    return;
                }
            }
        }
        // The message tells apart a text found nowhere from a text that exists but has nothing
        // clickable around it.
        fail(step, found.isEmpty() ? "no shown view has the text \"" + arg + "\"" : "the text \"" + arg + "\" has nothing to tap");
    }

    /** Taps the view, its nearest clickable parent, or its row of a list. */
    private static boolean click(View view) {
        // A text view with clickable spans and LinkMovementMethod runs its first link's onClick
        // directly, as tapping that link would.
        if (view instanceof TextView && ((TextView) view).getMovementMethod() instanceof android.text.method.LinkMovementMethod
                && ((TextView) view).getText() instanceof android.text.Spanned) {
            android.text.Spanned text = (android.text.Spanned) ((TextView) view).getText();
            android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
            if (links.length > 0) {
                links[0].onClick(view); // a finger on the text's link
                return true;
            }
        }
        // Walks up from the view. The first clickable ancestor decides the outcome, and a disabled
        // one makes the tap fail rather than passing it further up.
        for (View v = view; v != null; ) {
            ViewParent parent = v.getParent();
            if (v.isClickable() || v.hasOnClickListeners()) {
                // performClick is false when no listener handled the click; a CompoundButton still
                // counts, because performClick toggles its checked state.
                return v.isEnabled() && (v.performClick() || v instanceof android.widget.CompoundButton); // a tab toggles without a listener
            }
            // Inside a list other than a spinner, the tap becomes an item click at the row's
            // position, with that row's id.
            if (parent instanceof AdapterView && !(parent instanceof AbsSpinner)) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                return list.performItemClick(v, position, list.getItemIdAtPosition(position));
            }
            // Reaching the root with nothing clickable or no list row returns false, so the caller
            // tries the next candidate.
            v = parent instanceof View ? (View) parent : null;
        }
        return false;
    }

    /** Taps where the chart draws the slice or bar whose label is the text, as a finger would. */
    private static boolean tapChart(Chart<?> chart, String label) {
        // A chart with no data has nothing to tap.
        if (chart.getData() == null) {
            return false;
        }
        for (int set = 0; set < chart.getData().getDataSetCount(); set++) {
            IDataSet<?> data = chart.getData().getDataSetByIndex(set);
            for (int i = 0; i < data.getEntryCount(); i++) {
                Entry entry = data.getEntryForIndex(i);
                boolean pie = entry instanceof PieEntry;
                // Pie entries match by their label, other charts by their x value as the x axis
                // formats it; for example, an entry at x 2 that the axis shows as "Q3" matches
                // "tap:Q3".
                String text = pie ? ((PieEntry) entry).getLabel() : chart.getXAxis().getValueFormatter().getFormattedValue(entry.getX(), chart.getXAxis());
                if (label.equals(text)) {
                    // the chart works out where it draws its entries while it draws
                    chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(Math.max(1, chart.getWidth()),
                            Math.max(1, chart.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
                    // For a pie, the highlight's x is the entry index; for others it is the
                    // entry's x, with y half the value, so a bar of 40 is aimed at height 20.
                    Highlight at = new Highlight(pie ? i : entry.getX(), pie ? entry.getY() : entry.getY() / 2, set); // a bar's middle
                    // getMarkerPosition is reached through ReflectionHelpers and gives the point
                    // in the chart's pixels for that highlight, as of the draw just done.
                    MPPointF point = ReflectionHelpers.callInstanceMethod(Chart.class, chart, "getMarkerPosition", ReflectionHelpers.ClassParameter.from(Highlight.class, at));
                    long now = SystemClock.uptimeMillis();
                    // A down and an up at the same point, 50 ms apart, make a short tap for the
                    // chart's touch handling.
                    chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
                    chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point.x, point.y, 0));
                    return true;
                }
            }
        }
        return false;
    }

    private void menu(String step, int id) {
        // Toolbars of both the support and the platform kind are searched in every window; only a
        // shown toolbar whose menu has a visible item with the id is used.
        for (View window : windows()) {
            for (View bar : all(window)) {
                Menu menu = bar instanceof android.support.v7.widget.Toolbar ? ((android.support.v7.widget.Toolbar) bar).getMenu()
                        : bar instanceof android.widget.Toolbar ? ((android.widget.Toolbar) bar).getMenu() : null;
                if (menu != null && bar.isShown() && menu.findItem(id) != null && menu.findItem(id).isVisible()) {
                    menu.performIdentifierAction(id, 0);
                    return;
                }
            }
        }
        // Otherwise the activity's options menu, as Robolectric recorded it, is tried before the
        // step fails.
        ShadowActivity shadow = shadowOf(top());
        if (shadow.getOptionsMenu() != null && shadow.getOptionsMenu().findItem(id) != null) {
            shadow.clickMenuItem(id);
            return;
        }
        fail(step, "the screen's menus have no item " + app.getResources().getResourceEntryName(id));
    }

    /** The back key, pressed and released on the top-most window: a dialog's, else the screen's. */
    private void back() {
        // Index 0 is the top-most window, because windows() lists it first.
        View window = windows().get(0);
        KeyEvent[] keys = {new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK), new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)};
        for (KeyEvent key : keys) {
            Dialog dialog = null;
            // For each key event, the dialog is the last shown dialog whose decor view is that
            // window.
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && shown.getWindow().getDecorView() == window) {
                    dialog = shown;
                }
            }
            // A dialog takes the key itself. The screen's own window gets it through the activity,
            // so the activity's back handling runs, and any other window, such as a pop-up, gets
            // it directly.
            if (dialog != null) {
                dialog.dispatchKeyEvent(key);
            } else if (window == top().getWindow().getDecorView()) {
                top().dispatchKeyEvent(key);
            } else {
                window.dispatchKeyEvent(key);
            }
        }
    }

    /** Puts a file of this machine into the device's pictures folder, where the gallery finds it. */
    private void file(String step, String path) {
        File source = new File(path);
        if (!source.isFile()) {
            fail(step, "no file " + source.getAbsolutePath());
        }
        // The copy keeps the source's name, and an earlier file of the same name is replaced.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File copy = new File(folder, source.getName());
        try {
            folder.mkdirs();
            Files.copy(source.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            fail(step, e.toString());
        }
        // Remembered for the next file chooser the app opens; startActivities answers it with this
        // file.
        picked = copy;
        say("file: " + copy.getPath());
    }

    /** A shown window of the screen on top shows the text. */
    public boolean shows(String text) {
        // The same list takes both visible and scrolled matches, so a text scrolled out of view
        // still counts as shown.
        List<View> found = new ArrayList<View>();
        for (View window : windows()) {
            collectText(window, text, found, found);
        }
        return !found.isEmpty();
    }

    // ---- finding views -----------------------------------------------------------------------

    /** The windows of the screen on top, the top-most first: its dialogs and pop-ups, then itself. */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        // WindowManagerGlobal keeps the attached root views in mViews; a copy is taken so that
        // windows opening or closing later cannot change the list being read.
        Object manager = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(Steps.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = new ArrayList<View>((List<View>) ReflectionHelpers.getField(manager, "mViews"));
        View decor = top().getWindow().getDecorView();
        List<View> windows = new ArrayList<View>();
        // Roots added after the top screen's decor, newest first, are its dialogs and pop-ups, and
        // roots before it belong to the screens below. For example, mViews [A, B, d1, p1] with
        // decor B gives [p1, d1, B]. When the decor is not in the list, indexOf is -1 and every
        // shown root is taken.
        for (int i = views.size() - 1; i > views.indexOf(decor); i--) {
            if (views.get(i).isShown()) {
                windows.add(views.get(i));
            }
        }
        windows.add(decor);
        return windows;
    }

    private int id(String step, String name) {
        // getIdentifier returns 0 for an unknown name, and the step then fails, naming it.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) {
            fail(step, "the app has no id " + name);
        }
        return id;
    }

    /** The first shown view with the id "@name" (the N-th for "@name#N"), searched from the top-most window down. */
    private View find(String step, String at) {
        // "@name#N": the N-th shown view with the id, for rows that repeat it
        int id = id(step, at.replaceFirst("#\\d+$", "").substring(1));
        // For "@row_name#3", skip is 2 and the third shown match is returned; without "#N", skip
        // is 0.
        int skip = at.matches(".*#\\d+") ? Integer.parseInt(at.substring(at.lastIndexOf('#') + 1)) - 1 : 0;
        for (View window : windows()) {
            for (View view : all(window)) {
                // skip only counts down on a shown match, in breadth-first order within each
                // window, top-most window first.
                if (view.getId() == id && view.isShown() && skip-- == 0) {
                    return view;
                }
            }
        }
        fail(step, "no shown view has the id " + at);
        // Never reached, since fail always throws.
        return null;
    }

    /** The edit view itself, or the one inside the app's own edit widgets. */
    private static View field(View view) {
        // all() lists the view itself first, so an EditText returns itself; otherwise the first
        // EditText under it, breadth-first, is returned.
        for (View v : all(view)) {
            if (v instanceof EditText) {
                return v;
            }
        }
        return null;
    }

    private static List<View> all(View view) {
        // Lists the view and all its descendants breadth-first, hidden ones included, and callers
        // filter with isShown. Children are appended while the list is walked, so the index also
        // reaches the ones just added.
        List<View> views = new ArrayList<View>();
        views.add(view);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int j = 0; j < group.getChildCount(); j++) {
                    views.add(group.getChildAt(j));
                }
            }
        }
        return views;
    }

    /** Shown views with the text: those on the screen's visible part first, then scrolled away. */
    private static void collectText(View view, String text, List<View> visible, List<View> scrolled) {
        // A view that is not VISIBLE hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The view's text is trimmed and must equal the step's text exactly: "Save " matches
        // "Save", but "Save all" does not. getGlobalVisibleRect is false when no part of the view
        // is on screen.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            (view.getGlobalVisibleRect(new android.graphics.Rect()) ? visible : scrolled).add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text, visible, scrolled);
            }
        }
    }

    // ---- letting the app settle --------------------------------------------------------------

    /**
     * Runs the main thread, lets time pass for what it has scheduled soon and waits for the
     * requests in flight; screens started are created on top, finished ones dropped with their
     * result handed down, services started.
     */
    public void settle() {
        SecurityManager before = System.getSecurityManager();
        // While the app runs, System.exit becomes an Exit exception instead of ending the JVM, and
        // the earlier manager is restored whatever happens.
        System.setSecurityManager(new ExitWatch());
        try {
            settleScreens();
        } catch (ExitWatch.Exit e) {
            say("the app exited (System.exit)");
            // An exit closes every screen at once: the stack is emptied without destroying the
            // controllers, and isOpen then reports false.
            stack.clear();
        } finally {
            System.setSecurityManager(before);
        }
    }

    /** Turns the app's System.exit into an exception, so the host can tell the app closed. */
    private static final class ExitWatch extends SecurityManager {
        static final class Exit extends SecurityException {
        }

        @Override
        public void checkExit(int status) {
            // Only exit is refused, by throwing Exit, which settle catches.
            throw new Exit();
        }

        /**
         * Every other permission check passes, so the app runs as if no manager were installed.
         */
        @Override
        public void checkPermission(java.security.Permission permission) {
        }

        @Override
        public void checkPermission(java.security.Permission permission, Object context) {
        }
    }

    private void settleScreens() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Two clocks are used: deadline is wall time and gives background work up to 30 s, while
        // since is device time and stops the chase after scheduled tasks once 10 s of it have
        // passed.
        long deadline = System.currentTimeMillis() + 30000;
        long since = SystemClock.uptimeMillis();
        // The loop ends after three passes in a row with nothing to do, and any change, busy
        // thread or task run resets the count. A screen that starts another, for example, makes
        // startActivities report a change, so three quiet passes are needed after the new screen
        // is set up.
        for (int quiet = 0; quiet < 3; ) {
            main.idle();
            // The non-short-circuit | runs all three on every pass, even when the first already
            // found a change.
            boolean changed = startActivities() | dropFinished() | startServices();
            if (changed || busy(deadline)) {
                quiet = 0;
                sleep();
                continue;
            }
            // The code treats a zero time as nothing scheduled.
            Duration next = main.getNextScheduledTaskTime();
            long wait = next.toMillis() - SystemClock.uptimeMillis();
            // A task due within 3 s of device time, such as a 500 ms delayed post, is run by
            // moving the clock up to it. Later tasks, and all tasks once 10 s of device time have
            // passed since settle began, are left pending.
            if (!next.isZero() && wait <= 3000 && SystemClock.uptimeMillis() - since < 10000) {
                // At least 1 ms, so a task that is already due still moves the clock and runs.
                main.idleFor(Duration.ofMillis(Math.max(1, wait)));
                quiet = 0;
                continue;
            }
            quiet++;
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A thread that the app started is still working (a request in flight), or an Rx timer (a debounce) is due soon. */
    private boolean busy(long deadline) {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            Thread.State state = thread.getState();
            // deadline - 28000 is 2 s after the settle began, so a timed-waiting RxComputation
            // thread holds settle only in those first 2 s, which is long enough for a short
            // debounce to fire.
            if (state == Thread.State.TIMED_WAITING && thread.getName().startsWith("RxComputation") && System.currentTimeMillis() < deadline - 28000) {
                return true;
            }
            // A thread started after Steps was made that is running or blocked holds settle until
            // the deadline, so a thread that never stops costs up to 30 s once and is ignored
            // after that.
            if (!idleThreads.contains(thread) && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)) {
                if (System.currentTimeMillis() < deadline) {
                    return true;
                }
                idleThreads.add(thread); // still working after the wait: not waited for again
            }
        }
        return false;
    }

    private boolean startActivities() {
        boolean changed = false;
        ShadowActivity.IntentForResult next;
        // Drains the intents the last pushed activity started, one at a time. A screen pushed
        // inside the loop becomes last, so the starts it makes during setup are drained too.
        while ((next = shadowOf(last).getNextStartedActivityForResult()) != null) {
            // An explicit component, or what the package manager resolves, decides whether the app
            // answers the intent itself; everything else goes to outside.
            Class<?> screen = appClass(next.intent, app.getPackageManager().resolveActivity(next.intent, 0));
            if (screen == null) {
                outside(next.intent);
                Intent inner = next.intent.getParcelableExtra(Intent.EXTRA_INTENT);
                // A chooser carries the real intent in EXTRA_INTENT, so the action is read from
                // the inner intent when there is one. The result goes to the top screen with the
                // request that was sent.
                if (picked != null && Intent.ACTION_GET_CONTENT.equals((inner != null ? inner : next.intent).getAction())) {
                    // the file chooser answers with the file the user put on the device last
                    shadowOf(top()).receiveResult(next.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
                    changed = true;
                }
                continue;
            }
            int flags = next.intent.getFlags();
            // CLEAR_TASK destroys every screen, top first, so only the new screen remains.
            if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) {
                    destroy(stack.remove(stack.size() - 1));
                }
            } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && index(screen) >= 0) {
                // With CLEAR_TOP and the class already on the stack, everything above its topmost
                // instance closes. Under SINGLE_TOP, that instance gets the intent and stays;
                // otherwise it is destroyed too and a fresh one is pushed. For example, with [A,
                // B, C], starting A with CLEAR_TOP closes C and B, then replaces A.
                while (stack.size() > index(screen) + 1) {
                    destroy(stack.remove(stack.size() - 1));
                }
                if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                    // Counts as a change although nothing is pushed: the reused screen stays on
                    // top with its new intent.
                    stack.get(stack.size() - 1).controller.newIntent(next.intent);
                    changed = true;
                    continue;
                }
                destroy(stack.remove(stack.size() - 1));
            }
            push(next.intent, screen, next.requestCode);
            changed = true;
        }
        return changed;
    }

    private int index(Class<?> screen) {
        // Searches from the top, so the topmost instance of the class is found; -1 when there is
        // none.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).activity().getClass() == screen) {
                return i;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, Class<?> screen, int requestCode) {
        if (!stack.isEmpty()) {
            Screen below = stack.get(stack.size() - 1);
            // The screen below is paused and stopped only once; the flag stops a second stop when
            // it is already in the background.
            if (!below.stopped) {
                below.controller.pause().stop();
                below.stopped = true;
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>) screen, intent);
        stack.add(new Screen(controller, requestCode));
        // last becomes the new activity, and the next startActivities reads its starts, including
        // those made during setup.
        last = controller.get();
        // setup runs create, start, post-create, resume and visible, so the new screen is ready to
        // take steps.
        controller.setup();
    }

    private boolean dropFinished() {
        boolean changed = false;
        // Walks from the top, so removing an entry does not shift the ones still to visit;
        // finishing screens anywhere in the stack are dropped, not only the top one.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            if (!screen.activity().isFinishing()) {
                continue;
            }
            // Only when the top screen closes does the screen below come back and receive a
            // result.
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            destroy(screen);
            changed = true;
            if (wasTop && !stack.isEmpty()) {
                Screen below = stack.get(stack.size() - 1);
                if (below.stopped) {
                    // The order follows Android: restart the stopped screen, deliver
                    // onActivityResult, then resume and show it. A picker started with request 7
                    // that called setResult(RESULT_OK, data) and finish gives the screen below
                    // onActivityResult(7, RESULT_OK, data).
                    below.controller.restart();
                }
                // Request code -1 means no result was asked for, so none is delivered.
                if (screen.requestCode >= 0) {
                    ShadowActivity finished = shadowOf(screen.activity());
                    shadowOf(below.activity()).callOnActivityResult(screen.requestCode, finished.getResultCode(), finished.getResultIntent());
                }
                if (below.stopped) {
                    below.controller.resume().visible();
                    below.stopped = false;
                }
            }
        }
        return changed;
    }

    private static void destroy(Screen screen) {
        // A screen that is still running is paused and stopped first, so destroy follows the
        // lifecycle order.
        if (!screen.stopped) {
            screen.controller.pause().stop();
        }
        screen.controller.destroy();
    }

    @SuppressWarnings("unchecked")
    private boolean startServices() {
        boolean changed = false;
        Intent intent;
        // Drains every service start the application has recorded since the last pass.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<?> service = appClass(intent, app.getPackageManager().resolveService(intent, 0));
            if (service == null) {
                outside(intent);
                continue;
            }
            say("service: " + service.getSimpleName());
            ServiceController<? extends Service> running = services.get(service);
            // The first start of a class builds the service and runs onCreate and onStartCommand;
            // later starts only run onStartCommand with the next start id.
            if (running == null) {
                services.put(service, Robolectric.buildService((Class<? extends Service>) service, intent).create().startCommand(0, ++startIds));
            } else {
                running.get().onStartCommand(intent, 0, ++startIds);
            }
            changed = true;
        }
        return changed;
    }

    /** The app's own class that answers the intent, or null when only another app would. */
    private Class<?> appClass(Intent intent, ResolveInfo resolved) {
        ComponentName component = intent.getComponent();
        // An implicit intent takes its component from the resolve result: activityInfo for
        // activities, serviceInfo for services.
        if (component == null && resolved != null) {
            String name = resolved.activityInfo != null ? resolved.activityInfo.name : resolved.serviceInfo.name;
            String pkg = resolved.activityInfo != null ? resolved.activityInfo.packageName : resolved.serviceInfo.packageName;
            component = new ComponentName(pkg, name);
        }
        // No component, a component of another package, or a class name not found on the classpath
        // all mean the intent goes outside.
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            return null;
        }
        try {
            return Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private void outside(Intent intent) {
        outside.add(intent);
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // Prints action, data, type, component and, for a wrapper such as a chooser, the inner
        // action and data, e.g. "intent: android.intent.action.CHOOSER of
        // android.intent.action.GET_CONTENT".
        say("intent: " + intent.getAction() + (intent.getData() != null ? " " + intent.getData() : "")
                + (intent.getType() != null ? " type " + intent.getType() : "")
                + (intent.getComponent() != null ? " " + intent.getComponent().flattenToShortString() : "")
                + (inner != null ? " of " + inner.getAction() + (inner.getData() != null ? " " + inner.getData() : "") : ""));
    }

    // ---- what the user sees ------------------------------------------------------------------

    private void say(String line) {
        if (print) {
            System.out.println(line);
        }
    }

    /** Prints the screen on top, its dialogs and pop-ups and the toasts that appeared. */
    private void report() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < shown.size(); toastsSeen++) {
            Toast toast = shown.get(toastsSeen);
            // A toast made from text keeps that text in its shadow's "text" field; a toast with
            // its own view has none there, so its visible texts are joined instead.
            String text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
            toasts.add(text != null ? text : texts(toast.getView()));
            say("toast: " + toasts.get(toasts.size() - 1));
        }
        if (stack.isEmpty()) {
            say("no screen is open");
            return;
        }
        List<View> windows = windows();
        // Reversed so the screen prints first, then its dialogs and pop-ups in the order they lie
        // on top of it.
        Collections.reverse(windows);
        for (View window : windows) {
            say(window == top().getWindow().getDecorView() ? "screen: " + top().getClass().getSimpleName() : "dialog:");
            if (print) {
                print(window, "  ");
            }
        }
    }

    private String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Joins the tree's non-empty texts with single spaces; a null view gives "".
        for (View v : view == null ? Collections.<View>emptyList() : all(view)) {
            // a toast's own view is never attached: its visible texts count
            boolean shown = v.isShown() || view.getParent() == null && v.getVisibility() == View.VISIBLE;
            if (v instanceof TextView && shown && ((TextView) v).getText().length() > 0) {
                out.append(out.length() > 0 ? " " : "").append(((TextView) v).getText());
            }
        }
        return out.toString();
    }

    /** Each shown text with its class, and the id a step can name it by; fields and icons by id too. */
    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        View named = view;
        // An EditText without an app id (app resource ids have 0x7f as their top byte) takes the
        // id of the nearest ancestor that has one, so it prints under the name a type step can
        // use.
        while (view instanceof EditText && named.getId() >>> 24 != 0x7f && named.getParent() instanceof View) {
            named = (View) named.getParent(); // a field inside the app's own edit widget goes by the widget's id
        }
        // Ids whose top byte is not 0x7f print nothing, since a step cannot name them.
        String id = named.getId() >>> 24 == 0x7f ? " @" + app.getResources().getResourceEntryName(named.getId()) : "";
        // A text view with text, EditTexts included, prints its text; an empty EditText prints its
        // hint; a chart prints each label with its value, e.g. [A 3.0, B 5.0]; a clickable leaf
        // prints only when it has an id or a description, which is how icons show up.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + id + " \"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof EditText) {
            CharSequence hint = ((EditText) view).getHint();
            System.out.println(indent + view.getClass().getSimpleName() + id + (hint != null ? " (" + hint + ")" : ""));
        } else if (view instanceof Chart && ((Chart<?>) view).getData() != null) {
            Chart<?> chart = (Chart<?>) view;
            StringBuilder labels = new StringBuilder();
            for (int set = 0; set < chart.getData().getDataSetCount(); set++) {
                for (int i = 0; i < chart.getData().getDataSetByIndex(set).getEntryCount(); i++) {
                    Entry entry = chart.getData().getDataSetByIndex(set).getEntryForIndex(i);
                    labels.append(labels.length() > 0 ? ", " : "").append(entry instanceof PieEntry ? ((PieEntry) entry).getLabel()
                            : chart.getXAxis().getValueFormatter().getFormattedValue(entry.getX(), chart.getXAxis())).append(' ').append(entry.getY());
                }
            }
            System.out.println(indent + view.getClass().getSimpleName() + id + " [" + labels + "]");
        } else if (!(view instanceof ViewGroup) && view.isClickable() && (!id.isEmpty() || view.getContentDescription() != null)) {
            System.out.println(indent + view.getClass().getSimpleName() + id + (view.getContentDescription() != null ? " \"" + view.getContentDescription() + "\"" : ""));
        }
        // Children print with the same indent, so each window's output is one flat list.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    // ---- the device's position (map jobs) ----------------------------------------------------

    /** Where the device is, "lat,lng" as its GPS reads it (WGS-84): between the example companies. */
    private static final String POSITION = "30.576,114.352";
    /** The device's clock when it last gave a fix (the host starts each launch's clock anew). */
    private static long lastFix;

    /**
     * Location is on and the GPS receiver has a fix at -Dlocation=lat,lng (default POSITION), with
     * the satellites and altitude of a real fix. As a receiver with a fix does, it answers each new
     * listener of the GPS provider (the AMap location SDK asks for updates when the app locates)
     * with that position: when the main thread is next idle.
     */
    private void givePosition() {
        // -Dlocation takes "lat,lng", with optional spaces around each part.
        String[] at = System.getProperty("location", POSITION).split(",");
        final android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(at[0].trim()));
        fix.setLongitude(Double.parseDouble(at[1].trim()));
        fix.setAltitude(25);
        // Accuracy is 8 m; the satellite count goes in the extras bundle with the key
        // "satellites".
        fix.setAccuracy(8);
        android.os.Bundle extras = new android.os.Bundle();
        extras.putInt("satellites", 9);
        fix.setExtras(extras);
        final org.robolectric.shadows.ShadowLocationManager gps = shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        gps.setLocationEnabled(true);
        gps.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        // lastFix is static, so it outlives a launch. When a new launch's clock starts at or below
        // it, the clock is moved 60 s past it: with lastFix 12000 and the clock at 3000, it moves
        // by 69000 ms to 72000.
        if (SystemClock.elapsedRealtime() <= lastFix) {
            // a device's clock runs on: the location SDK keeps a fix younger than 5 s for the next request
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(lastFix - SystemClock.elapsedRealtime() + 60000));
        }
        // An identity set, so each listener object is answered once, even when two listeners are
        // equal.
        final Set<android.location.LocationListener> answered = Collections.newSetFromMap(new java.util.IdentityHashMap<android.location.LocationListener, Boolean>());
        // The idle handler runs each time the main queue goes idle and stays installed for as long
        // as it returns true.
        Looper.getMainLooper().getQueue().addIdleHandler(() -> {
            if (app != RuntimeEnvironment.getApplication()) {
                return false; // another launch's device
            }
            List<android.location.LocationListener> listeners = gps.getLocationUpdateListeners(android.location.LocationManager.GPS_PROVIDER);
            // A position is sent only when some current listener has not been answered yet, so a
            // listener that keeps its registration gets one reading, not one per idle.
            if (!answered.containsAll(listeners)) {
                answered.addAll(listeners);
                // Each reading is stamped with the current wall and device times, so it is fresh
                // when it arrives.
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                lastFix = SystemClock.elapsedRealtime();
                gps.simulateLocation(fix);
                // the location SDK takes the fix on a thread of its own, which may still be busy:
                // wait (30 s at most) until the threads other than the main one have handled it
                for (long until = System.currentTimeMillis() + 30000; System.currentTimeMillis() < until && !threadsIdle(); ) {
                    sleep();
                }
            }
            return true;
        });
    }

    /**
     * True when every other live looper's queue is idle; the main looper is skipped because this
     * runs on it, inside its idle handler.
     */
    private static boolean threadsIdle() {
        for (Looper looper : org.robolectric.shadows.ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper() && looper.getThread().isAlive() && !looper.getQueue().isIdle()) {
                return false;
            }
        }
        return true;
    }

    // ---- end of the device's position ------------------------------------------------------

    /** The device's media store, as far as the pickers read it: the files of the pictures folder, newest first. */
    public static final class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The uri, selection, args and sort order are ignored, so every query returns all
            // files. A null projection gives the usual media columns, and any column not listed
            // below reads null.
            String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID,
                    MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE,
                    MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED};
            MatrixCursor cursor = new MatrixCursor(columns);
            File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
            List<File> list = new ArrayList<File>(Arrays.asList(files != null ? files : new File[0]));
            // Newest first by modification time. _ID is the 1-based position in that order: with
            // a.jpg modified after b.png, a.jpg gets 1 and b.png 2, and the ids shift when a newer
            // file arrives.
            Collections.sort(list, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : list) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    String column = columns[i];
                    // The MIME type is guessed from the name, e.g. image/jpeg for .jpg; DATE_ADDED
                    // is in seconds, as the media store keeps it, while SIZE is in bytes.
                    row[i] = MediaStore.MediaColumns._ID.equals(column) ? (Object) (list.indexOf(file) + 1L)
                            : MediaStore.MediaColumns.DATA.equals(column) ? file.getAbsolutePath()
                            : MediaStore.MediaColumns.DISPLAY_NAME.equals(column) ? file.getName()
                            : MediaStore.MediaColumns.MIME_TYPE.equals(column) ? URLConnection.guessContentTypeFromName(file.getName())
                            : MediaStore.MediaColumns.SIZE.equals(column) ? (Object) file.length()
                            : MediaStore.MediaColumns.DATE_ADDED.equals(column) ? (Object) (file.lastModified() / 1000) : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert returns null, and delete and update report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
