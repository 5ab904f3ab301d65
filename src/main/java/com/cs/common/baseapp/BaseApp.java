/*
 * Keeps the one Application instance in a static field set in onCreate, together with a NetworkMng
 * built from it. Until onCreate has run, getBaseInstance returns null and there is no NetworkMng.
 */
package com.cs.common.baseapp;

import android.app.Application;

/**
 * Application base of the modules: they reach the app and its network state through
 * getBaseInstance() without knowing the app's own Application class.
 */
public class BaseApp extends Application {
    private static BaseApp baseInstance;
    private NetworkMng networkMng;

    @Override
    public void onCreate() {
        super.onCreate();
        baseInstance = this;
        networkMng = new NetworkMng(this);
    }

    public static BaseApp getBaseInstance() {
        return baseInstance;
    }

    public NetworkMng getNetworkMng() {
        return networkMng;
    }
}
