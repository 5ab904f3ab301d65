/*
 * Represents one form question as an editable row: question, classification, a required marker,
 * the locally edited answer and remark, and a grid of attachments. Every bind tags the four edit
 * icons with this FormItems and the adapter position, and attaches the click listeners stored by
 * the setters, so the setters must run before binding. Handlers read the tags to learn which
 * question and row was tapped. Attachments live in the FormItems local edit; addAttachment and
 * removeAttachment change that list, and the AttachmentAdapter2 created at bind shows it in the
 * grid.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.entity.FormItems;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * 表单条目
 */
public class FormItemsItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private FormItems formItem;

    /**
     * Handed to the AttachmentAdapter2 created on each bind.
     */
    private AttachmentAdapter2.DeleteListener adapterListener;
    /**
     * Assigned only in bindViewHolder, so it stays null until the row has been bound once.
     */
    private AttachmentAdapter2 adapter;

    private View.OnClickListener remarkClickListener;
    private View.OnClickListener answerClickListener;
    private View.OnClickListener imageClickListener;
    private View.OnClickListener uploadClickListener;

    public FormItemsItem(FormItems formItem) {
        this.formItem = formItem;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (FormItemsViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    /**
     * When an item is equals to another? When the id is the same!
     *
     * @param inObject the object to compare
     * @return true if the items are the same, false otherwise.
     */
    @Override
    public boolean equals(Object inObject) {
        if (inObject != null && inObject instanceof FormItemsItem) {
            FormItems inItem = ((FormItemsItem) inObject).getFormItem();
            // Items match when their item ids are equal, compared with ==.
            return this.formItem.getItemID() == inItem.getItemID();
        }
        return false;
    }


    public FormItems getFormItem() {
        return formItem;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_form_items;
    }

    public FormItemsViewHolder createHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new FormItemsViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(FlexibleAdapter adapter, FormItemsViewHolder holder, int position, List payloads) {

        holder.titleText.setText(formItem.getQuestion());

        // Type 2 shows the required marker; other types use INVISIBLE, which keeps the icon's
        // space in the layout.
        if (formItem.getType() == 2) {
            holder.requiredIcon.setVisibility(View.VISIBLE);
        } else {
            holder.requiredIcon.setVisibility(View.INVISIBLE);
        }

        holder.typeText.setText(formItem.getClassify());


        // Tags carry data to the shared listeners: a handler reads getTag(R.id.item_data) for the
        // FormItems and getTag(R.id.item_position) for the position as of this bind, which is not
        // refreshed if rows move without a rebind.
        holder.editAnswerIcon.setTag(R.id.item_data, formItem);
        holder.editRemarkIcon.setTag(R.id.item_data, formItem);
        holder.editImageIcon.setTag(R.id.item_data, formItem);
        holder.uploadIcon.setTag(R.id.item_data, formItem);

        holder.editAnswerIcon.setTag(R.id.item_position, position);
        holder.editRemarkIcon.setTag(R.id.item_position, position);
        holder.editImageIcon.setTag(R.id.item_position, position);
        holder.uploadIcon.setTag(R.id.item_position, position);

        holder.editAnswerIcon.setOnClickListener(answerClickListener);
        holder.editRemarkIcon.setOnClickListener(remarkClickListener);
        holder.editImageIcon.setOnClickListener(imageClickListener);
        holder.uploadIcon.setOnClickListener(uploadClickListener);

        // A new adapter per bind gets the delete listener and this item's attachment list before
        // it is attached to the grid.
        this.adapter = new AttachmentAdapter2(holder.editImageIcon.getContext());
        this.adapter.setDeleteListener(adapterListener);
        this.adapter.setData(getAttachments());
        this.adapter.notifyDataSetChanged();
        holder.imageGrid.setAdapter(this.adapter);

        // getLocalEdit must not return null here, since its fields are read without a check.
        FormItems.LocalEdit edit = formItem.getLocalEdit();
        boolean haveAnswer = true;
        boolean haveRemark = true;

        // textOrEmpty turns null into an empty string, so equals is never called on null.
        if (textOrEmpty(edit.getAnswer()).equals("")) {
            haveAnswer = false;
        }

        if (textOrEmpty(edit.getRamark()).equals("")) {
            haveRemark = false;
        }

        holder.answerText.setText(textOrEmpty(edit.getAnswer()));
        holder.remarkText.setText(textOrEmpty(edit.getRamark()));
        // An empty remark hides its TextView entirely; the answer view stays visible even when
        // empty.
        holder.remarkText.setVisibility(haveRemark ? View.VISIBLE : View.GONE);

    }


    public void setAdapterListener(AttachmentAdapter2.DeleteListener listener) {
        this.adapterListener = listener;
    }

    public void setRemarkClickListener(View.OnClickListener remarkClickListener) {
        this.remarkClickListener = remarkClickListener;
    }

    public void setAnswerClickListener(View.OnClickListener answerClickListener) {
        this.answerClickListener = answerClickListener;
    }

    public void setImageClickListener(View.OnClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setUploadClickListener(View.OnClickListener uploadClickListener) {
        this.uploadClickListener = uploadClickListener;
    }

    public void addAttachment(AttachMent attachMent) {
        // An attachment already present by AttachMent.equals is skipped; the grid is not notified
        // here, so a new one appears only on the next bind or notify.
        if (!containsAttachment(attachMent)) {
            this.getAttachments().add(attachMent);
        }
    }

    public void removeAttachment(int position) {
        // Needs a prior bind because adapter is set there; position must lie inside the list, or
        // remove throws IndexOutOfBoundsException.
        getAttachments().remove(position);
        adapter.notifyDataSetChanged();
    }

    public List<AttachMent> getAttachments() {
        // Reads the list from the local edit on each call rather than holding it in a field.
        return formItem.getLocalEdit().getAttachMents();
    }

    private boolean containsAttachment(AttachMent attachMent) {
        List<AttachMent> list = getAttachments();
        // A list without items returns false without looping.
        if (StringUtils.hasItems(list)) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (list.get(i).equals(attachMent)) {
                    return true;
                }
            }
        }
        return false;
    }

    private String textOrEmpty(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    static class FormItemsViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        TextView typeText;
        TextView titleText;
        TextView answerText;
        TextView remarkText;

        ImageView requiredIcon;
        ImageView uploadIcon;

        GridView imageGrid;
        ImageView editRemarkIcon;
        ImageView editAnswerIcon;
        ImageView editImageIcon;

        public FormItemsViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            typeText = (TextView) view.findViewById(R.id.type);
            titleText = (TextView) view.findViewById(R.id.title);
            answerText = (TextView) view.findViewById(R.id.answer);
            remarkText = (TextView) view.findViewById(R.id.remark);

            requiredIcon = (ImageView) view.findViewById(R.id.require);
            uploadIcon = (ImageView) view.findViewById(R.id.upload);

            imageGrid = (GridView) view.findViewById(R.id.image_grid);
            editRemarkIcon = (ImageView) view.findViewById(R.id.edit_remark);
            editAnswerIcon = (ImageView) view.findViewById(R.id.edit_answer);
            editImageIcon = (ImageView) view.findViewById(R.id.edit_image);
        }

    }

}
