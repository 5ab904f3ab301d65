/*
 * Reads and writes small values in SharedPreferences files, mostly the app's insure_prefs file,
 * and keeps the guide flags there. Every call fetches the file through prefs, and every write uses
 * apply, so readers see the new value at once while the disk write happens in the background. A
 * key must be read back with the type it was stored with; a getter of another type throws
 * ClassCastException.
 */
package com.cs.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept across runs. The 3-argument forms use the app's own preferences file; the
 * 4-argument forms name a file of their own (clear(context, file) empties one).
 */
public class SharedPrefsUtils {
    private static final String PREFS = "insure_prefs";
    private static final String KEY_VERSION_NAME = "version_name";
    private static final String KEY_SHOW_GUIDE_VIEW = "showguideview";
    /**
     * The prefix gives one boolean key per version name, so each new version name starts with its
     * guide not yet shown.
     */
    private static final String GUIDE_SHOWN = "guide_shown_";

    private static SharedPreferences prefs(Context context, String file) {
        // The application context is used, so the preferences object keeps no reference to an
        // activity.
        return context.getApplicationContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getString(context, PREFS, key, defValue);
    }

    public static String getString(Context context, String file, String key, String defValue) {
        return prefs(context, file).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        putString(context, PREFS, key, value);
    }

    public static void putString(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A key that was never written, or was removed by put with null, reads as false.
        return prefs(context, PREFS).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context, PREFS).edit().putBoolean(key, value).apply();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    /** Stores the value under its own type: Boolean, Integer, Long, Float, else its text. */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context, PREFS).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            // Any other type, Double included, is stored as its toString text, so put with 2.5
            // stores "2.5" and must be read back with getString.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /** Empties the named preferences file. */
    public static void clear(Context context, String file) {
        prefs(context, file).edit().clear().apply();
    }

    /** Whether the guide has been shown for this version name. */
    public static boolean isGuideShown(Context context, String versionName) {
        // Reads the key that setGuideShown writes; a version name never marked gives false.
        return getBoolean(context, GUIDE_SHOWN + versionName);
    }

    public static void setGuideShown(Context context, String versionName) {
        putBoolean(context, GUIDE_SHOWN + versionName, true);
    }

    /**
     * Stores the version name the user entered the app with from the guide, and whether the home
     * page's guide views (read under "showguideview") are to be shown.
     */
    public static void saveVersionName(Context context, String versionName, boolean showGuideView) {
        // Both values go through one editor, so they are written together.
        prefs(context, PREFS).edit().putString(KEY_VERSION_NAME, versionName)
                .putBoolean(KEY_SHOW_GUIDE_VIEW, showGuideView).apply();
    }
}
