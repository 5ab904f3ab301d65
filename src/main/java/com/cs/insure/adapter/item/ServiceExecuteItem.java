/*
 * Shows one service task to carry out, with its company, the expert's name and phone, the address,
 * the end time, an overdue badge and a task-status badge. Binding reads an ExecuteService, and two
 * switch methods turn its over flag and its status code into drawables. In both, resource 0 clears
 * the image for any value they do not map. The item is sectionable but starts without a header,
 * and items compare equal by grid id.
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
import com.cs.insure.entity.ExecuteService;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class ServiceExecuteItem extends eu.davidea.flexibleadapter.items.AbstractSectionableItem implements eu.davidea.flexibleadapter.items.ISectionable {

    private ExecuteService service;

    public ServiceExecuteItem(ExecuteService service) {
        // Starts with no header section.
        super(null);
        this.service = service;
    }

    public ExecuteService getService() {
        return service;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_service_execute;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindServiceExecuteViewHolder(adapter, (ServiceExecuteViewHolder) holder, position, payloads);
    }

    public ServiceExecuteViewHolder createHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new ServiceExecuteViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindServiceExecuteViewHolder(FlexibleAdapter adapter, ServiceExecuteViewHolder holder, int position, List payloads) {
        // A null service leaves the holder's views untouched.
        if (service != null) {
            Context context = holder.companyTime.getContext();
            StringUtils.setText(holder.serviceTitle, service.getCompany_name());
            // Three ideographic spaces (U+3000) separate the name from the phone; a null or empty
            // phone shows the not-filled placeholder, and a null name prints as the text null.
            StringUtils.setText(holder.companyUser, service.getUser_name() + "\u3000\u3000\u3000"
                    + (StringUtils.isNotEmpty(service.getExpert_phone()) ? service.getExpert_phone() : "未填写"));
            StringUtils.setText(holder.companyAddress, service.getAddress());
            // end_at of 0 means no end time; any other value is multiplied by 1000 before
            // formatting, so it is read as seconds.
            if (service.getEnd_at() != 0L) {
                holder.companyTime.setText(DateUtils.formatDateTime(service.getEnd_at() * 1000L));
            } else {
                holder.companyTime.setText(context.getString(R.string.unknown));
            }

            // The over flag drives statusIcon and the task status drives iconStatus.
            setExpireIcon(holder.statusIcon, service.getIs_over());
            setStatusIcon(holder.iconStatus, service.getStatus());
        }
    }

    /**
     * Only 2 shows the overdue icon; 1 and every other value set resource 0, which clears a badge
     * left by an earlier bind.
     */
    private void setExpireIcon(ImageView iconStatus, int status) {
        switch (status) {
            case 1:
                iconStatus.setImageResource(0);
                break;
            case 2:
                iconStatus.setImageResource(R.drawable.icon_yuqi);
                break;
            default:
                iconStatus.setImageResource(0);
                break;
        }
    }

    /**
     * Codes 12 and 22 share one drawable; any code not listed, for example 4 or 21, clears the
     * image.
     */
    private void setStatusIcon(ImageView iconStatus, int taskStatus) {
        switch (taskStatus) {
            case 1:
                iconStatus.setImageResource(R.drawable.icon_task_dzx);
                break;
            case 2:
                iconStatus.setImageResource(R.drawable.icon_task_xcqd);
                break;
            case 3:
                iconStatus.setImageResource(R.drawable.icon_task_bjbgz);
                break;
            case 10:
                iconStatus.setImageResource(R.drawable.icon_task_ptsh);
                break;
            case 11:
                iconStatus.setImageResource(R.drawable.icon_task_ywc);
                break;
            case 12:
                iconStatus.setImageResource(R.drawable.icon_task_shwtg);
                break;
            case 20:
                iconStatus.setImageResource(R.drawable.icon_task_jgsh);
                break;
            case 22:
                iconStatus.setImageResource(R.drawable.icon_task_shwtg);
                break;
            default:
                iconStatus.setImageResource(0);
                break;
        }
    }

    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        if (o instanceof ServiceExecuteItem) {
            ServiceExecuteItem item = (ServiceExecuteItem) o;
            // Both items need a non-null service; grid ids are compared with ==.
            equals = this.service.getGrid_id() == item.getService().getGrid_id();
        }
        return equals;
    }

    static class ServiceExecuteViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        TextView serviceTitle;
        TextView companyUser;
        TextView companyAddress;
        TextView companyTime;

        /**
         * Holds the overdue badge, while iconStatus holds the task-status badge, despite the
         * similar names.
         */
        ImageView statusIcon;
        ImageView iconStatus;

        public ServiceExecuteViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.serviceTitle = (TextView) view.findViewById(R.id.service_title);
            this.companyUser = (TextView) view.findViewById(R.id.company_user);
            this.companyAddress = (TextView) view.findViewById(R.id.company_address);
            this.companyTime = (TextView) view.findViewById(R.id.company_time);
            this.statusIcon = (ImageView) view.findViewById(R.id.iv_status);
            this.iconStatus = (ImageView) view.findViewById(R.id.icon_status);
        }
    }
}
