/*
 * Expandable header row whose sub-items are shown beneath it when it opens; EvaluatedInfoFormItem
 * takes one as its parent. It starts collapsed and swipeable and shows its title in a
 * MoreItemView. Both equals and hashCode identify it by title. Its holder rotates the right-hand
 * arrow to 90 degrees on expand and back to 0 on collapse, and it notifies the adapter with a
 * payload each time.
 */
package com.cs.insure.adapter.item;

import android.animation.Animator;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.cs.insure.R;
import com.cs.insure.view.customview.MoreItemView;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class ExpandParentItem extends eu.davidea.flexibleadapter.items.AbstractExpandableHeaderItem {

    private String title;
    private int depth;

    public ExpandParentItem(String title, int depth) {
        super();
        this.depth = depth;
        this.title = title;
        // Starts collapsed, so its sub-items stay hidden until it is expanded.
        setExpanded(false);
        setSwipeable(true);
    }

    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        if (o instanceof ExpandParentItem) {
            ExpandParentItem item = (ExpandParentItem) o;
            // Titles must be non-null; two headers with the same title count as one item to the
            // adapter.
            equals = this.title.equals(item.title);
        }
        return equals;
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals, so headers that are equal also hash equally.
        return this.title.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_expand_parent;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindExpandParentViewHolder(adapter, (ExpandParentViewHolder) holder, position, payloads);
    }

    public ExpandParentViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new ExpandParentViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindExpandParentViewHolder(FlexibleAdapter adapter, ExpandParentViewHolder holder, int position, List payloads) {
        // Concatenating an empty string turns a null title into the text null instead of passing
        // null.
        holder.moreItem.setItemText(title + "");
        holder.moreItem.setItemBackground(R.color.white);
    }

    static class ExpandParentViewHolder extends eu.davidea.viewholders.ExpandableViewHolder {

        public MoreItemView moreItem;

        public ExpandParentViewHolder(View view, FlexibleAdapter adapter) {
            // The third constructor argument is the sticky-header flag of FlexibleViewHolder.
            super(view, adapter, true);
            this.moreItem = (MoreItemView) view.findViewById(R.id.item);
        }

        // Expanding turns the right arrow down
        @Override
        protected void expandView(int position) {
            super.expandView(position);
            // Logs at error level on every expand.
            Log.e("expandView", "position:" + position);
            // Runs after super.expandView, so the check sees the state that call left. The true payload
            // asks for a partial rebind rather than a full one.
            if (mAdapter.isExpanded(position)) {
                mAdapter.notifyItemChanged(position, true);
                // Turns the arrow to 90 degrees over 300 ms, slowing as it ends.
                ViewCompat.animate(moreItem.getItemRightIcon())
                        .rotation(90).setDuration(300L).setInterpolator(new DecelerateInterpolator()).start();
            }
        }

        // Collapsing turns the right arrow back
        @Override
        protected void collapseView(int position) {
            super.collapseView(position);
            // Same order as expanding: super.collapseView runs first, then the check.
            if (!mAdapter.isExpanded(position)) {
                mAdapter.notifyItemChanged(position, true);
                // Rotates back to 0 with the same duration and interpolator as expanding, so the
                // two motions mirror each other.
                ViewCompat.animate(moreItem.getItemRightIcon())
                        .rotation(0).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
            }
        }

        @Override
        public void scrollAnimators(@NonNull List<Animator> animators, int position, boolean isForward) {
            if (isForward) {
                // Animates only the MoreItemView rather than the whole itemView, with starting
                // alpha 0 forward and 1 backward.
                eu.davidea.flexibleadapter.helpers.AnimatorHelper.alphaAnimator(animators, moreItem, 0f);
            } else {
                eu.davidea.flexibleadapter.helpers.AnimatorHelper.alphaAnimator(animators, moreItem, 1f);
            }
        }

    }

}
