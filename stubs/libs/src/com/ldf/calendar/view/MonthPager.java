// Stand-in for SuperCalendar (com.ldf.calendar), written for this app.
package com.ldf.calendar.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.ldf.calendar.component.CalendarViewAdapter;

/** The pager of calendar pages; CURRENT_DAY_INDEX is the position of the page of today. */
public class MonthPager extends ViewPager {
    public static final int CURRENT_DAY_INDEX = 1000;

    private int viewHeight;
    private int cellHeight;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public MonthPager(Context context) {
        this(context, null);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Height of the whole month page in px; a day cell is a sixth of it. */
    public void setViewheight(int viewHeight) {
        this.viewHeight = viewHeight;
        this.cellHeight = viewHeight / Calendar.ROWS;
        requestLayout();
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getCellHeight() {
        return cellHeight;
    }

    /** Row (0-5) of the selected day on the page shown. */
    public int getRowIndex() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof CalendarViewAdapter) {
            return ((CalendarViewAdapter) adapter).getCurrentCalendar().getSelectedRowIndex();
        }
        return 0;
    }

    /** Pages offset months (or weeks, in week mode) forward or back. */
    public void selectOtherMonth(int offset) {
        setCurrentItem(getCurrentItem() + offset);
    }

    public void addOnPageChangeListener(final OnPageChangeListener listener) {
        super.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }
}
