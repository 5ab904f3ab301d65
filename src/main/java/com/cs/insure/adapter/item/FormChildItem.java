/*
 * Renders one form entry as a swipeable child row under an ExpandableParentItem in a
 * FlexibleAdapter list. The adapter calls createViewHolder, which inflates item_expand_child into
 * a FormChildHolder that looks up its views once. It then calls bindViewHolder, which casts that
 * holder and fills it from the FormItems entry: the question, the classify text, an attachment
 * grid, and the answer and remark read from the entry's LocalEdit. Row identity for the adapter
 * comes from the entry's item ID, not from the object instance.
 */
package com.cs.insure.adapter.item;

import android.animation.Animator;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.util.DensityUtil2;
import com.cs.insure.R;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.adapter.ExpandableParentItem;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.entity.FormItems;

import java.util.List;

/**
 * 表单子项
 */
public class FormChildItem extends eu.davidea.flexibleadapter.items.AbstractSectionableItem {

    /**
     * Source of every bound value and the key compared in equals.
     */
    private FormItems formItem;
    /**
     * A new AttachmentAdapter2 is stored here on each bind, so it refers to the grid of the most
     * recently bound holder.
     */
    private AttachmentAdapter2 attachAdapter;

    public FormChildItem(FormItems formItem, ExpandableParentItem parent) {
        super(parent);
        this.formItem = formItem;
        setSwipeable(true);
    }

    private FormItems getFormItem() {
        return formItem;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof FormChildItem) {
            FormChildItem inItem = (FormChildItem) o;
            // Two rows are equal when their entries share an item ID. A new FormChildItem wrapping
            // a reloaded entry with the same ID therefore matches the old row.
            return this.formItem.getItemID() == inItem.getFormItem().getItemID();
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_expand_child;
    }

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast holds as long as holders for this view type come from createHolder below.
        bindHolder(adapter, (FormChildHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public FormChildHolder createHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new FormChildHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, FormChildHolder holder, int position, List payloads) {

        // The background is reset to white on every bind because RecyclerView reuses holders,
        // which may still carry a background from earlier use.
        holder.container.setBackgroundResource(R.color.white);

        //内容属性
        holder.titleView.setText(formItem.getQuestion());
        // Type 2 shows the requireView icon. Every other type hides it with INVISIBLE rather than
        // GONE, so the icon's space stays reserved in the row.
        if (formItem.getType() == 2) {
            holder.requireView.setVisibility(View.VISIBLE);
        } else {
            holder.requireView.setVisibility(View.INVISIBLE);
        }

        //字段属性
        holder.typeView.setText(formItem.getClassify());

        //图片适配
        attachAdapter = new AttachmentAdapter2(holder.remarkView.getContext());
        // getAttachments passes the LocalEdit list as it is, with no empty-list fallback. The grid
        // gets its adapter only after the list is set and notified.
        attachAdapter.setAttachments(getAttachments());
        attachAdapter.notifyDataSetChanged();
        holder.imageGrid.setAdapter(attachAdapter);

        FormItems.LocalEdit edit = formItem.getLocalEdit();
        // canUpload is true when the local answer is null or empty, since orEmpty maps both to "".
        boolean canUpload = orEmpty(edit.getAnswer()).equals("");

        //描述不为空才显示
        boolean remarkEmpty = orEmpty(edit.getRamark()).equals("");

        // GONE, not INVISIBLE, so an empty remark takes no space in the row.
        int remarkVisibility = remarkEmpty ? View.GONE : View.VISIBLE;

        // orEmpty gives "" for both null and empty values, so both cases show the same blank text
        // and overwrite whatever a recycled row showed.
        holder.answerView.setText(orEmpty(edit.getAnswer()));
        holder.remarkView.setText(orEmpty(edit.getRamark()));

        holder.remarkView.setVisibility(remarkVisibility);
    }

    @Override
    public String toString() {
        return "SubItem[" + super.toString() + "]";
    }

    /**
     * 获取处理后的附件列表
     */
    public List<AttachMent> getAttachments() {
        // Reads straight from the entry's LocalEdit, so the grid shows the locally edited
        // attachment list itself rather than a copy.
        return formItem.getLocalEdit().getAttachMents();
    }

    /**
     * TextUtils.isEmpty maps both null and "" to "". Any other string, including one of only
     * spaces, is returned unchanged.
     */
    private String orEmpty(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        return s;
    }

    /**
     * Inner holder
     */
    final static class FormChildHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        //内容
        TextView typeView;
        TextView titleView;
        TextView answerView;
        TextView remarkView;
        ImageView requireView, uploadView;
        LinearLayout container;
        //附件
        GridView imageGrid;

        /**
         * Finds each view once per inflated row, so bindHolder only writes to these fields.
         */
        public FormChildHolder(View childView, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(childView, adapter);

            container = (LinearLayout) childView.findViewById(R.id.layout);
            typeView = (TextView) childView.findViewById(R.id.type);
            titleView = (TextView) childView.findViewById(R.id.title);
            answerView = (TextView) childView.findViewById(R.id.answer);
            remarkView = (TextView) childView.findViewById(R.id.remark);
            requireView = (ImageView) childView.findViewById(R.id.require);
            uploadView = (ImageView) childView.findViewById(R.id.upload);

            imageGrid = (GridView) childView.findViewById(R.id.image_grid);
        }

        @Override
        public float getActivationElevation() {
            // Returns 4 dp converted to pixels by DensityUtil2.dpToPx, used as the row's elevation
            // while it is activated.
            return DensityUtil2.dpToPx(itemView.getContext(), 4);
        }

        @Override
        public void scrollAnimators(@NonNull List<Animator> animators, int position, boolean isForward) {
            // Scrolling forward slides new rows in from the bottom, and scrolling back slides them
            // in from the top, so rows enter from the edge the list moves toward.
            if (isForward) {
                eu.davidea.flexibleadapter.helpers.AnimatorHelper.slideInFromBottomAnimator(animators, itemView, mAdapter.getRecyclerView());
            } else {
                eu.davidea.flexibleadapter.helpers.AnimatorHelper.slideInFromTopAnimator(animators, itemView, mAdapter.getRecyclerView());
            }
        }
    }
}
