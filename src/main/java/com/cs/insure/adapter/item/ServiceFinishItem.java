/*
 * Renders one finished risk-report service as a row: company, address, expert name with phone, end
 * date, change time and an overdue icon. bindItem reads each field from the report, formats the
 * second-based timestamps as date or time text, and shows a placeholder when a value is missing.
 * setStatusIcon chooses the icon from the report's is_over flag. equals compares task IDs, so two
 * items for the same task count as one entry even when built from separate report objects.
 */
package com.cs.insure.adapter.item;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.RiskReport;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class ServiceFinishItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {
    private RiskReport riskReport;

    public ServiceFinishItem(RiskReport riskReport) {
        this.riskReport = riskReport;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItem(adapter, (ServiceFinishViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public RiskReport getRiskReport() {
        return riskReport;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_service_finish;
    }

    public ServiceFinishViewHolder createHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new ServiceFinishViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindItem(FlexibleAdapter adapter, ServiceFinishViewHolder holder, int position, List payloads) {
        if (riskReport != null) {
            // The context is taken from a bound view and is needed only to load the "unknown"
            // string resource.
            Context context = holder.timeText.getContext();
            StringUtils.setText(holder.titleText, riskReport.getCompany_name());
            StringUtils.setText(holder.addressText, riskReport.getAddress());
            // An empty expert phone is replaced by 未填写. The user name and phone are then joined by
            // full-width spaces on a single line.
            String phone = StringUtils.isNotEmpty(riskReport.getExpert_phone()) ? riskReport.getExpert_phone() : "未填写";
            StringUtils.setText(holder.userText, riskReport.getUser_name() + "　　　" + phone);
            // A zero end time counts as missing, so the unknown string is shown instead of
            // formatting zero.
            if (riskReport.getEnd_at() != 0) {
                // Seconds become milliseconds before formatting. The end time uses the date
                // format, while the change time below uses the time format.
                holder.timeText.setText(DateUtils.formatDate(riskReport.getEnd_at() * 1000));
            } else {
                holder.timeText.setText(context.getString(R.string.unknown));
            }

            // Same zero check for the change time; every path sets the text, so a recycled row
            // never keeps old values.
            if (riskReport.getChanged_at() != 0) {
                holder.finishTimeText.setText(DateUtils.formatTime(riskReport.getChanged_at() * 1000));
            } else {
                holder.finishTimeText.setText(context.getString(R.string.unknown));
            }

            setStatusIcon(holder.statusImage, riskReport.getIs_over()); //服务状态
        }
    }

    /**
     * 服务状态
     *
     * @param imageView ImageView
     * @param status    1 显示 icon_yuqi，其余不显示图标
     */
    private void setStatusIcon(ImageView imageView, int status) {
        // Status 1 shows icon_yuqi. Status 0 and every other value clear the image with resource
        // 0, so a recycled row drops the previous row's icon.
        switch (status) {
            case 0:
                imageView.setImageResource(0);
                break;
            case 1:
                imageView.setImageResource(R.drawable.icon_yuqi);
                break;
            default:
                imageView.setImageResource(0);
                break;
        }

    }

    /**
     * True only for another ServiceFinishItem whose report has the same task ID; null or any other
     * type gives false. Reports with task IDs 12 and 12 make the items equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        if (o != null && o instanceof ServiceFinishItem) {
            ServiceFinishItem tasks = (ServiceFinishItem) o;
            if (riskReport.getTask_id() == tasks.getRiskReport().getTask_id()) {
                equals = true;
            }
        }
        return equals;
    }

    /**
     * Holder that caches the six views bindItem fills, each found once at creation.
     */
    static class ServiceFinishViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView titleText;
        TextView addressText;
        TextView userText;
        TextView timeText;
        TextView finishTimeText;
        ImageView statusImage;

        public ServiceFinishViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleText = (TextView) view.findViewById(R.id.service_title);
            addressText = (TextView) view.findViewById(R.id.company_address);
            userText = (TextView) view.findViewById(R.id.company_user);
            timeText = (TextView) view.findViewById(R.id.company_time);
            finishTimeText = (TextView) view.findViewById(R.id.finish_time);
            statusImage = (ImageView) view.findViewById(R.id.iv_status);
        }
    }
}
