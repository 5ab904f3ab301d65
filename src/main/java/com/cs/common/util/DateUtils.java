/*
 * Turns epoch times into date texts in the device's time zone, and calendar dates into epoch
 * seconds for day and month ranges. Every bound goes through getStartOfDay. The end of a day adds
 * one day less a second, and month bounds are taken from yyyyMM text. Many public names are plain
 * aliases of these few methods.
 */
package com.cs.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts and day/month bounds. The format methods take milliseconds unless they say seconds;
 * the bound methods give seconds (what the platform's since_at/max_at take). Months are 1-12.
 */
public class DateUtils {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";

    private static String format(long millis, String pattern) {
        // A new SimpleDateFormat is made on each call because that class keeps state and is not
        // thread-safe; formatting uses the default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** e.g. 2018-06-01 */
    public static String formatDate(long millis) {
        return format(millis, DATE);
    }

    /** e.g. 2018-06-01 14:05 */
    public static String formatDateTime(long millis) {
        return format(millis, DATE_TIME);
    }

    public static String formatTime(long millis) {
        return formatDateTime(millis);
    }

    public static String formatMillis(long millis) {
        return formatDateTime(millis);
    }

    public static String formatCreatedTime(long millis) {
        return formatDateTime(millis);
    }

    public static String formatEndTime(long millis) {
        return formatDateTime(millis);
    }

    /** A time in seconds as a date and time. */
    public static String formatRecordTime(long seconds) {
        // Seconds become milliseconds in long arithmetic. For example, 1500000000 gives
        // 1500000000000 with no int overflow.
        return formatDateTime(seconds * 1000L);
    }

    /** A time in seconds as a date. */
    public static String formatTimestamp(long seconds) {
        return formatDate(seconds * 1000L);
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDate() {
        return formatDate(System.currentTimeMillis());
    }

    /** The first second of the day, in seconds. Day 0 is the last day of the month before. */
    public static long getStartOfDay(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        // clear resets every field, milliseconds included, which set leaves alone, so the result
        // is a whole second.
        cal.clear();
        // Calendar months start at 0 and the calendar is lenient, so out-of-range parts roll over:
        // month 13 becomes January of the next year.
        cal.set(year, month - 1, day, 0, 0, 0);
        return cal.getTimeInMillis() / 1000L;
    }

    /** The last second of the day, in seconds. */
    public static long getEndOfDay(int year, int month, int day) {
        // The end is 86399 seconds after the start; a start of 0 gives 86399.
        return getStartOfDay(year, month, day) + 24 * 3600 - 1;
    }

    public static long startDate(int year, int month, int day) {
        return getStartOfDay(year, month, day);
    }

    public static long getDayStart(int year, int month, int day) {
        return getStartOfDay(year, month, day);
    }

    public static long endDate(int year, int month, int day) {
        return getEndOfDay(year, month, day);
    }

    /** The first second of the month given as yyyyMM, in seconds. */
    public static long getMonthStart(String yearMonth) {
        return getStartOfDay(year(yearMonth), month(yearMonth), 1);
    }

    /** The last second of the month given as yyyyMM, in seconds. */
    public static long getMonthEnd(String yearMonth) {
        // The end is the next month's start less one second. For a December value the month
        // becomes 13, which rolls to January of the next year, so the end is December's last
        // second.
        return getStartOfDay(year(yearMonth), month(yearMonth) + 1, 1) - 1;
    }

    public static long getMonthStartTime(String yearMonth) {
        return getMonthStart(yearMonth);
    }

    public static long getMonthEndTime(String yearMonth) {
        return getMonthEnd(yearMonth);
    }

    private static int year(String yearMonth) {
        // Text shorter than six characters throws StringIndexOutOfBoundsException, and non-digits
        // throw NumberFormatException.
        return Integer.parseInt(yearMonth.substring(0, 4));
    }

    private static int month(String yearMonth) {
        return Integer.parseInt(yearMonth.substring(4, 6));
    }
}
