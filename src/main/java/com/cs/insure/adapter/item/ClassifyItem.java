/*
 * Builds a list row for one Classify. createViewHolder inflates item_classify into a holder that
 * keeps the MoreItemView. The generic bindViewHolder casts the holder and forwards to the typed
 * overload, which sets the classify name as the row text.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cs.insure.R;
import com.cs.insure.entity.Classify;
import com.cs.insure.view.customview.MoreItemView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * 隐患分类Item
 */
public class ClassifyItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private Classify classify;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast assumes the holder came from createHolder below; a holder of any other type
        // throws ClassCastException.
        bindViewHolder(adapter, (ClassifyViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public ClassifyItem(Classify classify) {
        this.classify = classify;
    }

    /**
     * Equality is by classify ID alone, so two items wrapping different Classify objects with the
     * same ID are equal. A null classify on either side throws NullPointerException instead of
     * giving false.
     */
    @Override
    public boolean equals(Object o) {
        return o != null
                && o instanceof ClassifyItem
                && classify.getClassifyID() == ((ClassifyItem) o).getClassify().getClassifyID();
    }

    public Classify getClassify() {
        return classify;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_classify;
    }

    public ClassifyViewHolder createHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new ClassifyViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(FlexibleAdapter adapter, ClassifyViewHolder holder, int position, List payloads) {
        // Only the text is bound; the other parts of the MoreItemView keep whatever the layout or
        // an earlier binding set.
        holder.itemView.setItemText(classify.getClassifyName());
    }

    static class ClassifyViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        MoreItemView itemView;

        public ClassifyViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            itemView = (MoreItemView) view.findViewById(R.id.item);
        }
    }

}
