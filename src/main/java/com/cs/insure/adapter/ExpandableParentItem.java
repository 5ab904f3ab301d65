/*
 * A FlexibleAdapter expandable header row that shows a title and a count in a MoreItemView on a
 * white background, and starts collapsed and swipeable. The item creates and binds its own
 * ExpandableParentViewHolder. That holder rotates the row's right icon on expand and collapse and
 * supplies slide-in scroll animators. Equality and hash depend only on the title, so the adapter
 * treats two headers with the same title as one item whatever their counts.
 */
package com.cs.insure.adapter;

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

    /**
     * Must be non-null, because equals and hashCode dereference it.
     */
    private String title;
    private int count;

    public ExpandableParentItem(String title, int count) {
        this.count = count;
        this.title = title;
        setExpanded(false);
        setSwipeable(true);
    }

    /**
     * Compares titles only. For example, ("A", 3) equals ("A", 7), which keeps hashCode consistent
     * with equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ExpandableParentItem) {
            ExpandableParentItem item = (ExpandableParentItem) o;
            return title.equals(item.title);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return title.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_expand_parent;
    }

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List list) {
        // The cast holds because createViewHolder always builds an ExpandableParentViewHolder.
        bindParentViewHolder(adapter, (ExpandableParentViewHolder) holder, position, list);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createParentViewHolder(adapter, inflater, parent);
    }

    public ExpandableParentViewHolder createParentViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        // Inflates without attaching to the parent, so RecyclerView can attach the view itself.
        return new ExpandableParentViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindParentViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, ExpandableParentViewHolder holder, int position, List list) {
        holder.moreItem.setItemBackground(R.color.white);
        // Appending "" turns the values into strings. For example, a count of 5 is shown as "5",
        // not treated as a resource id.
        holder.moreItem.setItemRightText(count+"");
        holder.moreItem.setItemText(title + "");
    }

    static class ExpandableParentViewHolder extends eu.davidea.viewholders.ExpandableViewHolder {

        public MoreItemView moreItem;

        public ExpandableParentViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter, true);
            // The layout must contain a MoreItemView with id item; the cast is unchecked.
            moreItem = (MoreItemView) view.findViewById(R.id.item);
        }

        /**
         * The row is refreshed with payload true and the icon turns only when mAdapter.isExpanded(position) is
         * true after super.expandView. The rotation is an absolute 90 degrees, so running it twice leaves
         * the icon where it is.
         */
        @Override
        protected void expandView(int position) {
            super.expandView(position);
            if (mAdapter.isExpanded(position)) {
                mAdapter.notifyItemChanged(position, true);
                ViewCompat.animate(moreItem.getItemRightIcon()).rotation(90).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
            }
        }

        /**
         * Mirror of expandView(int): the rotation goes back to 0 degrees over the same 300 ms, and only
         * when mAdapter.isExpanded(position) is false.
         */
        @Override
        protected void collapseView(int position) {
            super.collapseView(position);

            if (!mAdapter.isExpanded(position)) {
                mAdapter.notifyItemChanged(position, true);
                ViewCompat.animate(moreItem.getItemRightIcon()).rotation(0).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
            }
        }

        @Override
        public void scrollAnimators(@NonNull List<Animator> animators, int position, boolean isForward) {
            // Scrolling forward slides the row in from the bottom, scrolling back from the top.
            if (isForward) {
                eu.davidea.flexibleadapter.helpers.AnimatorHelper.slideInFromBottomAnimator(animators, moreItem, mAdapter.getRecyclerView());
            } else {
                eu.davidea.flexibleadapter.helpers.AnimatorHelper.slideInFromTopAnimator(animators, moreItem, mAdapter.getRecyclerView());
            }
        }
    }

    @Override
    public String toString() {
        // Includes the title and the current sub-items, for logging.
        return "AnimatorExpandableItem[id=16842960, title=" + title + ", SubItems" + mSubItems + "]";
    }
}
