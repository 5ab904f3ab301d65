// Stand-in for SuperCalendar (com.ldf.calendar), written for this app.
package com.ldf.calendar.interf;

import android.graphics.Canvas;

import com.ldf.calendar.view.Day;

/** Draws one day cell of a calendar page. */
public interface IDayRenderer {
    /** Updates the cell's views from the current day; called before each draw. */
    void refreshContent();

    /** Draws the day into its cell (row/column of the day, cells of the given size). */
    void drawDay(Canvas canvas, Day day, int cellWidth, int cellHeight);

    /** A new renderer of the same kind, for another page. */
    IDayRenderer copy();
}
