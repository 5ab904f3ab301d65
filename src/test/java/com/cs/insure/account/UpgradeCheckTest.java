/*
 * Tests the upgrade flow against the server's upgrades collection. Its last entry is taken as the
 * latest version and is edited in place to steer each test. An offer is checked through the 更新提示
 * dialog text. A download is checked through steps.outside, the intents sent out of the app, whose
 * data names the APK file in the external cache dir. The last test checks that an APK already
 * cached for the offered version is handed over again without a new download.
 */
package com.cs.insure.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.cs.insure.PlatformTestSupport;
import com.cs.insure.Steps;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;


/** A6: the upgrade check after the log-in and from the Me tab, the download and the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckTest {
    private final Context app = RuntimeEnvironment.getApplication();
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    /** The latest version the stand-in publishes. */
    private JsonObject latest() {
        // Returns the server's own JsonObject, so addProperty on the result changes what the
        // server answers next.
        return platform.server().collection("upgrades").get(platform.server().collection("upgrades").size() - 1).getAsJsonObject();
    }

    /** The APK on the device that the installer intent hands over. */
    private File apk(Intent install) {
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Only the last path segment of the intent's URI is used, so the APK is expected directly
        // in the external cache dir.
        return new File(app.getExternalCacheDir(), install.getData().getLastPathSegment());
    }

    @Test
    public void theAutomaticCheckAfterTheLogInOffersTheNewVersion() {
        Steps steps = Steps.logIn("lisi", "Pass+word2");
        assertTrue(steps.shows("更新提示"));
        // The dialog text is 大小: followed by the size in bytes, B, a newline and the content.
        assertTrue(steps.shows("大小:" + latest().get("size").getAsInt() + "B\n" + latest().get("content").getAsString()));
        steps.run("tap:取消;tap:我的");
        assertTrue(steps.shows("有新版本"));
    }

    @Test
    public void theManualCheckDownloadsTheNewVersionAndHandsItToTheInstaller() throws Exception {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:我的;tap:检查更新");
        assertTrue(steps.shows("更新提示"));
        steps.run("tap:更新");

        assertEquals(1, steps.outside.size());
        File apk = apk(steps.outside.get(0));
        assertArrayEquals(platform.server().readFile(latest().get("url").getAsString()), Files.readAllBytes(apk.toPath()));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The download is expected to have created an upgrade_channel notification channel.
        assertNotNull(notifications.getNotificationChannel("upgrade_channel"));
    }

    @Test
    public void withNoNewerVersionTheCheckSaysSoAndDownloadsNothing() throws Exception {
        int installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        // Publishing the installed version code as the latest means no newer version exists.
        latest().addProperty("version_code", installed);

        Steps steps = Steps.logIn("lisi", "Pass+word2");
        assertFalse(steps.shows("更新提示"));
        steps.run("tap:我的;tap:检查更新");
        assertFalse(steps.shows("更新提示"));
        assertTrue(steps.shows("已是最新版本"));
        assertTrue(steps.outside.isEmpty());
        File[] cached = app.getExternalCacheDir().listFiles();
        // listFiles returns null when the dir does not exist, so both null and an empty array mean
        // nothing was downloaded.
        assertTrue(cached == null || cached.length == 0);
    }

    @Test
    public void anApkOfTheVersionOnTheDeviceInstallsWithoutADownloadOneOfAnotherIsLoadedAgain() throws Exception {
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:更新");
        File apk = apk(steps.outside.get(0));
        // Sets the APK's modified time to 1000 ms, so any rewrite of the file shows up as a
        // different time.
        assertTrue(apk.setLastModified(1000));

        steps.run("tap:我的;tap:检查更新;tap:更新");
        assertEquals(2, steps.outside.size());
        assertEquals(apk, apk(steps.outside.get(1)));
        assertEquals(1000, apk.lastModified()); // installed as it was: not loaded again

        // The URL stays the same, so only the version code tells the app that the cached APK is
        // out of date.
        latest().addProperty("version_code", 3); // a newer build at the same address
        steps.run("tap:检查更新;tap:更新");
        assertEquals(3, steps.outside.size());
        assertEquals(apk, apk(steps.outside.get(2)));
        assertNotEquals(1000, apk.lastModified()); // the APK on the device is of another version: loaded again
    }
}
