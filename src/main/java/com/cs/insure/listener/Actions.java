package com.cs.insure.listener;

/**
 * Requests 具体实现监听
 * <p>
 */
public interface Actions {
    /**
     * Hooks a request implementation is driven through: start, refresh, stop.
     */
    void onStart();

    void onRefresh();

    void onStop();
}
