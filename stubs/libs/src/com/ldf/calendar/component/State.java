// Stand-in for SuperCalendar (com.ldf.calendar), written for this app.
package com.ldf.calendar.component;

/** Where a day cell stands relative to the month shown, or that it is the selected day. */
public enum State {
    CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
}
