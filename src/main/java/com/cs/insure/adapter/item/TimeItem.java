/*
 * Renders a plain string as a row in the item_service_schedle_time layout, the same layout
 * ServiceTimeItem uses, with its own identically structured holder. createViewHolder inflates the
 * layout, and bindViewHolder writes the text and paints the background white. An optional colour
 * resource is stored and returned through getColorRes.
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

import java.util.List;

public class TimeItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {
    private String text;
    /**
     * 0 when the one-argument constructor is used. It is read back through getColorRes.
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

    public TimeItem(String text) {
        this.text = text;
    }

    public TimeItem(String text, int colorRes) {
        this.text = text;
        this.colorRes = colorRes;
    }


    /**
     * Equal only to itself.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    public int getColorRes() {
        return colorRes;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_service_schedle_time;
    }

    public TimeViewHolder createHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new TimeViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, TimeViewHolder holder, int position, List payloads) {

        // Null or empty text skips binding entirely, so neither the text nor the background is set
        // for that row.
        if (StringUtils.isNotEmpty(text)) {
            StringUtils.setText(holder.timeName, text);
            // Whenever text is present the background is set to white, whatever colorRes holds.
            holder.layoutItem.setBackgroundColor(ContextCompat.getColor(holder.timeName.getContext(), R.color.white));
        }
    }

    /**
     * Looks up the same two ids as ServiceTimeItem's holder, because both items inflate the same
     * layout.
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
