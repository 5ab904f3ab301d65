/*
 * Renders one OverServiceList record as a sectionable FlexibleAdapter item with no header,
 * inflating item_service_execute into OverServiceViewHolder. fillViewHolder fills in the company,
 * the user and phone, the address and the end time. It then sets two icons: setOverdueIcon for the
 * status image, and setTaskStatusIcon, which picks a drawable from the record's status code.
 * Equality compares grid ids, so items whose records share a grid id count as the same entry.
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
import com.cs.insure.entity.OverServiceList;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class OverServiceItem extends eu.davidea.flexibleadapter.items.AbstractSectionableItem implements eu.davidea.flexibleadapter.items.ISectionable {

    private OverServiceList overService;

    public OverServiceItem(OverServiceList overService) {
        // No section header is attached at construction.
        super(null);
        this.overService = overService;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        fillViewHolder(adapter, (OverServiceViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return newViewHolder(adapter, inflater, parent);
    }

    public OverServiceList getOverServiceList() {
        return overService;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_service_execute;
    }

    public OverServiceViewHolder newViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new OverServiceViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void fillViewHolder(FlexibleAdapter adapter, OverServiceViewHolder holder, int position, List payloads) {
        if (overService != null) {
            // The context is taken from the bound view so the unknown-time string can be resolved.
            Context context = holder.timeView.getContext();
            StringUtils.setText(holder.titleView, overService.getCompany_name());
            // User name and expert phone are separated by full-width spaces. A phone without text
            // is replaced by a fixed placeholder label.
            StringUtils.setText(holder.userView, overService.getUser_name() + "　　" + (StringUtils.hasText(overService.getExpert_phone()) ? overService.getExpert_phone() : "未填写"));
            StringUtils.setText(holder.addressView, overService.getAddress());
            // A zero end time shows the unknown string. Any other value is scaled from seconds to
            // milliseconds with 1000L, so 1600000000 is formatted as 1600000000000.
            if (overService.getEnd_at() != 0L) {
                holder.timeView.setText(DateUtils.formatEndTime(overService.getEnd_at() * 1000L));
            } else {
                holder.timeView.setText(context.getString(R.string.unknown));
            }
            // The overdue argument here is the constant 1, so every bound record shows the
            // icon_yuqi drawable in the status image.
            setOverdueIcon(holder.statusImage, 1);
            setTaskStatusIcon(holder.statusIcon, overService.getStatus());
        }
    }

    /**
     * Value 1 shows icon_yuqi. Value 0 and any other value set resource 0, which clears the image.
     */
    private void setOverdueIcon(ImageView overdueIcon, int overdue) {
        switch (overdue) {
            case 1:
                overdueIcon.setImageResource(R.drawable.icon_yuqi);
                break;
            case 0:
                overdueIcon.setImageResource(0);
                break;
            default:
                overdueIcon.setImageResource(0);
                break;
        }
    }

    /**
     * Status codes 1, 2, 3, 10, 11, 12 and 20 each map to their own task drawable. Any other code
     * sets resource 0, so a recycled view shows no stale icon.
     */
    private void setTaskStatusIcon(ImageView statusIcon, int status) {
        switch (status) {
            case 1:
                statusIcon.setImageResource(R.drawable.icon_task_dzx);
                break;
            case 2:
                statusIcon.setImageResource(R.drawable.icon_task_xcqd);
                break;
            case 3:
                statusIcon.setImageResource(R.drawable.icon_task_bjbgz);
                break;
            case 10:
                statusIcon.setImageResource(R.drawable.icon_task_ptsh);
                break;
            case 11:
                statusIcon.setImageResource(R.drawable.icon_task_ywc);
                break;
            case 12:
                statusIcon.setImageResource(R.drawable.icon_task_shwtg);
                break;
            case 20:
                statusIcon.setImageResource(R.drawable.icon_task_jgsh);
                break;
            default:
                statusIcon.setImageResource(0);
                break;
        }
    }

    static class OverServiceViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView titleView;
        TextView userView;
        TextView addressView;
        TextView timeView;
        ImageView statusImage;
        ImageView statusIcon;

        public OverServiceViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleView = (TextView) view.findViewById(R.id.service_title);
            userView = (TextView) view.findViewById(R.id.company_user);
            addressView = (TextView) view.findViewById(R.id.company_address);
            timeView = (TextView) view.findViewById(R.id.company_time);
            statusImage = (ImageView) view.findViewById(R.id.iv_status);
            statusIcon = (ImageView) view.findViewById(R.id.icon_status);
        }
    }


    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof OverServiceItem) {
            OverServiceItem inItem = (OverServiceItem) o;
            // Items match on grid id rather than on object identity. An argument that is not an
            // OverServiceItem, including null, gives false.
            result = overService.getGrid_id() == inItem.getOverServiceList().getGrid_id();
        }
        return result;
    }
}
