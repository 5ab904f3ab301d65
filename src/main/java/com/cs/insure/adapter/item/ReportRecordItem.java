/*
 * Shows one ReportRecord as a list row: a title, a last-updated line and an icon that depends on
 * the status. The adapter calls createViewHolder to inflate the layout and cache the three views,
 * then bindViewHolder to fill them. Equality is by identity, so the adapter treats every item as a
 * distinct row even if two wrap the same record.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.ReportRecord;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

public class ReportRecordItem extends AbstractFlexibleItem {

    /**
     * Report shown by this row; when it is null, bindHolder writes nothing and the recycled views
     * keep their old content.
     */
    private ReportRecord report;

    /**
     * Casts to ReportRecordViewHolder, so the holder must be one created by createViewHolder(); any other type
     * throws ClassCastException.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolder(adapter, (ReportRecordViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return newViewHolder(adapter, inflater, parent);
    }

    public ReportRecordItem(ReportRecord report) {
        this.report = report;
    }

    public ReportRecord getReport() {
        return report;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_report_record;
    }

    public ReportRecordViewHolder newViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new ReportRecordViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindHolder(FlexibleAdapter adapter, ReportRecordViewHolder holder, int position, List payloads) {
        if (null != report) {
            // An empty title falls back to the unknown string resource, via setTextOrUnknown
            // below.
            setTextOrUnknown(holder.titleView, report.getF1());
            // The update time is treated as seconds and scaled to milliseconds. The long literal
            // makes the multiply run in long, so a value such as 1,600,000,000 × 1000 cannot
            // overflow int.
            holder.timeView.setText(holder.timeView.getResources().getString(R.string.last_updata, DateUtils.formatDate(report.getUpdate_at() * 1000L)));
            // Status 1 picks one drawable, and every other value (0, negatives, anything above 1)
            // picks the other. Each bind therefore sets the icon, and a recycled row never keeps a
            // stale one.
            if (report.getStatus()==1) {
                holder.iconView.setBackgroundResource(R.drawable.come_into_effect);
            } else {
                holder.iconView.setBackgroundResource(R.drawable.repeal);
            }
        }
    }

    /**
     * Equal only to itself.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    /**
     * Writes the input when it is non-empty; otherwise it writes the unknown string resource, so
     * the view is always overwritten.
     */
    private void setTextOrUnknown(TextView view, String input) {

        if (StringUtils.isNotEmpty(input)) {
            view.setText(input);
        } else {
            view.setText(R.string.unknown);
        }
    }

    static class ReportRecordViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView titleView;
        TextView timeView;
        ImageView iconView;


        /**
         * All three views are found once here and reused on every bind.
         */
        public ReportRecordViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleView = (TextView) view.findViewById(R.id.tv_title_report);
            timeView = (TextView) view.findViewById(R.id.tv_time_report);
            iconView = (ImageView) view.findViewById(R.id.iv_report);
        }
    }
}
