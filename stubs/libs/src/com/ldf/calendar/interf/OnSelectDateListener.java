// Stand-in for SuperCalendar (com.ldf.calendar), written for this app.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {
    void onSelectDate(CalendarDate date);

    /** A day of the previous (-1) or next (+1) month was tapped. */
    void onSelectOtherMonth(int offset);
}
