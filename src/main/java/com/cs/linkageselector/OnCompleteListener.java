/*
 * Callback that receives the chosen Selector once a tapped option has no children.
 */
package com.cs.linkageselector;

public interface OnCompleteListener {
    void onComplete(Selector selector);
}
