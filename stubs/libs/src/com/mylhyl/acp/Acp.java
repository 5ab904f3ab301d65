// Stand-in for Acp (com.mylhyl:acp), written for this app.
package com.mylhyl.acp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and requests runtime permissions through the platform's permission API. Permissions the
 * app already holds are reported as granted at once; the others are asked for, from the activity
 * itself when the context is one, else from AcpActivity.
 */
public class Acp {
    /** The context the request came from (an activity, when there is one). */
    private final Context caller;
    private final Context context;

    private Acp(Context context) {
        this.caller = context;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Acp getInstance(Context context) {
        // Each call gives a new Acp here, whereas the Acp library keeps one shared instance.
        return new Acp(context);
    }

    public void request(AcpOptions options, AcpListener listener) {
        List<String> missing = missingPermissions(caller, options.getPermissions());
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onGranted();
            }
            return;
        }
        String[] asked = missing.toArray(new String[0]);
        // On versions before Android 6 this stub reports the missing permissions as denied,
        // whereas Acp calls onGranted on such versions without checking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before Android 6 permissions are fixed at install time: what is missing now stays missing.
            if (listener != null) {
                listener.onDenied(missing);
            }
            return;
        }
        // The system permission dialog is shown directly, with no rationale dialog before it and
        // no dialog leading to the app settings after a denial, both of which Acp shows.
        if (caller instanceof FragmentActivity && !((Activity) caller).isFinishing()) {
            FragmentManager fm = ((FragmentActivity) caller).getSupportFragmentManager();
            AcpFragment fragment = AcpFragment.newInstance(asked);
            fragment.setListener(listener);
            fm.beginTransaction().add(fragment, AcpFragment.TAG + System.identityHashCode(fragment)).commitAllowingStateLoss();
        } else {
            AcpActivity.pending = new AcpActivity.Pending(asked, listener);
            Intent intent = new Intent(context, AcpActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    static List<String> missingPermissions(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        return missing;
    }

    /** Splits a permission result into granted-all or the list of denied ones. */
    static void deliver(String[] permissions, int[] grantResults, AcpListener listener) {
        if (listener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }
}
