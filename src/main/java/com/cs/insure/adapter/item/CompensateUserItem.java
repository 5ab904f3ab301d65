/*
 * Shows one user's compensation summary as a row. It reuses the item_compensate_group layout and
 * the same four view ids as the group row. bindViewHolder copies the user name, the rate and the
 * two counts from the CompensateUserList given at construction into the views that the holder
 * found when it was created.
 */
package com.cs.insure.adapter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.CompensateUserList;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

public class CompensateUserItem extends AbstractFlexibleItem<CompensateUserItem.CompensateUserViewHolder> {
    private CompensateUserList compensateUser;
    public CompensateUserItem(CompensateUserList compensateUser) {
        this.compensateUser = compensateUser;
    }

    @Override
    public int getLayoutRes() {
        // This layout is shared with the group row, so a change to it or to its ids affects both
        // items.
        return R.layout.item_compensate_group;
    }

    @Override
    public CompensateUserViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater,
                                      ViewGroup parent) {
        return new CompensateUserViewHolder(inflater.inflate(getLayoutRes(), parent, false),
                adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, CompensateUserViewHolder holder,
                  int position, List payloads) {
        if(compensateUser!=null){
            // The user name goes into the view whose id is group_name, because this item uses the
            // group layout.
            StringUtils.setText(holder.groupName, compensateUser.getUser_name());

            StringUtils.setText(holder.alreadyRate, compensateUser.getAlready_rate());
            // Counts become text by concatenation; for example, a not count of 0 shows as "0".
            StringUtils.setText(holder.alreadyNum, "" + compensateUser.getAlready_num());
            StringUtils.setText(holder.notNum, ""+compensateUser.getNot_num());
        }

    }

    @Override
    public boolean equals(Object o) {
        // Only the same instance counts as equal.
        return this == o;
    }

    static class CompensateUserViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView groupName;
        TextView alreadyRate;
        TextView notNum;
        TextView alreadyNum;

        public CompensateUserViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            groupName = view.findViewById(R.id.group_name);
            alreadyRate = view.findViewById(R.id.already_rate);
            notNum = view.findViewById(R.id.not_num);
            alreadyNum = view.findViewById(R.id.already_num);
        }
    }

}
