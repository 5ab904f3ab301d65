/*
 * Shows one report summary as a draggable row inside a header section of a FlexibleAdapter list.
 * The adapter creates a ReportedViewHolder from item_from_rule, and its constructor looks up the
 * views by id. bindItemView writes the company name, the last time and the count into the holder.
 * The section link goes through getHeader and setHeader, which read and write the headerItem
 * field.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.Reported;

import eu.davidea.viewholders.ExpandableViewHolder;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;

import java.io.Serializable;
import java.util.List;

public class ReportedItem extends AbstractFlexibleItem implements IFilterable,
        ISectionable, Serializable {
    private Reported reported;
    /**
     * Section this row belongs to. It is null if the constructor is given none and setHeader has
     * not supplied one.
     */
    HeaderItem headerItem;

    // Library bind callback with the raw holder type, handed on to the typed binder
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemView(adapter, (ReportedViewHolder) holder, position, payloads);
    }

    // Library create callback, handed on to the typed factory
    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public ReportedItem(Reported reported, HeaderItem headerItem) {
        this.reported = reported;
        this.headerItem = headerItem;
        // Rows can be dragged to reorder but cannot be swiped away.
        setDraggable(true);
        setSwipeable(false);
    }

    public Reported getReported() {
        return reported;
    }

    public HeaderItem getHeaderItem() {
        return headerItem;
    }

    public void setHeaderItem(HeaderItem headerItem) {
        this.headerItem = headerItem;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ReportedItem) {
            ReportedItem reportedItem = (ReportedItem) o;
            return reported.equals(reportedItem.getReported());
        }
        return false;
    }

    @Override
    public IHeader getHeader() {
        return getHeaderItem();
    }

    @Override
    public void setHeader(IHeader header) {
        // Only a HeaderItem may be passed; any other IHeader makes the cast throw
        // ClassCastException.
        setHeaderItem((HeaderItem) header);
    }

    @Override
    public boolean filter(String newText) {
        // Always false, so this item never matches a filter text.
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_from_rule;
    }


    public ReportedViewHolder createHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new ReportedViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindItemView(FlexibleAdapter adapter, ReportedViewHolder holder, int position, List payloads) {
        // With a null record nothing is written, so the holder keeps whatever an earlier bind left
        // in it.
        if (reported != null) {
            // orUnknown turns null into a fixed fallback text first. So the R.string.unknown
            // branch of setTextOrUnknown is reached only for an empty name.
            setTextOrUnknown(holder.titleView, orUnknown(reported.getCompany_name()));
            // The stored time is in seconds. Multiplying by 1000L in long arithmetic gives
            // milliseconds without int overflow, e.g. 1500000000 becomes 1500000000000.
            holder.timeView.setText(holder.timeView.getResources().getString(R.string.last_time, DateUtils.formatDateTime(reported.getLat_created_at() * 1000L)));
            // Joining with "" passes a String, because a bare int given to setText would be taken
            // as a string resource id.
            holder.countView.setText(reported.getCount() + "");
        }
    }

    private String orUnknown(String text) {
        return text == null ? "未知" : text;
    }

    private void setTextOrUnknown(TextView textView, String content) {
        if (StringUtils.isNotEmpty(content)) {
            textView.setText(content);
        } else {
            textView.setText(R.string.unknown);
        }
    }

    /**
     * Views are looked up by id once per holder. A view of another type under one of these ids
     * makes the cast throw.
     */
    static class ReportedViewHolder extends ExpandableViewHolder {

        private TextView titleView;
        private TextView timeView;
        private TextView countView;
        private ImageView iconView;
        private LinearLayout linearLayout;

        public ReportedViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleView = (TextView) view.findViewById(R.id.tv_title_from);
            timeView = (TextView) view.findViewById(R.id.tv_time_from);
            countView = (TextView) view.findViewById(R.id.tv_num_from);
            iconView = (ImageView) view.findViewById(R.id.iv_from);
            linearLayout = (LinearLayout) view.findViewById(R.id.ll_from);
        }
    }
}
