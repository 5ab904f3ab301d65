/*
 * Represents one NotReported record as a draggable, non-swipeable row placed under an
 * ExpandParentItem2 section header in a flexible adapter list. The header given to the constructor
 * is stored in headerItem, and the adapter's setHeader and getHeader calls go through
 * setHeaderItem and getHeaderItem on that same field. createViewHolder builds a
 * NotReportedViewHolder from item_not_reported, and bindViewHolder fills its one title text with
 * the company name. Equality follows the wrapped NotReported's own equals.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.NotReported;

import java.io.Serializable;
import java.util.List;

/**
 * 未填报客户
 */
public class NotReportedItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem implements eu.davidea.flexibleadapter.items.IFilterable,
        eu.davidea.flexibleadapter.items.ISectionable, Serializable {
    private NotReported data;
    /**
     * Package-visible and shared by the constructor and the header accessors. setHeader casts to
     * ExpandParentItem2, so a header of any other type fails there with a ClassCastException.
     */
    ExpandParentItem2 headerItem;

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (NotReportedViewHolder) holder, position, payloads);
    }

    @Override
    public void setHeader(eu.davidea.flexibleadapter.items.IHeader header) {
        setHeaderItem((ExpandParentItem2) header);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    @Override
    public eu.davidea.flexibleadapter.items.IHeader getHeader() {
        return getHeaderItem();
    }

    /**
     * item becomes the header returned by getHeader() and can be replaced later through setHeader(header).
     */
    public NotReportedItem(NotReported data, ExpandParentItem2 item) {
        this.data = data;
        this.headerItem = item;
        this.setDraggable(true);
        this.setSwipeable(false);
    }

    public NotReported getData() {
        return this.data;
    }

    @Override
    public boolean filter(String newText) {
        // Reports no match for any query text.
        return false;
    }

    public ExpandParentItem2 getHeaderItem() {
        return this.headerItem;
    }

    public void setHeaderItem(ExpandParentItem2 headerItem) {
        this.headerItem = headerItem;
    }

    @Override
    public boolean equals(Object inObj) {
        if (inObj instanceof NotReportedItem) {
            NotReportedItem inItem = (NotReportedItem) inObj;
            // data must be non-null here, unlike in bindViewHolder, which checks for null first.
            return this.data.equals(inItem.getData());
        } else {
            return false;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_not_reported;
    }

    public NotReportedViewHolder createHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new NotReportedViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter ad, NotReportedViewHolder baseViewHolder, int position, List payloads) {
        // With null data the title is left untouched and keeps any text from the row's previous
        // use.
        if (getData() != null) {
            // Two fallbacks stack here. textOrUnknown turns a null name into a fixed text, so
            // setTextOrUnknown uses R.string.unknown only for an empty name: null shows the fixed
            // text, while "" shows the string resource.
            setTextOrUnknown(baseViewHolder.titleFrom, textOrUnknown(getData().getCompany_name()));
        }

    }

    private String textOrUnknown(String cs) {
        return cs == null ? "未知" : cs;
    }

    private void setTextOrUnknown(TextView textView, String textStr) {
        if (StringUtils.isNotEmpty(textStr)) {
            textView.setText(textStr);
        } else {
            textView.setText(R.string.unknown);
        }
    }

    static class NotReportedViewHolder extends eu.davidea.viewholders.ExpandableViewHolder {
        private TextView titleFrom;

        public NotReportedViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            titleFrom = (TextView) view.findViewById(R.id.tv_title_from);
        }
    }
}
