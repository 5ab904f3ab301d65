/*
 * Wraps the parameters in a Message for the given handler. Nothing runs here; the handler's
 * handleMessage does the work when the message comes up in its queue.
 */
package com.cs.common.loading;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

/**
 * Queues a request on a handler that runs it: the handler gets message `what` with the
 * parameters as obj, after the messages already queued (MainActivity's HomeHandler runs the
 * upgrade check for 21).
 */
public class RequestHelper {
    public static void request(Map<String, Object> params, Handler handler, int what) {
        Message.obtain(handler, what, params).sendToTarget();
    }
}
