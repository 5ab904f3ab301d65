package com.cs.commonview.tasks.details.detailCourseware;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.commonview.AppResources;
import com.cs.commonview.tasks.details.entity.Attachment;

import eu.davidea.flexibleadapter.a_2;
import eu.davidea.flexibleadapter.b.c;

import java.util.List;

/**
 * One attachment row; tapping the name runs the listener set by the owner.
 */
public class AttachmentItem extends c<AttachmentItem.AttachmentViewHolder> {
    private Attachment attachment;
    private View.OnClickListener clickListener;

    public AttachmentItem(Attachment attachment) {
        this.attachment = attachment;
    }

    /**
     * Takes effect at the next bind, so set it before the item is added.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int a() {
        // Row layout id; b inflates this same id.
        return AppResources.LayoutIds.item_all_attach;
    }

    @Override
    public AttachmentViewHolder b(a_2 adapter, LayoutInflater inflater, ViewGroup parent) {
        // Not attached here; the RecyclerView attaches the row.
        return new AttachmentViewHolder(inflater.inflate(a(), parent, false), adapter);
    }

    @Override
    public void a(a_2 adapter, AttachmentViewHolder holder, int position, List list) {
        // A null attachment leaves the row unbound and without a listener.
        if (attachment != null) {
            holder.nameView.setOnClickListener(clickListener);
            holder.nameView.setText(attachment.getName());
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof Attachment) {
            Attachment attachment1 = (Attachment) obj;
            return this.attachment.getAttachmentId() == attachment1.getAttachmentId();
        }
        return false;
    }

    static class AttachmentViewHolder extends eu.davidea.a.c {
        TextView nameView;

        public AttachmentViewHolder(View view, a_2 adapter) {
            super(view, adapter);
            nameView = (TextView) view.findViewById(AppResources.ViewIds.name);
        }
    }
}
