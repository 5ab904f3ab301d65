/*
 * Builds a row for one Record showing company name, address, creation time, visit type and a
 * status icon, grouped under a CustomerChooseVisitItem section header. FlexibleAdapter's setHeader
 * and getHeader are routed to the visitHeader field through setItemListener and getItemListener,
 * so the header the adapter assigns is the one those accessors return. The typed bindViewHolder
 * fills the text fields with the unknown string resource when a value is missing. It picks the
 * visit label and the status icon by numeric code.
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
import com.cs.insure.adapter.header.CustomerChooseVisitItem;
import com.cs.insure.entity.Record;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * 商机记录Item
 */
public class RecordItem2 extends eu.davidea.flexibleadapter.items.AbstractSectionableItem implements eu.davidea.flexibleadapter.items.ISectionable {

    /**
     * Set only through the override below, which casts the incoming header to
     * CustomerChooseVisitItem; a header of any other type throws ClassCastException.
     */
    private CustomerChooseVisitItem visitHeader;

    private Record record;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (RecordViewHolder) holder, position, payloads);
    }

    @Override
    public void setHeader(eu.davidea.flexibleadapter.items.IHeader header) {
        this.setItemListener((CustomerChooseVisitItem) header);
    }

    /**
     * Returns visitHeader, which stays null until setHeader or setItemListener has run.
     */
    @Override
    public eu.davidea.flexibleadapter.items.IHeader getHeader() {
        return getItemListener();
    }


    public Record getRecord() {
        return record;
    }

    public RecordItem2(Record record) {
        // The superclass gets no header at construction; the header arrives later through
        // setHeader.
        super(null);
        this.record = record;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_business_dev;
    }

    public RecordViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new RecordViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public CustomerChooseVisitItem getItemListener() {
        return visitHeader;
    }

    public void setItemListener(CustomerChooseVisitItem visitHeader) {
        this.visitHeader = visitHeader;
    }

    public void bindViewHolder(FlexibleAdapter adapter, RecordViewHolder holder, int position, List payloads) {
        // A null record binds nothing, and the views keep their last values.
        if (record != null) {
            if (StringUtils.isNotEmpty(record.getCompany_name()))
                holder.titleView.setText(record.getCompany_name());
            else
                holder.titleView.setText(holder.titleView.getContext().getString(R.string.unknown));

            if (StringUtils.isNotEmpty(record.getAddress()))
                holder.addressView.setText(record.getAddress());
            else
                holder.addressView.setText(holder.addressView.getContext().getString(R.string.unknown));

            // created_at is in seconds, so 1600000000 becomes 1600000000000 ms before formatting.
            // A value of 0 or below shows the unknown string instead.
            if (record.getCreated_at() > 0)
                holder.timeView.setText(DateUtils.formatDate(record.getCreated_at() * 1000L));
            else
                holder.timeView.setText(holder.titleView.getContext().getString(R.string.unknown));

            // Only codes 1 and 2 set a label. Any other visit_type leaves the TextView with the
            // text it already had.
            switch (record.getVisit_type()) {
                case 1:
                    holder.visitView.setText("线下拜访");
                    break;
                case 2:
                    holder.visitView.setText("电话拜访");
                    break;
            }

            // Codes 1 to 4 choose the intention, disagree, agree and insure icons. Any other value
            // leaves the current image in place.
            switch (record.getType()) {
                case 1:
                    holder.statusView.setImageResource(R.drawable.ic_business_intention);
                    break;
                case 2:
                    holder.statusView.setImageResource(R.drawable.ic_business_disagree);
                    break;
                case 3:
                    holder.statusView.setImageResource(R.drawable.ic_business_agree);
                    break;
                case 4:
                    holder.statusView.setImageResource(R.drawable.ic_business_insure);
                    break;
            }
        }
    }

    /**
     * Equal when record ids match, and an o of another type gives false. A null record on either
     * side throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof RecordItem2) {
            RecordItem2 inItem = (RecordItem2) o;
            result = this.record.getId() == inItem.getRecord().getId();
        }
        return result;
    }

    static class RecordViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView titleView, visitView, timeView, addressView;
        ImageView statusView;

        public RecordViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleView = (TextView) view.findViewById(R.id.tv_title_r);
            visitView = (TextView) view.findViewById(R.id.tv_visity_r);
            timeView = (TextView) view.findViewById(R.id.tv_time_r);
            addressView = (TextView) view.findViewById(R.id.tv_address_r);
            statusView = (ImageView) view.findViewById(R.id.iv_status_r);
        }
    }
}
