// Stand-in for Acp (com.mylhyl:acp), written for this app.
package com.mylhyl.acp;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

/**
 * A window-less activity used when the request comes from a context that is no activity: it asks
 * for the permissions, reports the answer and finishes.
 */
public class AcpActivity extends Activity {
    private static final int REQUEST_CODE = 0x0acc;

    static final class Pending {
        final String[] permissions;
        final AcpListener listener;

        Pending(String[] permissions, AcpListener listener) {
            this.permissions = permissions;
            this.listener = listener;
        }
    }

    static Pending pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (pending == null) {
            finish();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(pending.permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE && pending != null) {
            Pending done = pending;
            pending = null;
            Acp.deliver(permissions, grantResults, done.listener);
        }
        finish();
    }
}
