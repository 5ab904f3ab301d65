/*
 * Handler subclass that sends a success flag as arg1 (1 or 0) of message type 0 and hands it to
 * onResult on its looper thread.
 */
package com.cs.android.network;

import android.os.Handler;
import android.os.Message;

public abstract class NetworkResultHandler extends Handler {
    private final int messageType = 0;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Other message types are ignored.
        if (msg.what == this.messageType) {
            onResult(msg.arg1 == 1);
        }
    }

    public void postResult(boolean success) {
        Message msg = new Message();
        msg.what = messageType;
        msg.arg1 = success ? 1 : 0;
        this.sendMessage(msg);
    }

    public abstract void onResult(boolean success);
}
