/*
 * Shows an attachment's name as a tappable row. The owner passes a listener to setClickListener,
 * and bindItem attaches it to the name text and writes the attachment name each time the row is
 * bound. equals matches items by attachment ID, so two items built from separate Attachment
 * objects with the same ID count as one entry.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.commonview.tasks.details.entity.Attachment;
import com.cs.insure.R;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class AttachmentItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {
    private Attachment attachment;
    /**
     * Stays null until setClickListener is called; binding before that puts a null listener on the
     * name view.
     */
    private View.OnClickListener clickListener;

    public AttachmentItem(Attachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItem(adapter, (AttachmentViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    /**
     * Takes effect only at this item's next bind, because bindItem is the only place the listener
     * is applied to a view.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_server_attach;
    }

    public AttachmentViewHolder createHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new AttachmentViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindItem(FlexibleAdapter adapter, AttachmentViewHolder holder, int position, List payloads) {
        if (attachment != null) {
            holder.nameText.setOnClickListener(clickListener);
            holder.nameText.setText(attachment.getName());
        }
    }

    /**
     * Identity comes first. Otherwise the other object must be an AttachmentItem, both attachments
     * must be non-null, and this one's ID must be non-null and equal to the other's. IDs "a1" and
     * "a1" match, while an item whose attachment has a null ID equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        boolean equals = false;
        if (o != null && o instanceof AttachmentItem) {
            Attachment temp = ((AttachmentItem) o).attachment;
            if (attachment != null && temp != null && attachment.getAttachmentId() != null
                    && attachment.getAttachmentId().equals(temp.getAttachmentId())) {
                equals = true;
            }
        }
        return equals;
    }


    /**
     * Holder that caches the row's single name view.
     */
    static class AttachmentViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView nameText;

        public AttachmentViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            nameText = (TextView) view.findViewById(R.id.name);
        }
    }
}
