/*
 * Wraps one ValueAnimator. setValueAnimator must be called first to create it; startAnimator does
 * nothing until then. Listeners may be set at any time, even during a run, because the animator's
 * callbacks read the fields on each step. Calling setValueAnimator again replaces the animator,
 * but an old one still running keeps its callbacks, which reach the current listeners.
 */
package com.cs.insure.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * One float animation from a start to an end value, reported step by step and at its end.
 */
public class AnimUtil {

    public interface UpdateListener {
        void progress(float progress);
    }

    public interface EndListener {
        void endUpdate(Animator animator);
    }

    private ValueAnimator valueAnimator;
    private UpdateListener updateListener;
    private EndListener endListener;

    public void setValueAnimator(float from, float to, int duration) {
        valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (updateListener != null) {
                    // ofFloat produces Float values, so the cast holds. Each step reports a value
                    // between from and to.
                    updateListener.progress((Float) animation.getAnimatedValue());
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endListener != null) {
                    endListener.endUpdate(animation);
                }
            }
        });
    }

    public void addUpdateListener(UpdateListener listener) {
        // Only one listener is kept, so a second call replaces the first despite the add prefix.
        this.updateListener = listener;
    }

    public void addEndListner(EndListener listener) {
        // Like the update listener, a single field: a new call replaces the previous end listener.
        this.endListener = listener;
    }

    public void startAnimator() {
        if (valueAnimator != null) {
            valueAnimator.start();
        }
    }
}
