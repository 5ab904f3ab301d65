/*
 * Renders one calendar day cell. On each refresh it binds the layout's views, then sets the label
 * to the day number or "今" with a today background. It colors the text and selection background by
 * the day's state, and shows a marker for dates found in the library's mark data.
 */
package com.cs.insure.view.calenderv;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.insure.R;
import com.ldf.calendar.Utils;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;

public class CustomDayView extends DayView {
    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    /**
     * Every bound date is compared against this; a match gets the "今" label and the today
     * background.
     */
    private final CalendarDate today = new CalendarDate();
    private TextView dateText;

    private ImageView marker;
    private View selectedBackground;
    private View todayBackground;

    @Override
    public void refreshContent() {
        // Looked up on each refresh, before the update methods that use these views.
        dateText = (TextView) findViewById(R.id.date);
        marker = (ImageView) findViewById(R.id.maker);
        selectedBackground = findViewById(R.id.selected_background);
        todayBackground = findViewById(R.id.today_background);

        updateDateText(day.getDate());
        updateTextColor(day.getState());
        updateMarker(day.getDate(), day.getState());

        super.refreshContent();
    }

    /**
     * Mark data maps date strings to values. A marked date shows the marker unless it is selected
     * or matches today. The marker is enabled only when its value is "0" and disabled otherwise.
     */
    private void updateMarker(CalendarDate date, State state) {
        if (Utils.loadMarkData().containsKey(date.toString())) {
            if (state != State.SELECT && !date.toString().equals(today.toString())) {
                marker.setVisibility(VISIBLE);
                if (Utils.loadMarkData().get(date.toString()).equals("0")) {
                    marker.setEnabled(true);
                } else {
                    marker.setEnabled(false);
                }
            } else {
                marker.setVisibility(GONE);
            }
        } else {
            marker.setVisibility(GONE);
        }
    }

    private void updateTextColor(State state) {
        if (state == State.SELECT) {
            selectedBackground.setVisibility(VISIBLE);
            dateText.setTextColor(Color.WHITE);
        } else if (state == State.NEXT_MONTH || state == State.PAST_MONTH) {
            selectedBackground.setVisibility(GONE);
            dateText.setTextColor(Color.parseColor("#d5d5d5"));
        } else {
            selectedBackground.setVisibility(GONE);
            dateText.setTextColor(Color.parseColor("#111111"));
        }
    }

    private void updateDateText(CalendarDate date) {
        // A null date leaves the text and the today background as they were.
        if (date != null) {
            if (date.equals(today)) {
                dateText.setText("今");
                todayBackground.setVisibility(VISIBLE);
            } else {
                dateText.setText(date.day + "");
                todayBackground.setVisibility(GONE);
            }
        }
    }

    @Override
    public IDayRenderer copy() {
        // Returns a new instance of this subclass built from the same context and layoutResource,
        // not the base DayView.
        return new CustomDayView(context, layoutResource);
    }
}
