/*
 * Renders one operation record as a row in a vertical timeline of service request steps. bindItem
 * uses the row position and the adapter's item count to style the timeline: row 0 gets the
 * highlighted icon and the last row hides its connecting line. It also shows the date, action and
 * description, plus the operate reason in a detail line when there is one. equals matches records
 * by operation ID.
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
import com.cs.commonview.form.DetailLineView;
import com.cs.insure.R;
import com.cs.insure.entity.ServiceRequestDetail;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class ServiceRecordItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {
    private ServiceRequestDetail.OperateBean operate;

    public ServiceRecordItem(ServiceRequestDetail.OperateBean operate) {
        this.operate = operate;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItem(adapter, (ServiceRecordViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    /**
     * Equal only when both items wrap non-null records with the same ID; an identity check alone
     * does not make two items equal here.
     */
    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        if (o != null && o instanceof ServiceRecordItem) {
            ServiceRecordItem temp = (ServiceRecordItem) o;
            if (operate != null && temp.operate != null && operate.getId() == temp.operate.getId()) {
                equals = true;
            }
        }
        return equals;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_service_record;
    }

    public ServiceRecordViewHolder createHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new ServiceRecordViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindItem(FlexibleAdapter adapter, ServiceRecordViewHolder holder, int position, List payloads) {
        if (operate != null){
            // Position 0 gets score_seekbar and every later row gets score_seekbar_not, set on
            // each bind so that recycled rows switch correctly.
            int icon = (position == 0) ? R.drawable.score_seekbar : R.drawable.score_seekbar_not;
            holder.iconImage.setImageResource(icon);

            // The date stays empty when operate_at is zero, so the date text is cleared instead of
            // showing a formatted zero.
            String date = "";
            if (operate.getOperate_at() != 0){
                // operate_at is in seconds and is multiplied by 1000 to get the milliseconds
                // passed to formatDate.
                date = date + DateUtils.formatDate(operate.getOperate_at() * 1000);
            }

            // An empty action or description is replaced by the placeholder 未填写, so the text never
            // keeps a recycled value.
            String action = StringUtils.isNotEmpty(operate.getOperate_action()) ? operate.getOperate_action() : "未填写";
            holder.actionText.setText(action);

            String describe = StringUtils.isNotEmpty(operate.getDescribe()) ? operate.getDescribe() : "未填写";
            holder.describeText.setText(describe);

            holder.dateText.setText(date);

            // Only a null reason hides the line; an empty reason still shows it. The title width
            // is applied each time the line is shown.
            if (operate.getOperate_reason() != null){
                holder.rejectLine.setVisibility(View.VISIBLE) ;
                holder.rejectLine.setValue(operate.getOperate_reason());
                holder.rejectLine.setTitleWidth(80);
            }else{
                holder.rejectLine.setVisibility(View.GONE);
            }

            // With four items, rows 0 to 2 show the connecting line and row 3 hides it. Both
            // branches set visibility because holders are reused across positions.
            if (position == adapter.getItemCount() - 1){
                holder.lineView.setVisibility(View.GONE);
            }else{
                holder.lineView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holder for one timeline row, with its six views found once when the holder is created.
     */
    static class ServiceRecordViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView dateText;
        TextView actionText;
        TextView describeText;
        ImageView iconImage;
        DetailLineView rejectLine;
        View lineView;

        public ServiceRecordViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            dateText = (TextView) view.findViewById(R.id.date);
            actionText = (TextView) view.findViewById(R.id.action);
            describeText = (TextView) view.findViewById(R.id.describe);
            iconImage = (ImageView) view.findViewById(R.id.icon);
            rejectLine = (DetailLineView) view.findViewById(R.id.reject);
            lineView = view.findViewById(R.id.line_view);
        }
    }
}
