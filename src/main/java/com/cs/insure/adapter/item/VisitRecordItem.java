/*
 * Shows one visit record as a list row: name, time, remark, next visit date, address, a visit-type
 * icon, a status icon and an image grid. bindHolder builds a fresh AttachmentAdapter2 on each bind
 * and fills missing text values with the unknown string resource. It then copies the record's
 * attachments into the adapter and wires grid clicks to open ImagePagerActivity on that adapter's
 * image URLs. Identity is by instance only.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.common.util.DateUtils;
import com.cs.common.view.ImagePagerActivity;
import com.cs.insure.R;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.entity.Record;

import java.util.List;

/**
 * 拜访记录item
 */
public class VisitRecordItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    /**
     * Source of every value bound into the row.
     */
    private Record record;
    /**
     * Replaced on each bind. The click listener reads this field when a click happens rather than
     * holding a copy, so it uses whichever adapter this item built last.
     */
    private AttachmentAdapter2 attachAdapter;

    public VisitRecordItem(Record record) {
        this.record = record;
    }

    /**
     * Returns true only for this same instance, so no two distinct visit record items ever
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_visit_record;
    }

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolder(adapter, (RecordHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public RecordHolder createHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new RecordHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, final RecordHolder holder, int position, List payloads) {

        // The adapter is set on the grid while still empty. addAttachments fills it later and
        // calls notifyDataSetChanged, so the grid refreshes.
        attachAdapter = new AttachmentAdapter2(holder.nameView.getContext());
        holder.gridView.setAdapter(attachAdapter);

        // A name, remark or address that StringUtils.isNotEmpty rejects shows the unknown string
        // instead.
        if (com.cs.common.util.StringUtils.isNotEmpty(record.getUser_name())) {
            holder.nameView.setText(record.getUser_name());
        } else {
            holder.nameView.setText(holder.nameView.getContext().getString(R.string.unknown));
        }

        // A created_at of 0 or below counts as missing. Positive values go to DateUtils.formatTime
        // without scaling, unlike the next visit date below.
        if (record.getCreated_at() > 0) {
            holder.timeView.setText(DateUtils.formatTime(record.getCreated_at()));
        } else {
            holder.timeView.setText(holder.timeView.getContext().getString(R.string.unknown));
        }

        if (com.cs.common.util.StringUtils.isNotEmpty(record.getContext())) {
            holder.remarkView.setText(record.getContext());
        } else {
            holder.remarkView.setText(holder.remarkView.getContext().getString(R.string.unknown));
        }

        // next_visitDate is multiplied by 1000L in long arithmetic before DateUtils.formatDate. A
        // value of 0 or below shows unknown.
        if (record.getNext_visitDate() > 0) {
            holder.nextVisitView.setText(DateUtils.formatDate(record.getNext_visitDate() * 1000L));
        } else {
            holder.nextVisitView.setText(holder.nextVisitView.getContext().getString(R.string.unknown));
        }

        if (com.cs.common.util.StringUtils.isNotEmpty(record.getAddress())) {
            holder.addressView.setText(record.getAddress());
        } else {
            holder.addressView.setText(holder.addressView.getContext().getString(R.string.unknown));
        }

        //添加拜访类型
        holder.typeView.setImageResource(record.getVisit_type() == 1 ? R.drawable.ic_visit_people : R.drawable.ic_visit_phone);

        // Types 1 to 4 each pick a status icon. Any other value leaves statusView unchanged.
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
        //添加图片列表
        if (com.cs.common.util.StringUtils.hasItems(record.getAttachment())) {
            addAttachments(record.getAttachment(), attachAdapter);
        }
        // 点击图片查看
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the tapped grid cell and is passed as the starting index into the
                // image URL list.
                ImagePagerActivity.startWithUrls(holder.gridView.getContext(), attachAdapter.getImageUrls(), position);
            }
        });
    }

    /**
     * Appends each attachment in list order, then notifies once after the loop rather than once
     * per item.
     */
    private void addAttachments(List<AttachMent> attachMents, AttachmentAdapter2 adapter) {
        if (com.cs.common.util.StringUtils.hasItems(attachMents)) {
            for (AttachMent a : attachMents) {
                adapter.addAttachment(a);
            }
            adapter.notifyDataSetChanged();
        }
    }

    //ViewHolder
    static class RecordHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        TextView nameView, timeView, remarkView, nextVisitView, addressView;
        ImageView statusView, typeView;
        GridView gridView;

        /**
         * Finds each view once per inflated row, so bindHolder only writes to these fields.
         */
        public RecordHolder(View itemView, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(itemView, adapter);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            remarkView = (TextView) itemView.findViewById(R.id.tv_remark);
            nextVisitView = (TextView) itemView.findViewById(R.id.tv_next);
            addressView = (TextView) itemView.findViewById(R.id.tv_address);
            statusView = (ImageView) itemView.findViewById(R.id.iv_status);
            gridView = (GridView) itemView.findViewById(R.id.gridview);
            // 拜访类型
            typeView = (ImageView) itemView.findViewById(R.id.iv_type);
        }


    }

}
