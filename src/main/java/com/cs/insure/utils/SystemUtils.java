/*
 * Static helpers for device actions and views: dialing and texting through system intents, showing
 * or hiding a labeled row depending on whether its text is empty, and reading the display size.
 * The methods share no state.
 */
package com.cs.insure.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cs.common.util.StringUtils;

public class SystemUtils {

    public static final void call(Context mContext, String phoneNumber) {

        // Only null triggers the toast; the tel: URI is built from the number as given.
        // ACTION_CALL places the call directly, which requires the CALL_PHONE permission.
        if (phoneNumber != null) {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            mContext.startActivity(intent);
        } else {
            Toast.makeText(mContext, "电话为空", Toast.LENGTH_SHORT).show();
        }
    }

    public static final void sendSMS(Context mContext, String phoneNumber,
                                     String message) {
        // ACTION_SENDTO with an smsto: URI opens a messaging app with the number filled in, and
        // the sms_body extra prefills the message.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"
                + phoneNumber));
        intent.putExtra("sms_body", message);
        mContext.startActivity(intent);
    }

    public static void isNullLayout(TextView mTxt, LinearLayout mLayout,
                                    String str) {

        // When str is empty, only the layout is hidden and the TextView keeps its previous text.
        if (StringUtils.isNotEmpty(str)) {
            mLayout.setVisibility(View.VISIBLE);
            mTxt.setText(str);
        } else {
            mLayout.setVisibility(View.GONE);
        }

    }
    /**
     * Gets size of the screen
     * 计算屏幕的宽和高
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size;
        // Below API 13 the older getWidth and getHeight are used, because Display.getSize does not
        // exist at those levels.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            size = new Point(display.getWidth(), display.getHeight());
        } else {
            size = new Point();
            display.getSize(size);
        }
        return size;
    }
}
