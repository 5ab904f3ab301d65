// Stand-in for SuperCalendar (com.ldf.calendar), written for this app.
package com.ldf.calendar.component;

public class CalendarAttr {
    /** A page shows a whole month or a single week. */
    public enum CalendayType {
        WEEK, MONTH
    }
}
