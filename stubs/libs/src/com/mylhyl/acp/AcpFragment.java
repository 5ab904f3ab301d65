// Stand-in for Acp (com.mylhyl:acp), written for this app.
package com.mylhyl.acp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

/** A view-less fragment that asks for the permissions and removes itself once answered. */
public class AcpFragment extends Fragment {
    static final String TAG = "acp_request_";
    private static final String ARG_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 0x0acb;

    private AcpListener listener;
    private boolean asked;

    static AcpFragment newInstance(String[] permissions) {
        AcpFragment fragment = new AcpFragment();
        Bundle args = new Bundle();
        args.putStringArray(ARG_PERMISSIONS, permissions);
        fragment.setArguments(args);
        return fragment;
    }

    void setListener(AcpListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!asked) {
            asked = true;
            requestPermissions(getArguments().getStringArray(ARG_PERMISSIONS), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // The answer goes straight to the listener; no rationale or denied dialog is shown here,
        // unlike Acp, which can show both.
        Acp.deliver(permissions, grantResults, listener);
        listener = null;
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
