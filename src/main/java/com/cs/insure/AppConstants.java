/*
 * Constants computed once at class load: a FileProvider authority from the package name, a
 * minute-precision date format and the external storage root; App must be initialized before first
 * access.
 */
package com.cs.insure;

import android.os.Environment;

import com.cs.insure.app.App;

import java.text.SimpleDateFormat;

public abstract class AppConstants {
    public static final String fileProviderAuthority = App.getInstance().getApplicationContext().getPackageName() + ".fileprovider";

    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static final String externalStorageDir = Environment.getExternalStorageDirectory().toString();
}
