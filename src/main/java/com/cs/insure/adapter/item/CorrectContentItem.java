/*
 * A detail row that shows one CompanyInsuranceCorrect: its number, effective and end dates,
 * content, corrector name and first attachment. The adapter creates the row through
 * createViewHolder, which delegates to createHolder to inflate item_correct_content into an
 * EntityViewHolder that Butter Knife fills. It binds the row through bindViewHolder. The
 * attachment view carries the bound AttachMent as its tag, and its click handler reads that tag
 * and passes it to the listener from setListener. The listener is read at click time, so it may be
 * set before or after binding.
 */
package com.cs.insure.adapter.item;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.entity.CompanyInsuranceCorrect;
import com.cs.insure.view.customview.MoreItemView;

import java.util.List;

public class CorrectContentItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    /**
     * Must be non-null, because equals and binding both dereference it.
     */
    private CompanyInsuranceCorrect correct;

    /**
     * Optional; attachment clicks are ignored while it is null.
     */
    private OnAttachmentClickListener listener;

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (EntityViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public CorrectContentItem(CompanyInsuranceCorrect correct) {
        this.correct = correct;
    }

    public CompanyInsuranceCorrect getCorrect() {
        return correct;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CorrectContentItem) {
            CorrectContentItem item = (CorrectContentItem) o;
            // Equality rests on CompanyInsuranceCorrect.equals alone; the listener is not
            // compared.
            return this.correct.equals(item.getCorrect());
        }
        return false;
    }





    @Override
    public int getLayoutRes() {
        return R.layout.item_correct_content;
    }

    public EntityViewHolder createHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new EntityViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(final eu.davidea.flexibleadapter.FlexibleAdapter adapter, final EntityViewHolder holder, int position, List payloads) {
        Context context = holder.itemCorrectNumber.getContext();
        holder.itemCorrectNumber.setItemRightText(textOrEmpty(correct.getCorrect_number()));
        holder.itemEffectAt.setItemRightText(textOrEmpty(correct.getCorrect_number()));
        // Timestamps are in seconds and are turned into milliseconds, and 0 means unset and shows
        // an empty value. Example: 1,000 s becomes 1,000,000 ms before formatting. The 1000L
        // factor keeps the multiplication in long arithmetic.
        if (correct.getEffect_at() != 0) {
            holder.itemEffectAt.setItemRightText(DateUtils.formatDate(correct.getEffect_at() * 1000L));
        }else {
            holder.itemEffectAt.setItemRightText("");
        }
        if (correct.getEnd_at() != 0) {
            holder.itemEndAt.setItemRightText(DateUtils.formatDate(correct.getEnd_at() * 1000L));
        }else {
            holder.itemEndAt.setItemRightText("");
        }
        holder.itemContent.setText(textOrEmpty(correct.getContent()));

        holder.itemCorrectorName.setItemRightText(textOrEmpty(correct.getCorrector_name()));

        // Tag and text are set together, so the click handler always sees the attachment whose
        // name is shown.
        bindAttachments(correct.getAttachments(), holder.itemAttachments);
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // item.
        holder.itemAttachments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttachMent attach = (AttachMent) holder.itemAttachments.getTag();
                // A null tag means the bound record has no attachment.
                if (attach == null || listener == null) {
                    return;
                }
                listener.onAttachmentClick(attach);
            }
        });

    }

    private void bindAttachments(List<AttachMent> attachments, TextView itemAttachments) {
        // When StringUtils.hasItems rejects the list, both tag and text are cleared, so a recycled
        // row keeps no stale attachment.
        if (!StringUtils.hasItems(attachments)) {
            itemAttachments.setTag(null);
            itemAttachments.setText("");
            return;
        }

        // Only the first attachment is shown and clickable; any later ones are not displayed.
        AttachMent attach = attachments.get(0);
        itemAttachments.setTag(attach);
        itemAttachments.setText(attach.getName());
    }

    private String textOrEmpty(String str) {
        // Null and empty both become "", since TextUtils.isEmpty treats null as empty.
        return TextUtils.isEmpty(str)? "" : str;
    }

    /**
     * Unlike the other holders here, this one extends ExpandableViewHolder. Its six fields are
     * filled by the generated ViewBinder when the constructor calls ButterKnife.bind.
     */
    static class EntityViewHolder extends eu.davidea.viewholders.ExpandableViewHolder {
        @Bind(R.id.item_correct_number)
        MoreItemView itemCorrectNumber;
        @Bind(R.id.item_effect_at)
        MoreItemView itemEffectAt;
        @Bind(R.id.item_end_at)
        MoreItemView itemEndAt;
        @Bind(R.id.item_content)
        TextView itemContent;
        @Bind(R.id.item_corrector_name)
        MoreItemView itemCorrectorName;
        @Bind(R.id.item_attachments)
        TextView itemAttachments;

        public EntityViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }

    public void setListener(OnAttachmentClickListener listener) {
        this.listener = listener;
    }
    /**
     * Callback that receives the AttachMent stored on the tapped attachment view.
     */
    public interface OnAttachmentClickListener {
        public void onAttachmentClick(AttachMent attachment);
    }
}
