/*
 * Renders one ServiceListTime entry as a time slot row showing its name on a coloured background.
 * The adapter calls createViewHolder to inflate item_service_schedle_time into TimeViewHolder,
 * then bindViewHolder to set the text and the colour. A colour resource fixed at construction
 * takes priority. Without one, the entry's own selected flag decides between item_color and white,
 * so toggling that flag and rebinding recolours the row.
 */
package com.cs.insure.adapter.item;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.ServiceListTime;

import java.util.List;

public class ServiceTimeItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {
    private ServiceListTime timeItem;
    /**
     * A colour resource id. It is 0 when the one-argument constructor is used, and 0 means no
     * fixed colour.
     */
    private int colorRes;

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolder(adapter, (TimeViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public ServiceTimeItem(ServiceListTime time) {
        this.timeItem = time;
    }

    public ServiceTimeItem(ServiceListTime time, int colorRes) {
        this.timeItem = time;
        this.colorRes = colorRes;
    }


    /**
     * Equal only to itself.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    public ServiceListTime getTimeItem() {
        return timeItem;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_service_schedle_time;
    }

    public TimeViewHolder createHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new TimeViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, TimeViewHolder holder, int position, List payloads) {

        // A null entry leaves the row's text and background untouched.
        if (timeItem != null) {
            StringUtils.setText(holder.timeName, timeItem.getTimeName());
            // A fixed colour wins: when colorRes is set, isSelectTime is never consulted.
            if (colorRes != 0) {
                holder.layoutItem.setBackgroundColor(ContextCompat.getColor(holder.timeName.getContext(), colorRes));

            } else if (timeItem.isSelectTime()) {
                holder.layoutItem.setBackgroundColor(ContextCompat.getColor(holder.timeName.getContext(), R.color.item_color));
            } else {
                holder.layoutItem.setBackgroundColor(ContextCompat.getColor(holder.timeName.getContext(), R.color.white));
            }
        }
    }

    /**
     * Looks up the text and the container by id in the layout inflated by createHolder.
     */
    static class TimeViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView timeName;
        LinearLayout layoutItem;

        public TimeViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            timeName = (TextView) view.findViewById(R.id.time_name);
            layoutItem = (LinearLayout) view.findViewById(R.id.layout_item);
        }
    }
}
