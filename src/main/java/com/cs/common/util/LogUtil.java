/*
 * Writes debug-level log lines, under the tag insure when no tag is given; debug is another name
 * for the two-argument log.
 */
package com.cs.common.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "insure";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }
}
