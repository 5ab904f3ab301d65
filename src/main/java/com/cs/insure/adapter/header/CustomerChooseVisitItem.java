/*
 * Represents one organisation as an expandable, swipeable header in a FlexibleAdapter list, drawn
 * with the item_header_policy layout. The adapter gets the layout and a HeaderHolder from the
 * item, then calls bindViewHolder. That call fills the title and count, and hides or shows the
 * money fields according to mode. HeaderHolder turns expand and collapse into a rebind of the
 * header plus an arrow rotation, and supplies a fade animator for entries that appear while
 * scrolling. Equality goes by the organisation's grid ID.
 */
package com.cs.insure.adapter.header;

import android.animation.Animator;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.PremiumsInsureOrgan;

import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.List;

public class CustomerChooseVisitItem extends eu.davidea.flexibleadapter.items.AbstractExpandableHeaderItem {

    private PremiumsInsureOrgan organ;

    /**
     * 1 selects the count-only display, and any other value selects the order count with money. It
     * is public and read on each bind, so a change shows at the next rebind.
     */
    public int mode;

    /**
     * Items start collapsed and swipeable; mode is stored as given, without checks.
     */
    public CustomerChooseVisitItem(PremiumsInsureOrgan organ, int mode) {
        this.organ = organ;
        setExpanded(false);
        setSwipeable(true);
        this.mode = mode;
    }

    @Override
    public boolean equals(Object object) {
        // Equal only when the other object is a CustomerChooseVisitItem whose organ's grid ID
        // compares equal with ==; organ must not be null on either side.
        return object instanceof CustomerChooseVisitItem
                && organ.getGridID() == ((CustomerChooseVisitItem) object).getOrgan().getGridID();
    }

    @Override
    public int hashCode() {
        // The hash comes from the grid name, so a null name throws NullPointerException here.
        return organ.getGridName().hashCode();
    }

    public PremiumsInsureOrgan getOrgan() {
        return organ;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_header_policy;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        // Delegates to createHolder so the adapter receives a HeaderHolder, which bindViewHolder
        // below casts back to.
        return createHolder(adapter, inflater, parent);
    }

    public HeaderHolder createHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new HeaderHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast assumes the adapter passes only holders built by createViewHolder for this
        // item.
        bindViewHolder(adapter, (HeaderHolder) holder, position, payloads);
    }

    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, HeaderHolder holder, int position, List payloads) {
        // Payloads are not inspected, so the change notifications from expand and collapse rebind
        // all texts.
        setTextOrDefault(holder.titleView, organ.getGridName());
        if(mode == 1){ // mode 1 hides the money and the divider
            // Example: a paul_num of 5 shows as 5 followed by a fixed suffix; number plus suffix
            // is never empty, so the unknown fallback cannot apply to the count.
            setTextOrDefault(holder.countView, organ.getPaul_num() + "家");
            holder.moneyView.setVisibility(View.GONE);
            holder.moneyView.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.GONE);
        }else{
            setTextOrDefault(holder.countView, organ.getTotal_num() + "单");
            // The amount and its unit are formatted separately from the same total_money.
            setTextOrDefault(holder.moneyView, StringUtils.formatMoney(organ.getTotal_money()));
            setTextOrDefault(holder.unitView, StringUtils.formatMoneyUnit(organ.getTotal_money()));
            holder.unitView.setVisibility(View.VISIBLE);
            holder.moneyView.setVisibility(View.VISIBLE);
            holder.lineView.setVisibility(View.VISIBLE);
        }



    }

    /**
     * Text that StringUtils.isNotEmpty rejects is replaced by the unknown string resource.
     */
    private void setTextOrDefault(TextView textView, String text) {
        if (StringUtils.isNotEmpty(text)) {
            textView.setText(text);
        } else {
            textView.setText(R.string.unknown);
        }
    }

    /**
     * Holds the header's views, looked up once when the holder is built; mAdapter is the adapter
     * passed to super.
     */
    static class HeaderHolder extends ExpandableViewHolder {

        TextView titleView;
        TextView countView;
        TextView moneyView;
        TextView unitView;
        View lineView;
        ImageView arrowView;

        public HeaderHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            titleView = (TextView) view.findViewById(R.id.header_title);
            moneyView = (TextView) view.findViewById(R.id.header_money);
            unitView = (TextView) view.findViewById(R.id.header_unit);
            countView = (TextView) view.findViewById(R.id.header_count);
            arrowView = (ImageView) view.findViewById(R.id.header_arrow);
            lineView = view.findViewById(R.id.line);
        }

        /**
         * The check runs after super.expandView and reads the state that call leaves. Only when
         * the position is then expanded is the header rebound with payload true and the arrow
         * turned to 90 degrees over 300 ms with deceleration.
         */
        @Override
        protected void expandView(int position) {
            super.expandView(position);
            if (mAdapter.isExpanded(position)) {
                mAdapter.notifyItemChanged(position, true);
                ViewCompat.animate(arrowView).rotation(90).setDuration(300)
                        .setInterpolator(new DecelerateInterpolator()).start();
            }
        }

        @Override
        protected void collapseView(int position) {
            super.collapseView(position);
            // This mirrors expandView(int) with the test inverted. The arrow turns back to 0 degrees over
            // 300 ms.
            if (!mAdapter.isExpanded(position)) {
                mAdapter.notifyItemChanged(position, true);
                ViewCompat.animate(arrowView).rotation(0).setDuration(300)
                        .setInterpolator(new DecelerateInterpolator()).start();
            }
        }

        @Override
        public void scrollAnimators(@NonNull List<Animator> animators, int position, boolean isForward) {
            // On forward scrolling, entries fade in from fully transparent; on backward scrolling
            // the animator starts at full opacity, so no fade shows.
            if (isForward) {
                eu.davidea.flexibleadapter.helpers.AnimatorHelper.alphaAnimator(animators, itemView, 0.0F);
            } else {
                eu.davidea.flexibleadapter.helpers.AnimatorHelper.alphaAnimator(animators, itemView, 1.0F);
            }
        }
    }
}
