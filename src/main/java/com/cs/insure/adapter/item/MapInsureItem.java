/*
 * Shows one MapInsure.InsureCount as a FlexibleAdapter list row: the insurance type as the
 * MoreItemView's text, with a status icon at its right end. Each bind picks the icon from the
 * status and then sets the text. The holder's single view is bound by ButterKnife in its
 * constructor.
 */
package com.cs.insure.adapter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cs.insure.R;
import com.cs.insure.entity.MapInsure;
import com.cs.insure.view.customview.MoreItemView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public class MapInsureItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem<MapInsureItem.EntityViewHolder> {

    private MapInsure.InsureCount insureCount;

    public MapInsureItem(MapInsure.InsureCount insureCount) {
        this.insureCount = insureCount;
    }

    @Override
    public boolean equals(Object o) {
        // Identity equality: two items over the same InsureCount are still different rows to the
        // adapter.
        return this == o;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_map_insure;
    }

    @Override
    public EntityViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new EntityViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, EntityViewHolder holder, int position, List payloads) {
        TextView rightTv = holder.insureItem.getItemText();
        // Status 2 selects one drawable and every other status selects the other. The zeros leave
        // the left, top and bottom drawable slots empty.
        if (insureCount.getStatus() == 2) {
            rightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ic_map_insure_ing, 0);
        } else {
            rightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ic_map_insure_end, 0);
        }
        holder.insureItem.setItemText(insureCount.getInsurance_type());
    }

    /**
     * The holder keeps one MoreItemView, filled by ButterKnife from the insure_item id.
     */
    static class EntityViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        @Bind(R.id.insure_item)
        MoreItemView insureItem;

        public EntityViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
