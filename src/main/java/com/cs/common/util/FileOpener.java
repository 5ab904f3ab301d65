/*
 * Opens a file on the device in another app. It checks that the file exists, turns the path into a
 * URI suited to the Android version, picks a MIME type from the extension, and sends a view
 * intent. A missing file or a missing viewer app is reported with a toast rather than an
 * exception.
 */
package com.cs.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Opens a local file in an app that can show it, chosen by the file's type. From Android 7 the
 * file is handed over through the FileProvider of the given authority.
 */
public class FileOpener {
    public static void open(Context context, String authority, String path) {
        File file = new File(path);
        if (!file.exists()) {
            ToastUtil.show(context, "文件不存在");
            return;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // this provider is set up to share.
            uri = FileProvider.getUriForFile(context, authority, file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMimeType(path));
        // The flag lets the receiving app read the content URI. It is set on older versions too,
        // where a file URI needs no grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A non-Activity context needs a new task to start the viewer.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(context, "没有可以打开此文件的应用");
        }
    }

    public static void openFile(Context context, String authority, String path) {
        open(context, authority, path);
    }

    /** With the app's own FileProvider (authority: package name + ".fileprovider"). */
    public static void open(Context context, File file) {
        // Goes through the path form, so the same existence check and error toasts apply.
        open(context, context.getPackageName() + ".fileprovider", file.getPath());
    }

    /** The MIME type for the file's extension; any type when it is not known. */
    public static String getMimeType(String path) {
        String ext = StringUtils.getFileExtension(path);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type != null ? type : "*/*";
    }
}
