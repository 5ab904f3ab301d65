/*
 * A list row for one Organ, shown in the shared item_near_company1 layout with only the organ's
 * name. The adapter calls createViewHolder, which inflates the layout into an InsureViewHolder
 * that finds its views by id. bindViewHolder then casts the holder and fills it from data. equals
 * lets the adapter match a row against another item or against a raw Organ, both by organ ID.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.insure.R;
import com.cs.insure.entity.Organ;

import java.io.Serializable;
import java.util.List;

public class ChooseInsureItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem implements Serializable {

    /**
     * The organ shown by this row. It may be null, in which case binding leaves the holder
     * untouched.
     */
    private Organ data;

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast assumes the holder came from this item's createViewHolder.
        bindViewHolder(adapter, (InsureViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public ChooseInsureItem(Organ data) {
        this.data = data;
    }

    public Organ getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        // An Organ or another ChooseInsureItem matches, compared by organ ID. data
        // must be non-null here, unlike in bindViewHolder.
        if (o instanceof ChooseInsureItem) {
            Organ other = ((ChooseInsureItem) o).getData();
            // Example: two items whose organs both have ID 7 are equal even if their other fields
            // differ. An item whose organ is null never equals this one.
            return other != null && data.getOrganID() == other.getOrganID();
        }
        // Any other type, including null, gives false.
        return o != null && o instanceof Organ && data.getOrganID() == ((Organ) o).getOrganID();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_near_company1;
    }

    public InsureViewHolder createHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter,
                                             LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new InsureViewHolder(
                inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter,
                               InsureViewHolder holder, int position, List payloads) {
        // With data null nothing is set, and the holder keeps whatever it last displayed.
        if (data != null) {
            holder.title.setValue(data.getOrganName());
            // The layout's address and range views are hidden, so the name is the only value this
            // row shows.
            holder.address.setVisibility(View.GONE);
            holder.range.setVisibility(View.GONE);
        }
    }


    /**
     * Holds the three views, found once per inflated row so that binding does not repeat
     * findViewById.
     */
    static class InsureViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        DetailTitleView title;
        TextView range;
        DetailLineView address;


        public InsureViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            title = (DetailTitleView) view.findViewById(R.id.title);
            range = (TextView) view.findViewById(R.id.range);
            address = (DetailLineView) view.findViewById(R.id.address);
        }
    }


}
