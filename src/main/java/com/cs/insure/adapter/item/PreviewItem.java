/*
 * Shows one FormItems entry in a preview list, with its question as the title and its
 * classification as the type label. createViewHolder inflates item_preview_items into
 * PreviewViewHolder, and bindViewHolder hands it to fillViewHolder. equals matches items by the
 * form item's id.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.insure.R;
import com.cs.insure.entity.FormItems;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * 预览表单
 */
public class PreviewItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem{
    /**
     * When this is null, fillViewHolder returns early and leaves the holder's views as they were.
     */
    private FormItems formItem;

    public PreviewItem(FormItems formItem) {
        this.formItem = formItem;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        fillViewHolder(adapter, (PreviewViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return newViewHolder(adapter, inflater, parent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_preview_items;
    }

    public PreviewViewHolder newViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new PreviewViewHolder(inflater.inflate(getLayoutRes(),parent,false),adapter);
    }

    public void fillViewHolder(FlexibleAdapter adapter, PreviewViewHolder holder, int position, List payloads) {
        if(formItem == null){
            return;
        }
        // Question and classification go straight to setText with no fallback for empty values.
        holder.titleView.setText(formItem.getQuestion());
        holder.typeView.setText(formItem.getClassify());
    }

    @Override
    public boolean equals(Object o) {
        // Two preview items are equal when their form items share an item id. Null and other types
        // are not equal.
        return o != null && o instanceof PreviewItem && formItem.getItemID() == ((PreviewItem) o).formItem.getItemID();
    }

    /**
     * Caches the type and title views, found once at inflation.
     */
    static class PreviewViewHolder extends eu.davidea.viewholders.FlexibleViewHolder{

        TextView typeView;
        TextView titleView;

        public PreviewViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            typeView = (TextView) view.findViewById(R.id.type_pre);
            titleView = (TextView) view.findViewById(R.id.title_pre);
        }
    }
}
