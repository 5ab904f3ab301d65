/*
 * Watches its own onSizeChanged and turns a height change of more than 100 dp, with the width
 * unchanged, into keyboard-shown or keyboard-hidden calls on the one listener set through
 * setSoftKeyBoardListener. Every other size change is still passed on to onViewSizeChanged.
 */
package com.cs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A layout that tells, from its own size changes, when the soft keyboard opens or closes (the
 * window must resize for the keyboard). Put it where the keyboard shrinks it.
 */
public class SoftKeyBoardSatusView extends LinearLayout {

    public interface SoftKeyBoardListener {
        /** Every size change of the view. */
        void onViewSizeChanged(int w, int h, int oldw, int oldh);

        /** The keyboard opened; h is the height it took. */
        void onKeyboardShown(int h);

        /** The keyboard closed; h is the height given back. */
        void onKeyboardHidden(int h);
    }

    /** Height changes below this many dp are not taken as the keyboard. */
    private static final int MIN_KEYBOARD_DP = 100;

    private SoftKeyBoardListener listener;

    public SoftKeyBoardSatusView(Context context) {
        super(context);
    }

    public SoftKeyBoardSatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSoftKeyBoardListener(SoftKeyBoardListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first sizing has an old size of 0 and is not reported, since there is nothing to
        // compare it with.
        if (listener == null || oldw == 0 || oldh == 0) {
            return;
        }
        listener.onViewSizeChanged(w, h, oldw, oldh);
        int min = (int) (MIN_KEYBOARD_DP * getResources().getDisplayMetrics().density);
        // Requiring the width to stay the same keeps a rotation, which changes both sides, from
        // being taken for the keyboard. At density 3 the bound is 300 px, so a drop from 1800 to
        // 1000 px reports onKeyboardShown(800).
        if (w == oldw && oldh - h > min) {
            listener.onKeyboardShown(oldh - h);
        } else if (w == oldw && h - oldh > min) {
            listener.onKeyboardHidden(h - oldh);
        }
    }
}
