/*
 * Provides a header row, drawn by a single MoreItemView, that the FlexibleAdapter can expand and
 * search. bindViewHolder puts the title in the item text and uses the count to decide how the
 * right side of the row looks. equals depends only on the count, and filter depends only on the
 * title.
 */
package com.cs.insure.adapter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cs.insure.R;
import com.cs.insure.view.customview.MoreItemView;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFilterable;

/**
 * Expandable header row with a title and an optional count. filter(String) below matches the title
 * against filter text.
 */
public class ExpandParentAccItem extends AbstractHeaderItem<ExpandParentAccItem.ExpandParentAccViewHolder> implements IFilterable{

    private String title;
    private Integer count;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof ExpandParentAccItem) {
            ExpandParentAccItem inItem = (ExpandParentAccItem) o;
            // Two distinct header items are equal only when both counts are non-null and equal. A null
            // count on either side gives false.
            return this.count==null||inItem.getCount()==null?false:this.count.equals(inItem.getCount());
        }
        return false;
    }

    public Integer getCount() {
       return this.count;
    }

    public String getTitle(){
        return this.title;
    }
    @Override
    public int getLayoutRes() {
        return R.layout.item_expand_parent_acc;
    }

    @Override
    public ExpandParentAccViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new ExpandParentAccViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ExpandParentAccViewHolder holder, int position, List payloads) {
        // A set count shows as text, so 7 shows as "7"; it also makes the right icon visible and
        // paints the background white. A null count hides the icon and clears the text, but leaves
        // the background as it was.
        if(count!=null){
            holder.item.setRightIcon_visibility(View.VISIBLE);
            holder.item.setItemRightText(count + "");
            holder.item.setItemBackground(R.color.white);
        }else{
            holder.item.setRightIcon_visibility(View.GONE);
            holder.item.setItemRightText("");
        }
        holder.item.setItemText(title);

    }

    @Override
    public boolean filter(String newText) {
        // Only the title is lowercased and trimmed, and newText is used as given. The query must
        // therefore already be lower case: the title "Accident" matches "acc" but not "Acc". A
        // null title never matches.
        if (getTitle() != null && getTitle().toLowerCase().trim().contains(newText))
            return true;
        return false;
    }

    static class ExpandParentAccViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        MoreItemView item;
        public ExpandParentAccViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            item = view.findViewById(R.id.item);
        }
    }
}
