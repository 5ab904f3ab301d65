/*
 * Resizes an activity's content view to the part of the window that is still visible, so the
 * layout follows the soft keyboard. Either assistActivity overload runs the private constructor.
 * The constructor takes the first child of the android.R.id.content frame and registers a global
 * layout listener on it; that listener keeps the instance reachable, so callers need not hold it.
 * On each layout pass the visible frame height is compared with the last one applied, and only a
 * change sets a new height and requests a relayout.
 */
package com.cs.insure.entity;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ScrollView;

/**
 * 在Android软件盘弹系统兼容性解决方案
 *
 */
public class AndroidBug5497Workaround {

    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.
    // 使用 AndroidBug5497Workaround.assistActivity(activity, scrollview);或
    // AndroidBug5497Workaround.assistActivity(activity);可以直接使用未封装过的

    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always applies a height.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private View view;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity,null);
    }
public static void assistActivity(Activity activity, ScrollView view) {
        new AndroidBug5497Workaround(activity,view);
    }
    private AndroidBug5497Workaround(Activity activity, final ScrollView view) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        // getChildAt(0) is the view set with setContentView; if there is none it returns null and
        // the next call fails.
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent(view);
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }





    private void possiblyResizeChildOfContent(ScrollView view) {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            // Example: the root is 1920 px tall and the visible frame is 1100 px with the keyboard
            // open. The difference is 820, above the 1920/4 = 480 threshold, and either branch
            // sets the height to 1920 - 820 = 1100.
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            }
                Log.i("height", usableHeightSansKeyboard + "," + heightDifference);

            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }
}
