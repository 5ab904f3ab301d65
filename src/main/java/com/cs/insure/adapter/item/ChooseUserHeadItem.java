/*
 * Builds a disabled header row that shows a name, with an optional right-hand text and icon,
 * inside a MoreItemView, and lets the row be filtered by name. FlexibleAdapter calls
 * createViewHolder, which inflates item_chooseuser_head and finds the MoreItemView. It then calls
 * the generic bindViewHolder, which casts the holder and forwards to the typed overload that fills
 * the view.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cs.insure.R;
import com.cs.insure.view.customview.MoreItemView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * 选择人员界面组织架构Header
 */
public class ChooseUserHeadItem extends eu.davidea.flexibleadapter.items.AbstractHeaderItem implements eu.davidea.flexibleadapter.items.IFilterable {

    private String name;
    private String rightText;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (ChooseUserHeadViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public ChooseUserHeadItem(String name, String rightText) {
        this.name = name;
        this.rightText = rightText;

        // Created disabled, so FlexibleAdapter's enabled checks treat this header as not enabled
        // from the start.
        setEnabled(false);
    }

    /**
     * Equality rests only on rightText and ignores name. If either side's rightText is null, the
     * result is false, even when o is this same item.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof ChooseUserHeadItem) {
            ChooseUserHeadItem inItem = (ChooseUserHeadItem) o;
            if (rightText != null && inItem.getRightText() != null)
                result = this.rightText.equals(inItem.getRightText());
        }
        return result;
    }

    public String getRightText() {
        return rightText;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_chooseuser_head;
    }

    public ChooseUserHeadViewHolder createHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new ChooseUserHeadViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(FlexibleAdapter adapter, ChooseUserHeadViewHolder holder, int position, List payloads) {
        // A non-null rightText shows the right icon, the text and a white background. A null
        // rightText hides the icon and blanks the text, and the background is left as it was.
        if (rightText != null) {
            holder.itemView.setRightIcon_visibility(View.VISIBLE);
            holder.itemView.setItemRightText("" + rightText);
            holder.itemView.setItemBackground(R.color.white);
        } else {
            holder.itemView.setRightIcon_visibility(View.GONE);
            holder.itemView.setItemRightText("");
        }
        // The substitution is written back into the field, so a null or empty name becomes "未知"
        // for good. Later getName and filter calls then match against that word.
        name = name == null || "".equals(name) ? "未知" : name;
        holder.itemView.setItemText(name);
    }

    @Override
    public boolean filter(String s) {
        // Only the name is lowercased and trimmed, and s is used as passed. A name "Sales "
        // therefore matches "sal" but not "Sal", and a null name never matches.
        return getName() != null && getName().toLowerCase().trim().contains(s);
    }

    static class ChooseUserHeadViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        MoreItemView itemView;

        public ChooseUserHeadViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            itemView = (MoreItemView) view.findViewById(R.id.item);
        }
    }
}
