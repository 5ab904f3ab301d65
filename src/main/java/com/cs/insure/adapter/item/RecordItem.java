/*
 * Shows one tracking record as a row in a FlexibleAdapter list, including a grid of attachment
 * images. Each bind creates a fresh AttachmentAdapter2 for the holder's grid, stores it in the
 * adapter field and fills it through bindAttachments. The grid's click listener reads that field
 * to open ImagePagerActivity at the tapped image. fillViewHolder also sets the user and time with
 * an unknown fallback, switches between the check-in layout and the visit record layout, and picks
 * a status icon from the record type. Equality is by identity only.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.common.view.ImagePagerActivity;
import com.cs.insure.R;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.entity.Record;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * 跟踪记录
 */
public class RecordItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {
    private Record record;
    /**
     * Attachment adapter from the most recent bind. Every fillViewHolder call replaces it, and the
     * grid click listener reads it.
     */
    private AttachmentAdapter2 adapter;

    public RecordItem(Record record) {
        this.record = record;
    }

    public Record getRecord() {
        return record;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        fillViewHolder(adapter, (RecordViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return newViewHolder(adapter, inflater, parent);
    }

    /**
     * An item equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_record_list;
    }

    public RecordViewHolder newViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new RecordViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void fillViewHolder(FlexibleAdapter adapter, final RecordViewHolder holder, int position, List payloads) {
        // A new adapter per bind starts empty, so attachments from a record previously bound to
        // this holder are not carried over.
        this.adapter = new AttachmentAdapter2(holder.userView.getContext());
        holder.attachmentGrid.setAdapter(this.adapter);
        if(StringUtils.hasText(record.getUser_name())){
            holder.userView.setText(record.getUser_name());
        }else{
            holder.userView.setText(holder.userView.getContext().getString(R.string.unknown));
        }
        // A created_at of 0 or below shows the unknown string instead of a formatted time.
        if(record.getCreated_at()>0){
            holder.timeView.setText(DateUtils.formatRecordTime(record.getCreated_at()));
        }else{
            holder.timeView.setText(holder.timeView.getContext().getString(R.string.unknown));
        }
        // is_check 1 selects the check-in view: the sign icon, a hidden status icon and record
        // layout, and a visible sign layout with the address. Any other value shows the record
        // layout and a visit icon, chosen by whether visit_type is 1.
        if(record.getIs_check() == 1){
            //签到类型
            holder.visitTypeIcon.setImageResource(R.drawable.ic_sign);
            holder.statusIcon.setVisibility(View.GONE);
            //隐藏记录布局
            holder.recordLayout.setVisibility(View.GONE);
            holder.signLayout.setVisibility(View.VISIBLE);
            holder.signAddressView.setText(record.getAddress());
        }else{
            holder.visitTypeIcon.setImageResource(record.getVisit_type() == 1? R.drawable.ic_visit_people:R.drawable.ic_visit_phone);
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.recordLayout.setVisibility(View.VISIBLE);
            holder.signLayout.setVisibility(View.GONE);
        }
        // Types 1 to 5 each set a business status icon. Other types leave the icon as it was.
        switch (record.getType()){
            case 1:
                holder.statusIcon.setImageResource(R.drawable.ic_business_intention);
                break;
            case 2:
                holder.statusIcon.setImageResource(R.drawable.ic_business_disagree);
                break;
            case 3:
                holder.statusIcon.setImageResource(R.drawable.ic_business_agree);
                break;
            case 4:
                holder.statusIcon.setImageResource(R.drawable.ic_business_insure);
                break;
            case 5:
                holder.statusIcon.setImageResource(R.drawable.ic_business_accept);
                break;
            default:
                break;
        }

        // This runs after the check-in branch, so the record layout ends up visible only when the
        // record has context text, whatever that branch set.
        if(StringUtils.hasText(record.getContext())){
            holder.recordLayout.setVisibility(View.VISIBLE);
            holder.recordView.setText(record.getContext());
        }else{
            holder.recordLayout.setVisibility(View.GONE);
        }

        // The image section is shown only when StringUtils.isNotEmpty accepts the attachment list.
        if(StringUtils.isNotEmpty(record.getAttachment())){
            holder.imageLayout.setVisibility(View.VISIBLE);
            bindAttachments(record.getAttachment(),this.adapter);
        }else{
            holder.imageLayout.setVisibility(View.GONE);
        }

        // The listener is reset on every bind and reads the adapter field at click time, so it
        // uses the latest bind's image URLs. The tapped cell's position is passed as the starting
        // index.
        holder.attachmentGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImagePagerActivity.startWithUrls(holder.attachmentGrid.getContext(),RecordItem.this.adapter.getImageUrls(),position);
            }
        });
    }

    /**
     * 绑定图片
     *
     * @param attachments 图片list
     */
    private void bindAttachments(List<AttachMent> attachments,AttachmentAdapter2 adapter) {
        // Adds each attachment, then notifies the grid once after all of them are added.
        if (StringUtils.isNotEmpty(attachments)) {
            for (AttachMent attachMent : attachments) {
                adapter.add(attachMent);
            }
            adapter.notifyDataSetChanged();
        }
    }


    static class RecordViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView userView;
        TextView timeView;
        ImageView statusIcon;
        ImageView visitTypeIcon;
        TextView recordView;
        GridView attachmentGrid;
        LinearLayout recordLayout;
        LinearLayout imageLayout;
        LinearLayout signLayout;
        TextView signAddressView;

        public RecordViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            userView = (TextView) view.findViewById(R.id.tv_user_r);
            timeView = (TextView) view.findViewById(R.id.tv_time_r);
            statusIcon = (ImageView) view.findViewById(R.id.iv_status_r);
            visitTypeIcon = (ImageView) view.findViewById(R.id.iv_visittype);
            recordView = (TextView) view.findViewById(R.id.tv_record_r);
            attachmentGrid = (GridView) view.findViewById(R.id.gridview);
            recordLayout = (LinearLayout) view.findViewById(R.id.record_layout);
            imageLayout = (LinearLayout) view.findViewById(R.id.image_layout);
            signLayout = (LinearLayout) view.findViewById(R.id.sign_layout);
            signAddressView = (TextView) view.findViewById(R.id.sign_address);

        }
    }
}
