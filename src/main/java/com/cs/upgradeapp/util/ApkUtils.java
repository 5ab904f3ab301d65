/*
 * Works out where the APK of a download URL is stored and checks a stored file by reading the
 * package version inside it.
 */
package com.cs.upgradeapp.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;

/**
 * Where a downloaded APK lies (FileDownloader's place: the external cache dir, named as the URL's
 * last part) and whether it is the wanted version.
 */
public class ApkUtils {
    public static String getApkPath(Context context, String url) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // The file name is everything after the URL's last slash: ".../app-2.apk" becomes
        // app-2.apk in the external cache dir, or in the internal cache dir when there is no
        // external one.
        return new File(dir, url.substring(url.lastIndexOf('/') + 1)).getPath();
    }

    /** Whether the APK of the URL is on the device and is of the version code. */
    public static boolean isApkDownloaded(Context context, int versionCode, String url) {
        String path = getApkPath(context, url);
        if (!new File(path).exists()) {
            return false;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        // A partial or damaged file gives no package info and counts as not downloaded, as does an
        // APK of any version other than the one wanted.
        return info != null && info.versionCode == versionCode;
    }
}
