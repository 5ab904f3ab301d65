/*
 * Shows one group's compensation summary as a FlexibleAdapter row. The adapter first calls
 * createViewHolder, which inflates item_compensate_group and lets the holder look up its four
 * TextViews once. bindViewHolder then copies the group name, the rate and the two counts from the
 * wrapped CompensateGroupList into those views. The entity is the only state: it is fixed at
 * construction and read back through getCompensateGroup.
 */
package com.cs.insure.adapter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.CompensateGroupList;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

public class CompensateGroupItem extends AbstractFlexibleItem<CompensateGroupItem.CompensateGroupViewHolder> {
    private CompensateGroupList compensateGroup;

    public CompensateGroupItem(CompensateGroupList compensateGroup) {
        this.compensateGroup = compensateGroup;
    }

    public CompensateGroupList getCompensateGroup() {
        return compensateGroup;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_compensate_group;
    }

    @Override
    public CompensateGroupViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater,
                                       ViewGroup parent) {
        return new CompensateGroupViewHolder(inflater.inflate(getLayoutRes(), parent, false),
                adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, CompensateGroupViewHolder holder,
                  int position, List payloads) {
        // With a null entity nothing is set, so the holder keeps whatever text it already had.
        if(compensateGroup!=null){
            StringUtils.setText(holder.groupName, compensateGroup.getGroup_name());
            StringUtils.setText(holder.alreadyRate, compensateGroup.getAlready_rate());
            // Each count becomes text by concatenation with an empty string; for example, an
            // already count of 5 shows as "5".
            StringUtils.setText(holder.alreadyNum, "" + compensateGroup.getAlready_num());
            StringUtils.setText(holder.notNum, ""+compensateGroup.getNot_num());

        }

    }

    @Override
    public boolean equals(Object o) {
        // Equality is identity, so two items wrapping the same group are still different items,
        // and only the same instance matches.
        return this == o;
    }

    static class CompensateGroupViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView groupName;
        TextView alreadyRate;
        TextView notNum;
        TextView alreadyNum;

        public CompensateGroupViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            groupName = view.findViewById(R.id.group_name);
            alreadyRate = view.findViewById(R.id.already_rate);
            notNum = view.findViewById(R.id.not_num);
            alreadyNum = view.findViewById(R.id.already_num);
        }
    }

}
