// Stand-in for SuperCalendar (com.ldf.calendar), written for this app.
package com.ldf.calendar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import java.util.HashMap;

public final class Utils {
    private static HashMap<String, String> markData = new HashMap<>();

    private Utils() {
    }

    /** The marks of the calendar: key CalendarDate.toString(), value the mark's kind. */
    public static HashMap<String, String> loadMarkData() {
        return markData;
    }

    public static void setMarkData(HashMap<String, String> data) {
        markData = data != null ? data : new HashMap<String, String>();
    }

    public static int dpi2px(Context context, float dpi) {
        return (int) (context.getResources().getDisplayMetrics().density * dpi + 0.5f);
    }

    /** Moves child (a view below the calendar in parent) so its top ends at y, over duration ms. */
    public static void scrollTo(final CoordinatorLayout parent, final View child, final int y, int duration) {
        int from = child.getTop();
        if (from == y) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, y);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int top = (Integer) animation.getAnimatedValue();
                child.offsetTopAndBottom(top - child.getTop());
                parent.invalidate();
            }
        });
        animator.start();
    }
}
