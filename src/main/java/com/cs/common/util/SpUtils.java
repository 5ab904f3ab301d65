/*
 * Looks up a setting in the default SharedPreferences. When it is not there, it falls back to a
 * properties file bundled in assets, which is read once and kept for the whole process.
 */
package com.cs.common.util;

import android.content.Context;
import android.preference.PreferenceManager;

import java.io.InputStream;
import java.util.Properties;

/**
 * Settings of the app. A value set on the device wins; else the default that the app ships in
 * assets/settings.properties; else "".
 */
public class SpUtils {
    private static Properties defaults;

    public static String getString(Context context, String key) {
        // A stored value is returned even when it is empty; the asset default is used only when
        // the key is absent.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(key, defaults(context).getProperty(key, ""));
    }

    private static synchronized Properties defaults(Context context) {
        if (defaults == null) {
            // The field is assigned before loading, so a missing or unreadable file leaves an
            // empty set that is never read again, and every key then falls back to the
            // empty-string default.
            defaults = new Properties();
            try (InputStream in = context.getAssets().open("settings.properties")) {
                defaults.load(in);
            } catch (Exception e) {
                LogUtil.log("no settings.properties: " + e);
            }
        }
        return defaults;
    }
}
