/*
 * Shows one FollowRecord as a row with its content, its allot time and an icon picked by record
 * type. Bind falls back to the unknown string resource when content is empty or the time is not
 * positive.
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
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.entity.FollowRecord;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public class FollowRecordItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private FollowRecord followRecord;

    private AttachmentAdapter2 adapter;

    public FollowRecordItem(FollowRecord followRecord) {
        this.followRecord = followRecord;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (FollowRecordViewHolder) holder, position, payloads);
    }

    @Override
    public boolean equals(Object inObject) {
        // Identity equality, so two items wrapping the same record are still distinct.
        return this == inObject;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_follow_record;
    }

    public FollowRecordViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new FollowRecordViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(FlexibleAdapter adapter, FollowRecordViewHolder holder, int position, List payloads) {
        this.adapter = new AttachmentAdapter2(holder.nameText.getContext());

        if (StringUtils.isNotEmpty(followRecord.getContent())) {
            holder.nameText.setText(followRecord.getContent());
        } else {
            // The fallback text is read through the view's context, so it comes from the app's
            // string resources.
            holder.nameText.setText(holder.nameText.getContext().getString(R.string.unknown));
        }

        // allot_at is taken as seconds; 0 or a negative value shows the unknown string instead,
        // while e.g. 120 is formatted from 120000 ms.
        if (followRecord.getAllot_at() > 0) {
            holder.timeText.setText(DateUtils.formatTime(followRecord.getAllot_at() * 1000L));
        } else {
            holder.timeText.setText(holder.timeText.getContext().getString(R.string.unknown));
        }

        // Only types 1 to 3 set an icon; any other type leaves typeIcon with the image it already
        // had.
        switch (followRecord.getType()) {
            case 1:
                holder.typeIcon.setImageResource(R.drawable.ic_follow_visite);
                break;
            case 2:
                holder.typeIcon.setImageResource(R.drawable.ic_follow_cancel);
                break;
            case 3:
                holder.typeIcon.setImageResource(R.drawable.ic_follow_change);
                break;
        }
    }

    static class FollowRecordViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        TextView nameText;
        TextView timeText;
        ImageView typeIcon;

        public FollowRecordViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // Views are looked up once per holder and reused by later binds.
            nameText = (TextView) view.findViewById(R.id.tv_name);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            typeIcon = (ImageView) view.findViewById(R.id.iv_type);
        }

    }

}
