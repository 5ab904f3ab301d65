/*
 * Wraps one InsureOrgan record as a draggable, non-swipeable FlexibleAdapter row. The row shows
 * the company name and, only when the record's status is 2, a formatted done time, a fixed count
 * and an icon. createViewHolder inflates the row and caches its views in the holder, and
 * bindViewHolder fills them on each bind. The bind toggles the status-dependent views both ways,
 * so a reused holder does not keep a previous row's state. The section header is held in
 * headerItem and exchanged with the adapter through getHeader and setHeader. Equality follows the
 * wrapped record.
 */
package com.cs.insure.adapter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.InsureOrgan;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.io.Serializable;
import java.util.List;

public class FromRuleItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem<FromRuleItem.FromRuleViewHolder>
        implements eu.davidea.flexibleadapter.items.IFilterable, eu.davidea.flexibleadapter.items.ISectionable<FromRuleItem.FromRuleViewHolder, eu.davidea.flexibleadapter.items.IHeader>, Serializable {


    private InsureOrgan data;
    /**
     * Section header; unlike the record, it can be replaced after construction.
     */
    HeaderItem headerItem;

    public InsureOrgan getData() {
        return data;
    }

    public HeaderItem getHeaderItem() {
        return headerItem;
    }

    public void setHeaderItem(HeaderItem headerItem) {
        this.headerItem = headerItem;
    }

    /**
     * The header set here can later be replaced through setHeader(header).
     */
    public FromRuleItem(InsureOrgan data, HeaderItem headerItem) {
        this.data = data;
        this.headerItem = headerItem;
        // Turns dragging on and swiping off for this row in the adapter.
        setDraggable(true);
        setSwipeable(false);
    }


    @Override
    public boolean equals(Object o) {
        if (o instanceof FromRuleItem) {
            FromRuleItem insureOrganItem = (FromRuleItem) o;
            // Compares the wrapped records. Any argument that is not a FromRuleItem gives false,
            // including null, because instanceof is false for null.
            return this.data.equals(insureOrganItem.getData());
        }
        return false;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_from_rule;
    }

    @Override
    public FromRuleViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new FromRuleViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, FromRuleViewHolder holder, int position, List payloads) {
        if (data != null) {
            // A null name becomes the literal "未知" through nullToUnknown. An empty name instead
            // reaches setTextOrUnknown and shows the R.string.unknown resource.
            setTextOrUnknown(holder.titleView, nullToUnknown(data.getCompany_name()));

            if (data.getStatus() == 2) {
                // The done time is scaled by 1000 from seconds to milliseconds, formatted as a
                // date, and inserted into the R.string.last_time format string.
                holder.timeView.setText(holder.timeView.getResources().getString(R.string.last_time,DateUtils.formatDate(data.getDone_at()* 1000L)));
                holder.numView.setText("3");
                holder.iconView.setVisibility(View.VISIBLE);
                holder.timeView.setVisibility(View.VISIBLE);
                holder.container.setVisibility(View.VISIBLE);
            } else {
                // Every status other than 2 hides all three status views, so a holder reused from
                // a status-2 row does not show stale values.
                holder.iconView.setVisibility(View.GONE);
                holder.timeView.setVisibility(View.GONE);
                holder.container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces only null with the fixed text; an empty string passes through unchanged.
     */
    private String nullToUnknown(String s) {
        return s == null ? "未知" : s;
    }

    private void setTextOrUnknown(TextView textView, String s) {
        // Empty or missing text falls back to the R.string.unknown resource.
        if (StringUtils.isNotEmpty(s)) {
            textView.setText(s);
        } else {
            textView.setText(R.string.unknown);
        }
    }


    @Override
    public boolean filter(String newFilter) {
        return false;
    }


    @Override
    public eu.davidea.flexibleadapter.items.IHeader getHeader() {
        return getHeaderItem();
    }

    @Override
    public void setHeader(eu.davidea.flexibleadapter.items.IHeader header) {
        setHeaderItem((HeaderItem) header);
    }

    /**
     * ExpandableViewHolder subclass that caches the five views the bind writes to, each looked up
     * once by id.
     */
    static class FromRuleViewHolder extends eu.davidea.viewholders.ExpandableViewHolder {

        private TextView titleView;
        private TextView timeView;
        private TextView numView;
        private ImageView iconView;
        private LinearLayout container;

        public FromRuleViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleView = (TextView) view.findViewById(R.id.tv_title_from);
            timeView = (TextView) view.findViewById(R.id.tv_time_from);
            numView = (TextView) view.findViewById(R.id.tv_num_from);
            iconView = (ImageView) view.findViewById(R.id.iv_from);
            container = (LinearLayout) view.findViewById(R.id.ll_from);
        }
    }
}
