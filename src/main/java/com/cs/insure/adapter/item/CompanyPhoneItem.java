/*
 * Represents one row of an editable list of company phone numbers in a FlexibleAdapter, binding
 * the stored phone into an EditText. What a row shows depends on its position and on the adapter's
 * item count. The first row carries the title, the last row becomes a disabled entry with the add
 * icon, and rows from index 5 on are shrunk to zero size. Typed text flows back into the phone
 * field through a TextWatcher. Taps on the icon go to the registered OnPhoneRemoveListener with
 * the row position, and items compare equal by phoneId.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.insure.R;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class CompanyPhoneItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private String phone;
    private long phoneId;
    private boolean editable = true;
    /**
     * Receives icon taps for every row, including the add row; while it is null, taps do nothing.
     */
    private OnPhoneRemoveListener listener;

    public CompanyPhoneItem(String phone, long phoneId) {
        this.phone = phone;
        this.phoneId = phoneId;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public boolean equals(Object o) {
        // Matches another CompanyPhoneItem with the same phoneId, or a Long equal to phoneId,
        // compared through its decimal text.
        if (o instanceof CompanyPhoneItem)
            return phoneId == ((CompanyPhoneItem) o).phoneId;
        return o != null && o instanceof Long && phoneId == Long.parseLong(o.toString());
    }

    public void setListener(OnPhoneRemoveListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_company_phone;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindPhoneViewHolder(adapter, (CompanyPhoneViewHolder) holder, position, payloads);
    }

    public CompanyPhoneViewHolder createHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new CompanyPhoneViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindPhoneViewHolder(final FlexibleAdapter adapter, final CompanyPhoneViewHolder holder, final int position, List payloads) {
        // A non-recyclable holder is discarded by RecyclerView rather than reused for another row
        // once it scrolls away.
        holder.setIsRecyclable(false);

        // Only position 0 shows the group title; later rows get empty text, so the title appears
        // once above the list.
        holder.titleText.setText(position == 0 ? "企业电话" : "");
        holder.contentEdit.setText(getPhone());
        // Puts the cursor after the last character, for example at 11 for an 11-digit number; a
        // null or empty phone puts it at 0.
        holder.contentEdit.setSelection(TextUtils.isEmpty(getPhone()) ? 0 : getPhone().length());

        // With exactly two items, the first row is the only phone above the add row, and its icon
        // is hidden so that number cannot be tapped away.
        if (adapter.getItemCount() == 2 && position == 0) {
            holder.editIcon.setVisibility(View.GONE);
        }

        // Rows from the sixth on are collapsed
        if (position >= 5) {
            hideLayout(holder.itemLayout);
        } else {

            // The last row is the "add" entry
            if (adapter.getItemCount() - 1 == position) {
                holder.editIcon.setImageResource(R.drawable.add_phone);
                // Disabled so the add row cannot be typed into; only its icon reacts.
                holder.contentEdit.setEnabled(false);
                holder.contentEdit.setHint("添加企业电话");
            } else {
                holder.editIcon.setImageResource(R.drawable.sub_phone);
                holder.contentEdit.setEnabled(true);
                holder.contentEdit.setHint("请输入企业电话");
            }
        }

        // The callback gets the position captured at bind time and serves both the add row and the
        // remove rows, so the receiver must tell them apart by comparing the index with the item
        // count.
        holder.editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRemoveClick(position);
                }
            }
        });

        // A new watcher is attached on each bind and copies every edit into phone, so getPhone
        // returns the typed text without a separate save step.
        holder.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Overwrites the item's phone with the whole current text, including an empty
                // string when the field is cleared.
                phone = editable.toString();

            }
        });

    }

    /**
     * The cast assumes the layout is the row's root view, so its params are
     * RecyclerView.LayoutParams; otherwise it throws ClassCastException.
     */
    private void hideLayout(LinearLayout layout) {
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) layout.getLayoutParams();
        layout.setVisibility(View.GONE);
        // GONE alone can leave the row's space in the list; zeroing height and width makes it take
        // none.
        param.height = 0;
        param.width = 0;
        layout.setLayoutParams(param);
    }

    static class CompanyPhoneViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        ImageView editIcon;

        TextView titleText;
        EditText contentEdit;

        LinearLayout itemLayout;

        public CompanyPhoneViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.editIcon = (ImageView) view.findViewById(R.id.iv_edit);
            this.titleText = (TextView) view.findViewById(R.id.tv_title);
            this.contentEdit = (EditText) view.findViewById(R.id.et_content);
            this.itemLayout = (LinearLayout) view.findViewById(R.id.item_layout);
        }
    }

    public interface OnPhoneRemoveListener {
        void onRemoveClick(int position);
    }
}
