// Stand-in for SuperCalendar (com.ldf.calendar), written for this app.
package com.ldf.calendar.model;

import java.io.Serializable;
import java.util.Calendar;

/** A day of the calendar; month runs 1-12. */
public class CalendarDate implements Serializable {
    public int year;
    public int month;
    public int day;

    /** Today. */
    public CalendarDate() {
        Calendar c = Calendar.getInstance();
        this.year = c.get(Calendar.YEAR);
        this.month = c.get(Calendar.MONTH) + 1;
        this.day = c.get(Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        // Out-of-range parts roll over, as java.util.Calendar does (month 13 is January next year).
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(Calendar.DAY_OF_MONTH, day - 1);
        this.year = c.get(Calendar.YEAR);
        this.month = c.get(Calendar.MONTH) + 1;
        this.day = c.get(Calendar.DAY_OF_MONTH);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean equals(CalendarDate date) {
        return date != null && year == date.year && month == date.month && day == date.day;
    }

    /** Same day number, offset months later (clamped to the length of the target month). */
    public CalendarDate modifyMonth(int offset) {
        Calendar c = toCalendar();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, offset);
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return new CalendarDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, Math.min(day, last));
    }

    public CalendarDate modifyWeek(int offset) {
        return modifyDay(offset * 7);
    }

    public CalendarDate modifyDay(int offset) {
        return new CalendarDate(year, month, day + offset);
    }

    /** 0 for Sunday ... 6 for Saturday. */
    public int dayOfWeek() {
        return toCalendar().get(Calendar.DAY_OF_WEEK) - 1;
    }

    public int daysInMonth() {
        return toCalendar().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Negative, zero or positive as this day is before, on or after the other. */
    public int compareTo(CalendarDate other) {
        if (year != other.year) {
            return year < other.year ? -1 : 1;
        }
        if (month != other.month) {
            return month < other.month ? -1 : 1;
        }
        return day == other.day ? 0 : (day < other.day ? -1 : 1);
    }

    private Calendar toCalendar() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    /** "2017-9-5": the key of the mark data. */
    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
