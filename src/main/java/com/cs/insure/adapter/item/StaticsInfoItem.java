/*
 * Shows one SafetyInfo as a row with a class name and two bars, for the reported count and the
 * not-reported count. Each bar's layout weight is its count, so the two share the row in
 * proportion. bindHolder sets click handlers on each count text and its bar. The handlers call the
 * listener held by the item, so reported clicks and not-reported clicks reach separate callbacks
 * with the row position. setListener can be called before or after binding, because the handlers
 * read the field only when clicked.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.SafetyInfo;

import java.util.List;

import eu.davidea.viewholders.ExpandableViewHolder;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

public class StaticsInfoItem extends AbstractFlexibleItem {

    /**
     * Data shown by this row; when it is null, bindHolder sets no text, weights or click handlers.
     */
    private SafetyInfo safetyInfo;

    /**
     * Read only when a click happens, not when binding, so a listener set later is still used by
     * handlers that already exist. Null makes the clicks do nothing.
     */
    private ItemClickListener listener;

    /**
     * Casts to StaticsInfoViewHolder, so the holder must be one created by createViewHolder(); any other type
     * throws ClassCastException.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolder(adapter, (StaticsInfoViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return newViewHolder(adapter, inflater, parent);
    }

    public StaticsInfoItem(SafetyInfo info) {
        this.safetyInfo = info;
    }

    public SafetyInfo getSafetyInfo() {
        return safetyInfo;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_staticks_info_report;
    }

    public StaticsInfoViewHolder newViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new StaticsInfoViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindHolder(final FlexibleAdapter adapter, final StaticsInfoViewHolder holder, final int position, List payloads) {
        if (null != safetyInfo) {
            // An empty class name leaves the title view's current text as it is.
            if (StringUtils.isNotEmpty(safetyInfo.getClass_name())) {
                holder.classNameView.setText(safetyInfo.getClass_name());
            }
            holder.reportedView.setText("" + safetyInfo.getReport());
            // Bar widths are weighted by the reported / not reported counts
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, safetyInfo.getReport());
            // Width 0 plus a weight means the parent splits the space by weight. For example,
            // counts 3 and 1 give the reported bar three quarters of the row and the other bar one
            // quarter. A count of 0 gives its bar zero width.
            holder.reportedLayout.setLayoutParams(lp);

            holder.notReportView.setText("" + safetyInfo.getNot_report());
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, safetyInfo.getNot_report());
            holder.notReportLayout.setLayoutParams(lp2);

            // position is the value passed to this bind, captured by the anonymous handlers; the
            // text view and its bar report through the same callback.
            holder.reportedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onReportClick(v, position);
                    }
                }
            });
            holder.reportedLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onReportClick(v, position);
                    }
                }
            });
            // The not-reported text and bar route to onNotReportClick, keeping the two counts
            // apart for the listener.
            holder.notReportView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onNotReportClick(v, position);
                    }
                }
            });
            holder.notReportLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onNotReportClick(v, position);
                    }
                }
            });
        }
    }

    /**
     * May be called at any time; it replaces any previous listener for all handlers this item has
     * already bound.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to itself.
        return this == o;
    }

    /**
     * Receives the clicked view and the position captured when the row was last bound.
     */
    public interface ItemClickListener {
        void onReportClick(View view, int position);

        void onNotReportClick(View view, int position);
    }

    static class StaticsInfoViewHolder extends ExpandableViewHolder {
        TextView classNameView;
        TextView reportedView;
        LinearLayout reportedLayout;
        LinearLayout notReportLayout;
        TextView notReportView;

        /**
         * Views are found once at creation and reused on each bind; the holder extends
         * ExpandableViewHolder instead of FlexibleViewHolder.
         */
        public StaticsInfoViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            classNameView = (TextView) view.findViewById(R.id.tv_title);
            reportedView = (TextView) view.findViewById(R.id.tv_reported);
            reportedLayout = (LinearLayout) view.findViewById(R.id.ll_reported);
            notReportLayout = (LinearLayout) view.findViewById(R.id.ll_no_report);
            notReportView = (TextView) view.findViewById(R.id.tv_no_report);
        }
    }
}
