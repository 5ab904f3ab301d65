/*
 * Runs the whole app against a local PlatformServer inside one Robolectric test. It starts the
 * server, launches WelcomeActivity through Steps with printing on, logs in through the form,
 * optionally opens a screen by class name, and replays extra steps; system properties choose all
 * of these. The finally block screenshots whatever screen is still on top and stops the server,
 * even when a step has failed.
 */
package com.cs.insure;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cs.insure.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import platform.PlatformServer;

/**
 * The app's start command (not one of the tests): starts the platform stand-in with its example
 * data, launches WelcomeActivity, runs the splash to the log-in screen, logs in and shows
 * MainActivity; with -Dscreen=NAME it opens that screen after the log-in, and -Dsteps="…" then
 * runs a user's steps (see Steps). Prints each screen it reaches and saves a screenshot of the
 * last one in target/.
 *
 *   mvn -q test -Dtest=StartApp [-Dscreen=RiskCheckActivity] [-Daccount=lisi -Dpassword=Pass+word2]
 *       [-Dsteps="tap:风险查勘;back"]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        PlatformServer server = PlatformTestSupport.startPlatform();
        Steps steps = null;
        try {
            steps = Steps.launch(WelcomeActivity.class, true);
            // The log-in form is filled by field id; without -Daccount and -Dpassword, the example
            // account is used.
            steps.run("type:@username=" + System.getProperty("account", "lisi")
                    + ";type:@userpass=" + System.getProperty("password", "Pass+word2") + ";tap:@login_btn");
            String screen = System.getProperty("screen", "");
            if (!screen.isEmpty()) {
                // A bare name is looked up in the app's activity package, so "RiskCheckActivity"
                // opens com.cs.insure.activity.RiskCheckActivity, while a name containing a dot is
                // used as given. The screen name also goes along as the "title" extra.
                String name = screen.contains(".") ? screen : "com.cs.insure.activity." + screen;
                steps.open(new Intent(steps.top(), Class.forName(name)).putExtra("title", screen));
            }
            // An empty or missing steps property runs nothing, because Steps.run skips blank
            // steps.
            steps.run(System.getProperty("steps", ""));
        } finally {
            // There is no screenshot when the app exited or no screen was opened, since top()
            // would throw then.
            if (steps != null && steps.isOpen()) {
                screenshot(steps.top());
            }
            server.stop();
        }
    }

    private static void screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A view that was never laid out measures 0, which createBitmap rejects, so the bitmap is
        // at least 1×1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", "screen-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getPath());
    }
}
