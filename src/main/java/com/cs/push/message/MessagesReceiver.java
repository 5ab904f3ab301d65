// Stand-in for the push SDK's message receiver: no push service can be reached here, so counts
// arrive only as the broadcast below.
package com.cs.push.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cs.common.event.RxEventManager;
import com.cs.insure.entity.action.PushAction;

/**
 * Receives the push service's unread-message counts (action ACTION_UNREAD, extras "key" and
 * "count"), keeps the last count per key and announces it to the app as event ACTION_PUSH_DATA.
 */
public class MessagesReceiver extends BroadcastReceiver {
    public static final String ACTION_UNREAD = "com.cs.push.message.UNREAD";
    public static final String EXTRA_KEY = "key";
    public static final String EXTRA_COUNT = "count";
    public static final String EVENT_PUSH_DATA = "ACTION_PUSH_DATA";

    private static final String PREFS = "push_unread";
    private static final String KEY_INSURE_APPLY = "unread_insure_apply";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with another action, or without a key, are dropped before anything is stored.
        if (!ACTION_UNREAD.equals(intent.getAction()) || intent.getStringExtra(EXTRA_KEY) == null) {
            return;
        }
        String key = intent.getStringExtra(EXTRA_KEY);
        // The newest count replaces any earlier one for the key, and a broadcast without a count
        // stores 0, which later reads as nothing unread.
        prefs(context).edit().putInt(key, intent.getIntExtra(EXTRA_COUNT, 0)).apply();
        sendUnread(context, key);
    }

    /**
     * Announces whether there are unread messages of the key (e.g. "unread_insure_apply"), from
     * the last count received for it.
     */
    public static void sendUnread(Context context, String key) {
        // Only "unread_insure_apply" has a type; every other key maps to -1 and posts nothing,
        // although onReceive has already stored its count.
        int type = typeOf(key);
        if (type < 0) {
            return;
        }
        // Only whether the count is positive matters: a stored 3 and a stored 1 both post
        // PushAction(INSURANCE_APPLY_ACTION, true), and 0 or no stored count posts false. Calling
        // this without a broadcast re-announces the stored state.
        boolean unread = prefs(context).getInt(key, 0) > 0;
        RxEventManager.getInstance().post(EVENT_PUSH_DATA, new PushAction(type, unread));
    }

    private static int typeOf(String key) {
        return KEY_INSURE_APPLY.equals(key) ? PushAction.INSURANCE_APPLY_ACTION : -1;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
