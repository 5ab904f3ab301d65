/*
 * Shows short toasts from text or from string resources. The overloads without a Context use
 * BaseApp.getBaseInstance(), and every path ends in show(Context, String).
 */
package com.cs.common.util;

import android.content.Context;
import android.widget.Toast;

import com.cs.common.baseapp.BaseApp;

public class ToastUtil {
    public static void show(String text) {
        show(BaseApp.getBaseInstance(), text);
    }

    public static void show(int resId) {
        show(BaseApp.getBaseInstance(), resId);
    }

    public static void show(Context context, String text) {
        // The application context is passed, so the toast holds no reference to an activity.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }
}
