/*
 * Wraps a focusable PopupWindow that shows contentView full width under a fixed anchor view. show
 * and hide check isShowing, so repeated calls do nothing. Every dismissal, including a tap
 * outside, is passed to the optional OnDismissLisener.
 */
package com.cs.insure.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup that drops down below an anchor view, full width; a tap outside closes it.
 */
public class PopWinDownUtil {

    public interface OnDismissLisener {
        void onDismiss();
    }

    private final View anchor;
    private final PopupWindow popupWindow;
    private OnDismissLisener onDismissLisener;

    public PopWinDownUtil(Context context, View contentView, View anchor) {
        this.anchor = anchor;
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that outside touches can dismiss the popup on older
        // platform versions. The colour value 0 is fully transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The listener is read when the dismiss happens, so setOnDismissListener may be
                // called before or after show.
                if (onDismissLisener != null) {
                    onDismissLisener.onDismiss();
                }
            }
        });
    }

    public void setOnDismissListener(OnDismissLisener listener) {
        this.onDismissLisener = listener;
    }

    public void show() {
        // The guard avoids showing the same window a second time.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchor);
        }
    }

    public void hide() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
