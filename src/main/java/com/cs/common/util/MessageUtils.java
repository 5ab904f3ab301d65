/*
 * Shares a piece of text through the system chooser, so the user picks which app sends it.
 */
package com.cs.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class MessageUtils {
    /**
     * Offers the text to the apps that can send it (SMS, chat apps), in a chooser headed by title.
     */
    public static void sendTo(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The text goes under both EXTRA_TEXT and sms_body, so apps that read only one of the two
        // still get it.
        intent.putExtra("sms_body", text);
        Intent chooser = Intent.createChooser(intent, title);
        // A non-Activity context needs a new task to start the chooser.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
