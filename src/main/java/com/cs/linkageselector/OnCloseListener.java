/*
 * Callback that SelectorView invokes when its close icon or parent layout is tapped.
 */
package com.cs.linkageselector;

public interface OnCloseListener {
    void onClose();
}
