/*
 * Generic row for an expandable list. It shows a title on the left and, on the right, one of three
 * things: a highlighted count of places from a DomainFromGrid payload, a plain number, or nothing.
 * Items are not draggable or swipeable, and they are grouped under an ExpandParentItem2 header
 * through the section accessors. filter matches on the title, and equality uses only num. The
 * adapter's untyped bindViewHolder casts the holder and forwards to the typed binding, which
 * writes into the holder's MoreItemView.
 */
package com.cs.insure.adapter.item;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.DomainFromGrid;
import com.cs.insure.view.customview.MoreItemView;

import java.io.Serializable;
import java.util.List;

public class StaticksInfoItem<T> extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem
        implements eu.davidea.flexibleadapter.items.IFilterable, eu.davidea.flexibleadapter.items.ISectionable, Serializable {


    String title;
    /**
     * Nullable count. null selects the empty right-hand text in bindViewHolder, unless the payload
     * is a DomainFromGrid.
     */
    Integer num;

    private T data;

    @Override
    public boolean filter(String query) {
        // The title is lower-cased and trimmed, but the query is used as passed, so callers must
        // lower-case it themselves. For example, title " Alpha " matches "alp" but not "Alp". A
        // null title never matches.
        return title != null && title.toLowerCase().trim().contains(query);
    }

    ExpandParentItem2 headerItem;


    public StaticksInfoItem(T data, String title, Integer num) {
        this.title = title;
        this.num = num;
        this.data = data;
        setDraggable(false);
        setSwipeable(false);
    }

    public T getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public ExpandParentItem2 getHeaderItem() {
        return headerItem;
    }

    public void setHeaderItem(ExpandParentItem2 headerItem) {
        this.headerItem = headerItem;
    }

    // Section header accessors required by the adapter
    @Override
    public eu.davidea.flexibleadapter.items.IHeader getHeader() {
        return getHeaderItem();
    }

    @Override
    public void setHeader(eu.davidea.flexibleadapter.items.IHeader header) {
        setHeaderItem((ExpandParentItem2) header);
    }

    /**
     * Equality compares only num, so items with the same count are equal whatever their title or
     * data. Two null counts are equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof StaticksInfoItem) {
            StaticksInfoItem inst = (StaticksInfoItem) o;
            result = this.num == null ? inst.num == null : this.num.equals(inst.num);
        }
        return result;
    }

    public int getNum() {
        // Auto-unboxing throws NullPointerException when num is null, so call this only on items
        // built with a count.
        return num;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_expand_parent;
    }

    public StaticksInfoViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new StaticksInfoViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, StaticksInfoViewHolder holder, int position, List payloads) {
        String centent;
        // A DomainFromGrid payload takes precedence over num, and its total is shown as "N 家". The
        // spans cover 0 to length-1, so they style the number and the space but not the unit. For
        // example, a total of 7 gives "7 家" with spans on "7 ".
        if(data instanceof DomainFromGrid) {
            DomainFromGrid garea = (DomainFromGrid) data;
            holder.itemView.setRightIcon_visibility(View.VISIBLE);
            centent = garea.getTotal() + " 家";

            SpannableString spannableString = StringUtils.getColorSpannable(holder.itemView.getContext(), centent, R.color.primary_default, 0, centent.length() - 1);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, centent.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, centent.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            holder.itemView.setItemRightText(spannableString);
        } else if(num!=null) {
            holder.itemView.setRightIcon_visibility(View.VISIBLE);
            holder.itemView.setItemRightText(num+"");
            holder.itemView.setItemBackground(R.color.white);
        } else {
            // With neither a DomainFromGrid payload nor num, the right icon is hidden and the
            // right text is cleared.
            holder.itemView.setRightIcon_visibility(View.GONE);
            holder.itemView.setItemRightText("");
        }
        holder.itemView.setItemText(title);
    }

    // Adapter callback, delegates to the typed binding
    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (StaticksInfoViewHolder) holder, position, payloads);
    }




    static class StaticksInfoViewHolder extends eu.davidea.viewholders.ExpandableViewHolder {

        /**
         * This field shadows ViewHolder's public itemView, so holder.itemView in the typed bind
         * means this MoreItemView.
         */
        MoreItemView itemView;

        public StaticksInfoViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            // item_expand_parent must contain a MoreItemView with id item.
            itemView = (MoreItemView) view.findViewById(R.id.item);
        }
    }
}
