// Stand-in for Acp (com.mylhyl:acp), written for this app.
package com.mylhyl.acp;

import java.util.List;

/** Told once per request: either every permission is granted, or which ones are not. */
public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
