/*
 * Looks up ConnectivityManager once and asks it for the active network on each call, so the
 * answers follow changes without any listener.
 */
package com.cs.common.baseapp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Answers whether the device has a network, from the active network of the system.
 */
public class NetworkMng {
    private final ConnectivityManager connectivityManager;

    public NetworkMng(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isConnected() {
        // Both checks are false when there is no active network; isConnected asks whether data can
        // pass now, isAvailable only whether a connection is possible.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isNetworkAvailable() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }
}
