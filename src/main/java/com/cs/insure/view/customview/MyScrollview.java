/*
 * NestedScrollView that takes a touch gesture away from its children once the finger has moved
 * vertically beyond the system touch slop. It also does not auto-scroll to bring a focused child
 * on screen.
 */
package com.cs.insure.view.customview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 子View 的滑动事件的处理
 */
public class MyScrollview extends NestedScrollView {
    private int downX;
    private int downY;
    /**
     * Minimum movement in pixels, scaled for screen density, before a drag counts as a scroll.
     * Every constructor sets it.
     */
    private int touchSlop;

    public MyScrollview(Context context) {
        super(context);
        //touchSlop : 用来判断我们是否进行了滚动.((这是一个距离值,当两次滑动的距离差小于这个值的时候,我们是不能产生滚动的)
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    //用来判断是否进行了滚动的操作(ACTION_DOWN、ACTION_MOVE操作).
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // Raw screen coordinates are compared against the down point. With a slop of 8, a
                // move from y 100 to 109 intercepts, so the child receives a cancel and this view
                // scrolls. A move to 105 falls through to the default logic.
                if (Math.abs(moveY - downY) > touchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // 子View获得焦点时不自动滚动
        return 0;
    }
}
