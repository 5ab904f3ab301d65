/*
 * Renders one child entry of a task display as a swipeable row under an ExpandableParentItem,
 * using the item_expand_child layout. createViewHolder inflates that layout into a
 * ChildItemHolder, and bindViewHolder casts and fills it from the ChildItem. The bound values are
 * the question, the classify text, an attachment grid with its click listener, the answer, and the
 * description shown as the remark. Equality, and so the adapter's matching of old and new rows,
 * rests only on the child's item ID.
 */
package com.cs.insure.adapter.item;

import android.animation.Animator;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.common.util.DensityUtil2;
import com.cs.insure.R;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.entity.TasksDisplay;

import java.util.ArrayList;
import java.util.List;

/**
 * Tasks child item
 */
public class TasksChildItem extends eu.davidea.flexibleadapter.items.AbstractSectionableItem {

    /**
     * Sole data source for binding and the key compared in equals.
     */
    private TasksDisplay.Items.Item.ChildItem childItem;

    /**
     * Rebuilt on every bind for the holder being bound.
     */
    private AttachmentAdapter2 attachAdapter;
    /**
     * Set on the grid at each bind. While it is null, the grid has no item click handling.
     */
    private AdapterView.OnItemClickListener itemClickListener;

    public TasksChildItem(TasksDisplay.Items.Item.ChildItem childItem, ExpandableParentItem parent) {
        super(parent);
        this.childItem = childItem;
        setSwipeable(true);
    }

    private TasksDisplay.Items.Item.ChildItem getChildItem() {
        return childItem;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TasksChildItem) {
            TasksChildItem inItem = (TasksChildItem) o;
            // Rows match when their children share an item ID, whatever their other fields hold.
            return this.childItem.getItem_id() == inItem.getChildItem().getItem_id();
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
        bindHolder(adapter, (ChildItemHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public ChildItemHolder createHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new ChildItemHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, ChildItemHolder holder, int position, List payloads) {

        //内容属性
        holder.titleView.setText(childItem.getQuestion());
        // The requireView icon is always hidden with GONE for these rows, so unlike INVISIBLE it
        // takes no space.
        holder.requireView.setVisibility(View.GONE);

        //字段属性
        holder.typeView.setText(childItem.getClassify() == null ? "" : childItem.getClassify());

        //图片适配
        attachAdapter = new AttachmentAdapter2(holder.remarkView.getContext());
        // getAttachments never returns null, so the grid adapter always receives a list, possibly
        // an empty one.
        attachAdapter.setAttachments(getAttachments());
        attachAdapter.notifyDataSetChanged();
        holder.imageGrid.setAdapter(attachAdapter);
        // Set on every bind, so a recycled grid never keeps the listener from the row it showed
        // before.
        holder.imageGrid.setOnItemClickListener(itemClickListener);

        //如果描述不为空才显示
        boolean remarkEmpty = TextUtils.isEmpty(childItem.getDescription());

        int remarkVisibility = remarkEmpty ? View.GONE : View.VISIBLE;

        // orEmpty turns null and "" into "", so both show as blank text and replace a recycled
        // row's text.
        holder.answerView.setText(orEmpty(childItem.getAnswer()));
        holder.remarkView.setText(orEmpty(childItem.getDescription()));

        holder.remarkView.setVisibility(remarkVisibility);
    }

    @Override
    public String toString() {
        return "SubItem[" + super.toString() + "]";
    }

    /*获取处理后的附件列表*/
    public List<AttachMent> getAttachments() {
        // A null list becomes a new empty ArrayList on each call. A non-null list is returned
        // itself, not copied, so changes made through it reach the child entry.
        List<AttachMent> items = childItem.getAttachments();

        if (items == null) {
            return new ArrayList<>();
        }
        return items;
    }

    /**
     * TextUtils.isEmpty maps both null and "" to "". Any other string is returned unchanged.
     */
    private String orEmpty(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        return s;
    }

    /**
     * 子项 ViewHolder
     */
    final static class ChildItemHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        //内容
        TextView titleView;
        TextView typeView;
        TextView answerView;
        TextView remarkView;
        ImageView requireView, uploadView;
        //附件
        GridView imageGrid;

        /**
         * Caches each view once per inflated row, so binds only write to these fields.
         */
        public ChildItemHolder(View childView, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(childView, adapter);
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
            // Scrolling forward slides rows in from the bottom, and scrolling back slides them in
            // from the top.
            if (isForward) {
                eu.davidea.flexibleadapter.helpers.AnimatorHelper.slideInFromBottomAnimator(animators, itemView, mAdapter.getRecyclerView());
            } else {
                eu.davidea.flexibleadapter.helpers.AnimatorHelper.slideInFromTopAnimator(animators, itemView, mAdapter.getRecyclerView());
            }
        }
    }
}
