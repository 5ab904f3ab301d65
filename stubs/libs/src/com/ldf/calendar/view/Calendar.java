// Stand-in for SuperCalendar (com.ldf.calendar), written for this app.
package com.ldf.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;

/**
 * One page of the calendar: the month of its seed date as 6 weeks of 7 days (Sunday first), or in
 * week mode only the week of the seed date. Tapping a day selects it: each day has a clear view over
 * its cell, described by the day's date (CalendarDate.toString()) on the page of its month.
 */
@SuppressLint("ViewConstructor")
public class Calendar extends ViewGroup {
    public static final int ROWS = 6;
    public static final int COLUMNS = 7;

    private final CalendarViewAdapter adapter;
    private final OnSelectDateListener listener;
    private final IDayRenderer renderer;
    private final Day[][] days = new Day[ROWS][COLUMNS];
    private CalendarAttr.CalendayType type = CalendarAttr.CalendayType.MONTH;
    private CalendarDate seedDate = new CalendarDate();
    private int rows = ROWS;
    private int selectedRowIndex;
    private int position;

    public Calendar(Context context, OnSelectDateListener listener, CalendarViewAdapter adapter, IDayRenderer renderer) {
        super(context);
        this.listener = listener;
        this.adapter = adapter;
        this.renderer = renderer;
        setWillNotDraw(false);
        for (int i = 0; i < ROWS * COLUMNS; i++) {
            final int cell = i;
            View view = new View(context);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickDay(days[cell / COLUMNS][cell % COLUMNS]);
                }
            });
            addView(view);
        }
        showDate(seedDate, type);
    }

    /** The pager position this page currently stands for. */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public CalendarAttr.CalendayType getCalendarType() {
        return type;
    }

    /** Row of the selected day when it is on this page, else the row of the seed date. */
    public int getSelectedRowIndex() {
        return selectedRowIndex;
    }

    /** The day in the given row and column (row 0 only, in week mode). */
    public Day getDay(int row, int col) {
        return days[row][col];
    }

    public void showDate(CalendarDate seed, CalendarAttr.CalendayType type) {
        this.seedDate = seed;
        this.type = type;
        CalendarDate start;
        if (type == CalendarAttr.CalendayType.WEEK) {
            rows = 1;
            start = seed.modifyDay(-seed.dayOfWeek());
        } else {
            rows = ROWS;
            CalendarDate first = new CalendarDate(seed.year, seed.month, 1);
            start = first.modifyDay(-first.dayOfWeek());
        }
        fillDays(start);
        invalidate();
    }

    /** Recomputes the states (selection may have moved) and redraws. */
    public void update() {
        fillDays(days[0][0].getDate());
        invalidate();
    }

    private void fillDays(CalendarDate start) {
        CalendarDate selected = adapter.getSelectedDate();
        int seedRow = 0;
        int selectedRow = -1;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < COLUMNS; col++) {
                CalendarDate date = start.modifyDay(row * COLUMNS + col);
                State state;
                if (date.equals(selected)) {
                    state = State.SELECT;
                    selectedRow = row;
                } else if (date.year < seedDate.year || (date.year == seedDate.year && date.month < seedDate.month)) {
                    state = State.PAST_MONTH;
                } else if (date.year > seedDate.year || (date.year == seedDate.year && date.month > seedDate.month)) {
                    state = State.NEXT_MONTH;
                } else {
                    state = State.CURRENT_MONTH;
                }
                if (date.equals(seedDate)) {
                    seedRow = row;
                }
                days[row][col] = new Day(state, date, row, col);
                // Only the page whose month (or week) it is names a day, so each date is named once.
                boolean own = rows == 1 || date.month == seedDate.month;
                getChildAt(row * COLUMNS + col).setContentDescription(own ? date.toString() : null);
            }
        }
        selectedRowIndex = selectedRow >= 0 ? selectedRow : seedRow;
        for (int i = 0; i < ROWS * COLUMNS; i++) {
            getChildAt(i).setVisibility(i < rows * COLUMNS ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < ROWS * COLUMNS; i++) {
            int col = i % COLUMNS;
            int row = i / COLUMNS;
            getChildAt(i).layout(col * cellWidth(), row * cellHeight(), (col + 1) * cellWidth(), (row + 1) * cellHeight());
        }
    }

    private int cellWidth() {
        return getWidth() / COLUMNS;
    }

    private int cellHeight() {
        return getHeight() / ROWS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = cellWidth();
        int h = cellHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < COLUMNS; col++) {
                renderer.drawDay(canvas, days[row][col], w, h);
            }
        }
    }

    private void onClickDay(Day day) {
        CalendarDate date = day.getDate();
        adapter.setSelectedDate(date);
        if (type == CalendarAttr.CalendayType.MONTH && day.getState() == State.PAST_MONTH) {
            listener.onSelectOtherMonth(-1);
        } else if (type == CalendarAttr.CalendayType.MONTH && day.getState() == State.NEXT_MONTH) {
            listener.onSelectOtherMonth(1);
        }
        listener.onSelectDate(date);
    }
}
