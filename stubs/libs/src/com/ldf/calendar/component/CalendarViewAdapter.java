// Stand-in for SuperCalendar (com.ldf.calendar), written for this app.
package com.ldf.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.Utils;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Feeds MonthPager with three reused Calendar pages. Page p shows the month (or week) that lies
 * p - anchorPosition months (weeks) from anchorDate; at first anchorPosition is
 * MonthPager.CURRENT_DAY_INDEX and anchorDate today.
 */
public class CalendarViewAdapter extends PagerAdapter {
    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private CalendarAttr.CalendayType type;
    private CalendarDate anchorDate = new CalendarDate();
    private int anchorPosition = MonthPager.CURRENT_DAY_INDEX;
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;
    private CalendarDate selectedDate = new CalendarDate();

    public CalendarViewAdapter(Context context, final OnSelectDateListener listener,
                               CalendarAttr.CalendayType type, IDayRenderer dayRenderer) {
        this.type = type;
        OnSelectDateListener selectListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshCalendars();
                if (listener != null) {
                    listener.onSelectDate(date);
                }
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                if (listener != null) {
                    listener.onSelectOtherMonth(offset);
                }
            }
        };
        for (int i = 0; i < 3; i++) {
            IDayRenderer renderer = i == 0 ? dayRenderer : dayRenderer.copy();
            Calendar calendar = new Calendar(context, selectListener, this, renderer);
            calendar.setPosition(MonthPager.CURRENT_DAY_INDEX - 1 + i);
            calendars.add(calendar);
        }
        refreshCalendars();
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar calendar = calendars.get(position % calendars.size());
        if (calendar.getParent() instanceof ViewGroup) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        calendar.setPosition(position);
        calendar.showDate(seedFor(position), type);
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Calendar calendar = (Calendar) object;
        // The page may already stand for another position; then it stays.
        if (calendar.getPosition() == position) {
            container.removeView(calendar);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentPosition = position;
    }

    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    public Calendar getCurrentCalendar() {
        return calendars.get(currentPosition % calendars.size());
    }

    public CalendarAttr.CalendayType getCalendarType() {
        return type;
    }

    public CalendarDate getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(CalendarDate date) {
        this.selectedDate = date;
    }

    public void setMarkData(HashMap<String, String> markData) {
        Utils.setMarkData(markData);
        refreshCalendars();
    }

    /** Selects date and shows its month (week) on the current page. */
    public void notifyDataChanged(CalendarDate date) {
        selectedDate = date;
        anchorDate = date;
        anchorPosition = currentPosition;
        refreshCalendars();
    }

    public void switchToMonth() {
        if (type == CalendarAttr.CalendayType.MONTH) {
            return;
        }
        Calendar current = getCurrentCalendar();
        CalendarDate seed = current.getSeedDate();
        for (int col = 0; col < Calendar.COLUMNS; col++) {
            if (current.getDay(0, col).getDate().equals(selectedDate)) {
                seed = selectedDate;
            }
        }
        type = CalendarAttr.CalendayType.MONTH;
        anchorDate = seed;
        anchorPosition = currentPosition;
        refreshCalendars();
    }

    /** Shows only the week in the given row of the current month page. */
    public void switchToWeek(int rowIndex) {
        if (type == CalendarAttr.CalendayType.WEEK) {
            return;
        }
        Calendar current = getCurrentCalendar();
        int row = Math.max(0, Math.min(Calendar.ROWS - 1, rowIndex));
        CalendarDate seed = current.getDay(row, 0).getDate();
        for (int col = 0; col < Calendar.COLUMNS; col++) {
            CalendarDate date = current.getDay(row, col).getDate();
            if (date.equals(selectedDate)) {
                seed = date;
                break;
            }
            if (current.getDay(row, col).getState() == State.CURRENT_MONTH && seed.month != current.getSeedDate().month) {
                seed = date;
            }
        }
        type = CalendarAttr.CalendayType.WEEK;
        anchorDate = seed;
        anchorPosition = currentPosition;
        refreshCalendars();
    }

    private CalendarDate seedFor(int position) {
        int offset = position - anchorPosition;
        return type == CalendarAttr.CalendayType.WEEK ? anchorDate.modifyWeek(offset) : anchorDate.modifyMonth(offset);
    }

    private void refreshCalendars() {
        for (Calendar calendar : calendars) {
            calendar.showDate(seedFor(calendar.getPosition()), type);
        }
    }
}
