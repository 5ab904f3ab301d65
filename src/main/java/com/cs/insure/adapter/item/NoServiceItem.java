/*
 * Renders one NoServiceList record as a sectionable FlexibleAdapter item that starts without a
 * header. createViewHolder inflates item_not_service_list into NoServiceViewHolder, and
 * bindViewHolder hands it to fillViewHolder. fillViewHolder shows the company name, the contact
 * person and phone, the creation time and a status label taken from a fixed table. Equality
 * compares the ids of the wrapped records, letting the adapter match items across data updates.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.NoServiceList;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class NoServiceItem  extends eu.davidea.flexibleadapter.items.AbstractSectionableItem implements eu.davidea.flexibleadapter.items.ISectionable {

    private NoServiceList noServiceList;

    public NoServiceItem(NoServiceList noServiceList) {
        // Passing null to the superclass means the item starts with no section header.
        super(null);
        this.noServiceList = noServiceList;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        fillViewHolder(adapter, (NoServiceViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return newViewHolder(adapter, inflater, parent);
    }

    public NoServiceList getNoServiceList() {
        return noServiceList;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_not_service_list;
    }

    public NoServiceViewHolder newViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new NoServiceViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }
    /**
     * Status labels in code order: status 1 reads index 0, 2 reads index 1 and 3 reads index 2, so
     * the status must be between 1 and 3.
     */
    private static String[] statusNames = new String[]{"平台未派发", "机构未认领", "机构待指派"};

    public void fillViewHolder(FlexibleAdapter adapter, NoServiceViewHolder holder, int position, List payloads) {
        if (noServiceList != null) {
            StringUtils.setText(holder.titleView, noServiceList.getCompany_name());
            // Person and phone are separated by full-width spaces. A phone without text is
            // replaced by a fixed placeholder label.
            StringUtils.setText(holder.userView, noServiceList.getCom_person() + "　　　" + (StringUtils.hasText(noServiceList.getCom_phone()) ? noServiceList.getCom_phone() : "未填写"));
            // Multiplying by 1000L converts seconds to milliseconds in long arithmetic, so large
            // values do not overflow an int: 1500000000 becomes 1500000000000.
            StringUtils.setText(holder.timeView, DateUtils.formatCreatedTime(noServiceList.getCreated_at() * 1000L));
            int status = noServiceList.getStatus();
            StringUtils.setText(holder.statusView, statusNames[status-1]);
        }
    }


    static class NoServiceViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView titleView;
        TextView userView;
        TextView statusView;
        TextView timeView;

        public NoServiceViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleView = (TextView) view.findViewById(R.id.service_title);
            userView = (TextView) view.findViewById(R.id.company_user);
            statusView = (TextView) view.findViewById(R.id.company_status);
            timeView = (TextView) view.findViewById(R.id.company_time);
        }
    }


    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof NoServiceItem) {
            NoServiceItem inItem = (NoServiceItem) o;
            // Items match when their records share an id. An argument that is not a NoServiceItem,
            // including null, gives false.
            result = noServiceList.getId() == inItem.getNoServiceList().getId();
        }
        return result;
    }
}
