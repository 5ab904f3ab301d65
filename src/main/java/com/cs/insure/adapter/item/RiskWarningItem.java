/*
 * Shows one RiskWarning as a list row. The row has a title, lines for the people it was sent to,
 * the grid names and the creation time, and an icon shown when the warning has attachments.
 * createViewHolder inflates the layout and caches the views, and bindViewHolder fills them from
 * the warning. Every line is written on each bind, blank if needed, so recycled rows do not show
 * old values. Equality is by identity.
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
import com.cs.insure.entity.RiskWarning;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

/**
 * 风险警告 item
 */
public class RiskWarningItem extends AbstractFlexibleItem {

    /**
     * Warning shown by this row; when it is null, bindHolder writes nothing.
     */
    private RiskWarning warning;

    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves it at 0.
     */
    private int position ;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolder(adapter, (RiskWarningViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return newViewHolder(adapter, inflater, parent);
    }

    public RiskWarning getWarning() {
        return warning;
    }

    public RiskWarningItem(RiskWarning warning,int position){
        this.warning = warning;
        this.position = position;
    }

    public RiskWarningItem(RiskWarning warning) {
        this.warning = warning;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_risk_warning;
    }

    public RiskWarningViewHolder newViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new RiskWarningViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindHolder(FlexibleAdapter adapter, RiskWarningViewHolder holder, int position, List payloads) {
        if (null != warning) {
            StringUtils.setText(holder.titleView, warning.getTitle());
            // The send object is passed to the line view as it is, with no fallback for empty
            // values.
            holder.peopleLine.setValue(warning.getSend_object());
            // Grid names are joined with single spaces, e.g. ["A", "B"] becomes "A B"; an empty
            // list clears the address line.
            if (StringUtils.isNotEmpty(warning.getGrid_name())){
                List<String> grids = warning.getGrid_name();
                String gridName = StringUtils.join(grids.toArray(new String[grids.size()]), " ");
                holder.addressLine.setValue(gridName);
            } else {
                // Clears the address so a recycled row does not keep a previous warning's grid
                // names.
                holder.addressLine.setValue("");
            }
            // Only a positive creation time is formatted, as seconds scaled to milliseconds; 0 or
            // a negative value blanks the date line.
            if (warning.getCreate_at() > 0){
                holder.dateLine.setValue(DateUtils.formatDateTime(warning.getCreate_at() * 1000L));
            } else {
                holder.dateLine.setValue("");
            }
            // The icon is hidden only when both attachment id fields are empty. For example, a
            // warning with only media attachments still shows it.
            if (!StringUtils.isNotEmpty(warning.getAttachment_ids()) && !StringUtils.isNotEmpty(warning.getMedia_attachment_ids())){
                holder.attachmentIcon.setVisibility(View.GONE);
            }else {
                holder.attachmentIcon.setVisibility(View.VISIBLE);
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

    static class RiskWarningViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView titleView;
        DetailLineView addressLine;
        DetailLineView peopleLine;
        DetailLineView dateLine;
        ImageView attachmentIcon;

        /**
         * Views are found once at creation and reused on each bind.
         */
        public RiskWarningViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleView = (TextView) view.findViewById(R.id.tv_title_r);
            addressLine = (DetailLineView) view.findViewById(R.id.dlv_address);
            peopleLine = (DetailLineView) view.findViewById(R.id.dlv_people);
            dateLine = (DetailLineView) view.findViewById(R.id.dlv_date);
            attachmentIcon = (ImageView) view.findViewById(R.id.iv_office_r);
        }
    }
}
