/*
 * Adapter row for one attachment that shows its name, with a click listener attached at bind time.
 * Two items count as equal when their attachments share a non-null id.
 */
package com.cs.commonview.tasks.details.detailCourseware;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.message.AppResources;
import com.cs.commonview.R;
import com.cs.commonview.tasks.details.entity.Attachment;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class AttachmentItem extends AbstractFlexibleItem<AttachmentItem.AttachmentViewHolder> {
    private Attachment attachment;
    private View.OnClickListener clickListener;

    public AttachmentItem(Attachment attachment) {
        this.attachment = attachment;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutRes() {
        // Row layout id; createViewHolder inflates this same id.
        return R.layout.item_all_attach;
    }

    @Override
    public AttachmentViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new AttachmentViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, AttachmentViewHolder holder, int position, List list) {
        if (attachment != null) {
            // Set on every bind so a recycled holder drops the previous item's listener; it is
            // null when none was given.
            holder.nameView.setOnClickListener(clickListener);
            holder.nameView.setText(attachment.getName());
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Two items wrapping different attachments with equal ids are equal, so the adapter treats
        // them as one row. A null attachment on either side, or a null id on this side, means only
        // the same instance matches.
        if (this == obj) {
            return true;
        }
        if (obj != null && obj instanceof AttachmentItem) {
            Attachment attachment1 = ((AttachmentItem) obj).attachment;
            return this.attachment != null && attachment1 != null
                    && this.attachment.getAttachmentId() != null
                    && this.attachment.getAttachmentId().equals(attachment1.getAttachmentId());
        }
        return false;
    }

    static class AttachmentViewHolder extends FlexibleViewHolder {
        TextView nameView;

        public AttachmentViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // The row layout must contain a TextView with this id; bind dereferences it whenever
            // the attachment is non-null.
            nameView = (TextView) view.findViewById(AppResources.IdRes.name);
        }
    }
}
