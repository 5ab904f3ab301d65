/*
 * Shows a collapsible group header with a name and a count, built on FlexibleAdapter's expandable
 * header item. createViewHolder inflates item_expand_parent into ExpandableViewHolder, which looks
 * up a MoreItemView. bindViewHolder writes the count on the right, the name on the left and a
 * white background. When the adapter expands or collapses the header, the holder notifies a change
 * at that position and turns the right-hand arrow to 90 or 0 degrees over 300 ms. While the list
 * scrolls, rows slide in from the bottom or the top depending on direction.
 */
package com.cs.insure.adapter.item;

import android.animation.Animator;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.cs.insure.R;
import com.cs.insure.view.customview.MoreItemView;

import java.util.List;

public class ExpandableParentItem extends eu.davidea.flexibleadapter.items.AbstractExpandableHeaderItem {
    private String name;
    private int count;

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolder(adapter, (ExpandableViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    /**
     * New headers start collapsed and swipeable. count is used only as display text in bindHolder.
     */
    public ExpandableParentItem(String name, int count) {
        this.count=count;
        this.name = name;
        setExpanded(false);
        setSwipeable(true);
    }

    /**
     * Headers are equal by name alone, and hashCode uses the same name, so two headers with the
     * same name but different counts are the same item to any equality-based lookup. A null name
     * throws in both methods.
     */
    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        if (o instanceof ExpandableParentItem) {
            ExpandableParentItem item = (ExpandableParentItem) o;
            equals = this.name.equals(item.name);
        }
        return equals;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_expand_parent;
    }

    public ExpandableViewHolder createHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new ExpandableViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, ExpandableViewHolder holder, int position, List payloads) {
        // Appending "" turns both values into text. A null name therefore shows as the word "null"
        // instead of throwing.
        holder.itemView.setItemRightText(count+"");
        holder.itemView.setItemText(name+"");
        holder.itemView.setItemBackground(R.color.white);
    }

    static class ExpandableViewHolder extends eu.davidea.viewholders.ExpandableViewHolder {
        public MoreItemView itemView;

        public ExpandableViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter, true);
            itemView = (MoreItemView) view.findViewById(R.id.item);
        }

        /**
         * Runs the library's expand first and then asks the adapter for the new state, so the
         * arrow turns only if the header really expanded. Passing true as the payload to
         * notifyItemChanged asks for a partial rebind of this row rather than a full one.
         */
        @Override
        protected void expandView(int position) {
            super.expandView(position);
            if (mAdapter.isExpanded(position)) {
                mAdapter.notifyItemChanged(position, true);
                //Rotate the Arrow
                ViewCompat.animate(itemView.getItemRightIcon()).rotation(90).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
            }
        }

        /**
         * Mirrors expandView: the arrow returns to 0 degrees only once the adapter reports that
         * the header is collapsed.
         */
        @Override
        protected void collapseView(int position) {
            super.collapseView(position);
            if (!mAdapter.isExpanded(position)) {
                mAdapter.notifyItemChanged(position, true);
                //Rotate the Arrow
                ViewCompat.animate(itemView.getItemRightIcon()).rotation(0).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
            }
        }

        /**
         * A forward scroll slides the header in from the bottom and a backward scroll slides it in
         * from the top. Each helper adds its animator to the list that the adapter supplies.
         */
        @Override
        public void scrollAnimators(@NonNull List<Animator> animators, int position, boolean isForward) {
            if (isForward) {
                eu.davidea.flexibleadapter.helpers.AnimatorHelper.slideInFromBottomAnimator(animators, itemView, mAdapter.getRecyclerView());
            } else {
                eu.davidea.flexibleadapter.helpers.AnimatorHelper.slideInFromTopAnimator(animators, itemView, mAdapter.getRecyclerView());
            }
        }

    }


}
