/*
 * Opens a DatePickerDialog on the activity, starting at a given day or at today, and reports the
 * user's choice or cancel through OnDateChosenListener. The three fields are set once in the
 * constructor and read by show(), which can be called again to open a new dialog.
 */
package com.cs.common.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * A date picker dialog. The chosen day is reported as the millis of its start (00:00).
 */
public class DateChooser {

    public interface OnDateChosenListener {
        void onDateChosen(long date);

        void onCancel();
    }

    private final Activity activity;
    private final long date;
    private final OnDateChosenListener listener;

    /** date: the day shown first, in millis; 0 for today. */
    public DateChooser(Activity activity, long date, OnDateChosenListener listener) {
        this.activity = activity;
        this.date = date;
        this.listener = listener;
    }

    public void show() {
        Calendar cal = Calendar.getInstance();
        // Zero or a negative date keeps the current time from Calendar.getInstance(), so the
        // dialog opens on today.
        if (date > 0) {
            cal.setTimeInMillis(date);
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = Calendar.getInstance();
                // clear() zeroes the milliseconds as well, which set() leaves untouched. The month
                // is 0-based, as the picker gives it, and the default time zone decides the
                // resulting millis.
                chosen.clear();
                chosen.set(year, month, dayOfMonth, 0, 0, 0);
                if (listener != null) {
                    listener.onDateChosen(chosen.getTimeInMillis());
                }
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        dialog.show();
    }
}
