// Stand-in for the push SDK: no push service can be reached here.
package com.cs.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Binds this device for push messages. No push service can be reached here, so the binding is the
 * device's own push id, kept until unbind; PushRegistRequest hands it to the platform.
 */
public class PushUtils {
    private static final String PREFS = "push";
    private static final String KEY_BIND = "bind_id";

    /**
     * Binding twice keeps the first id, so getBind keeps returning the same value until unbind
     * removes it.
     */
    public static void bind(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains(KEY_BIND)) {
            // The push id is a random UUID with its dashes dropped, 32 hex characters.
            prefs.edit().putString(KEY_BIND, UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public static void unbind(Context context) {
        prefs(context).edit().remove(KEY_BIND).apply();
    }

    /**
     * The push id of this device, or "" when it is not bound.
     */
    public static String getBind(Context context) {
        return prefs(context).getString(KEY_BIND, "");
    }

    private static SharedPreferences prefs(Context context) {
        // All three methods use the one private file "push" under the application context, so
        // bind, unbind and getBind always see the same entry.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
