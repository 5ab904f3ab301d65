package com.cs.insure.listener;

/**
 * 界面 index 切换的监听
 * <p>
 */
public interface IndexListener {
    /**
     * Called with the index of the screen now selected.
     */
    void onIndexSelected(int index);
}
