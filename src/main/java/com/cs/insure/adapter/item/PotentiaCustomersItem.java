/*
 * Represents one Organ as a draggable, non-swipeable row under an ExpandParentItem2 section
 * header, inflating the item_insure_organ layout. The constructor stores the header, and the
 * adapter's setHeader and getHeader pass through setHeaderItem and getHeaderItem on the same
 * field. createViewHolder builds an OrganViewHolder that looks up its text views with
 * findViewById. bindViewHolder shows the organ name as the title and the addon address in the date
 * view, with the unit view hidden. Equality follows the wrapped Organ's equals.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.insure.R;
import com.cs.insure.entity.Organ;

import java.io.Serializable;
import java.util.List;

/**
 * 潜在客户
 */
public class PotentiaCustomersItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem implements eu.davidea.flexibleadapter.items.IFilterable,
        eu.davidea.flexibleadapter.items.ISectionable, Serializable {
    private Organ data;
    /**
     * setHeader casts to ExpandParentItem2, so a header of another type throws a
     * ClassCastException there.
     */
    ExpandParentItem2 headerItem;

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (OrganViewHolder) holder, position, payloads);
    }

    @Override
    public void setHeader(eu.davidea.flexibleadapter.items.IHeader header) {
        setHeaderItem((ExpandParentItem2) header);
    }

    @Override
    public eu.davidea.flexibleadapter.items.IHeader getHeader() {
        return getHeaderItem();
    }

    /**
     * item becomes the header returned by getHeader() and can be replaced later through setHeader(header).
     */
    public PotentiaCustomersItem(Organ data, ExpandParentItem2 item) {
        this.data = data;
        headerItem = item;
        this.setDraggable(true);
        this.setSwipeable(false);
    }

    public Organ getData() {
        return data;
    }

    @Override
    public boolean filter(String newText) {
        // Reports no match for any query text.
        return false;
    }

    public ExpandParentItem2 getHeaderItem() {
        return headerItem;
    }

    public void setHeaderItem(ExpandParentItem2 headerItem) {
        this.headerItem = headerItem;
    }

    @Override
    public boolean equals(Object inObj) {
        if (inObj instanceof PotentiaCustomersItem) {
            PotentiaCustomersItem inItem = (PotentiaCustomersItem) inObj;
            // Delegates to Organ.equals, so data must be non-null.
            return data.equals(inItem.getData());
        } else {
            return false;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_insure_organ;
    }

    public OrganViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new OrganViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter ad, OrganViewHolder baseViewHolder, int position, List payloads) {
        // orEmpty maps a null name to an empty string, so setText always gets a non-null value.
        baseViewHolder.title.setText(orEmpty(data.getOrganName()));
        // The address is written only when an addon exists; without one the address shows as blank.
        if (data.getAddon() != null) {
            baseViewHolder.date.setText(orEmpty(data.getAddon().getAddress()));
        } else {
            baseViewHolder.date.setText("");
        }
        // The date view holds the address, so a location drawable goes on its left. The top, right
        // and bottom drawables are cleared, since 0 means none.
        baseViewHolder.date.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location_on_deep_yellow_18dp,0,0,0);
        // Hidden on every bind, so a recycled row never shows a unit.
        baseViewHolder.unit.setVisibility(View.GONE);
    }

    private String orEmpty(String cs) {
        return cs == null ? "" : cs;
    }

    /**
     * Holds all five views found in the row, of which bindViewHolder writes only title, date and
     * unit.
     */
    static class OrganViewHolder extends eu.davidea.viewholders.ExpandableViewHolder {
        private TextView title;
        private TextView product;
        private TextView date;
        private TextView insure;
        private TextView unit;

        public OrganViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            title = (TextView) view.findViewById(R.id.title);
            product = (TextView) view.findViewById(R.id.product);
            date = (TextView) view.findViewById(R.id.date);
            insure = (TextView) view.findViewById(R.id.insure);
            unit = (TextView) view.findViewById(R.id.unit);
        }
    }
}
