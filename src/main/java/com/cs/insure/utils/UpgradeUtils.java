/*
 * Reads the installed version name of any package, not only this app's own; an empty string stands
 * for a package that is not installed.
 */
package com.cs.insure.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class UpgradeUtils {
    /** The installed version name of the package, or "" when it is not installed. */
    public static String getVersionName(String packageName, Context context) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
