package com.cs.insure;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.common.view.xview.XImgEditText;
import com.cs.insure.activity.LoginActivity;
import com.cs.insure.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import platform.PlatformServer;

/**
 * The app's start command (not one of the tests): starts the platform stand-in with its example
 * data, launches WelcomeActivity, runs the splash to the log-in screen, logs in and shows
 * MainActivity; with -Dscreen=NAME it opens that screen after the log-in. Prints each screen it
 * reaches and saves a screenshot of the last one in target/.
 *
 *   mvn -q test -Dtest=StartApp [-Dscreen=RiskCheckActivity] [-Daccount=lisi -Dpassword=Pass+word2]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        PlatformServer server = PlatformTestSupport.startPlatform();
        try {
            Activity welcome = show(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

            Activity login = show(Robolectric.buildActivity(LoginActivity.class, next(welcome)).setup().get());
            ((XImgEditText) login.findViewById(R.id.username)).getEditView().setText(System.getProperty("account", "lisi"));
            ((XImgEditText) login.findViewById(R.id.userpass)).getEditView().setText(System.getProperty("password", "Pass+word2"));
            login.findViewById(R.id.login_btn).performClick();
            Intent main = await(login);

            Activity shown = show(Robolectric.buildActivity(activityClass(main.getComponent().getClassName()), main).setup().get());
            String screen = System.getProperty("screen", "");
            if (!screen.isEmpty()) {
                String name = screen.contains(".") ? screen : "com.cs.insure.activity." + screen;
                Intent intent = new Intent(shown, activityClass(name)).putExtra("title", screen);
                shown = show(Robolectric.buildActivity(activityClass(name), intent).setup().get());
            }
            screenshot(shown);
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(name);
    }

    private static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no screen", intent);
        return intent;
    }

    /** Waits for the screen that the activity starts once its request has answered. */
    private static Intent await(Activity from) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
        }
        return next(from);
    }

    private static Activity show(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        return activity;
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static void screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", "screen-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getPath());
    }
}
