/*
 * Shows one RiskReport as a list row: the assessed person, the count of risk sources, the count of
 * hidden dangers and the time the assessment finished. createViewHolder inflates the layout and
 * caches the four views, and bindViewHolder fills them from the report. An item can be equal to
 * another RiskReportItem, or to an Evaluate, through the report's task id, so either kind of
 * object can be used to match this row.
 */
package com.cs.insure.adapter.item;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.Evaluate;
import com.cs.insure.entity.RiskReport;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

/**
 * 风险评估报告
 */
public class RiskReportItem extends AbstractFlexibleItem {

    /**
     * Report shown by this row; when it is null, bindHolder leaves the recycled views unchanged.
     */
    private RiskReport riskReport;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // Casts to RiskReportViewHolder, so the holder must be one created by createViewHolder(); any other type
        // throws ClassCastException.
        bindHolder(adapter, (RiskReportViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return newViewHolder(adapter, inflater, parent);
    }

    public RiskReportItem(RiskReport report) {
        this.riskReport = report;
    }

    public RiskReport getRiskReport() {
        return riskReport;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_risk_report;
    }

    public RiskReportViewHolder newViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new RiskReportViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindHolder(FlexibleAdapter adapter, RiskReportViewHolder holder, int position, List payloads) {
        if (null != riskReport) {
            // Taken from a view in the holder; it is needed only for the unknown fallback string.
            Context ctx = holder.nameView.getContext();
            // 被评估者
            StringUtils.setText(holder.nameView, riskReport.getUser_name());
            // 风险源数目
            StringUtils.setText(holder.riskCountView, riskReport.getRisk_total() + "");
            // 隐患数目
            StringUtils.setText(holder.hiddenDangerView, riskReport.getHidden_danger_total() + "");
            // 完成评估的服务时间
            if (riskReport.getCreated_at() != 0) {
                // A nonzero created_at is treated as seconds and scaled to milliseconds in long
                // arithmetic.
                holder.serviceTimeView.setText(DateUtils.formatDate(riskReport.getCreated_at() * 1000L));
            } else {
                // A created_at of 0 counts as having no completion time, and the row shows the
                // unknown string instead.
                holder.serviceTimeView.setText(ctx.getString(R.string.unknown));
            }

        }
    }

    /**
     * Equal to an Evaluate whose risk task id matches this report's task id, or to a
     * RiskReportItem with the same task id.
     */
    @Override
    public boolean equals(Object o) {
        // Checked first, so another RiskReportItem is compared by task id before the Evaluate test
        // is tried.
        if (o instanceof RiskReportItem)
            return riskReport.getTask_id() == ((RiskReportItem) o).getRiskReport().getTask_id();
        // Null and objects of any other type always give false.
        return o != null && o instanceof Evaluate && riskReport.getTask_id() == ((Evaluate) o).getRisk_task_id();
    }

    static class RiskReportViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView nameView;//被评估者
        TextView serviceTimeView;//完成评估的服务时间
        TextView hiddenDangerView;    //隐患数量
        TextView riskCountView; //风险源数量

        /**
         * The four views are found once when the holder is created and reused on each bind.
         */
        public RiskReportViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            nameView = (TextView) view.findViewById(R.id.name);
            serviceTimeView = (TextView) view.findViewById(R.id.service_time);
            hiddenDangerView = (TextView) view.findViewById(R.id.hidden_danger_count);
            riskCountView = (TextView) view.findViewById(R.id.risk_count);
        }
    }
}
