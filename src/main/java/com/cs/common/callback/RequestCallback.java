/*
 * Splits a request's outcome in two: onSuccess when ret is 0, onFailure for every other ret, the
 * nothing-found case included.
 */
package com.cs.common.callback;

import java.util.Map;

/**
 * Result of a DataRequest, delivered on the main thread. The map holds "ret", and "msg" and
 * "result" when the server sent them.
 */
public interface RequestCallback {
    void onSuccess(Map<String, Object> map);

    void onFailure(Map<String, Object> map);
}
