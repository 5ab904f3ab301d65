/*
 * Renders one compensation as a row of item_compensate_not, showing the company name and a
 * days-difference line. The holder finds its two TextViews once, when it is created.
 * bindViewHolder then fills them from the Compensation passed to the constructor, which
 * getCompensation also returns.
 */
package com.cs.insure.adapter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.Compensation;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

public class CompensateNotItem extends AbstractFlexibleItem<CompensateNotItem.CompensateNotViewHolder> {

    private Compensation compensation;

    public CompensateNotItem(Compensation compensation){
        this.compensation=compensation;
    }

    public Compensation getCompensation() {
        return compensation;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_compensate_not;
    }

    @Override
    public CompensateNotViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater,
                                     ViewGroup parent) {
        return new CompensateNotViewHolder(inflater.inflate(getLayoutRes(), parent, false),
                adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, CompensateNotViewHolder holder,
                  int position, List payloads) {
        // A null compensation leaves both views untouched.
        if(compensation!=null){
            StringUtils.setText(holder.companyName, compensation.getCompany_name());
            // The days difference is made a string by concatenation. It is then passed with the
            // view and R.string.partly_text1 to the three-argument StringUtils.setText overload,
            // which takes the text first and the view second, the reverse of the two-argument form
            // on the line above.
            StringUtils.setText( compensation.getDays_difference()+"", holder.companyTime,R.string.partly_text1);
        }

    }

    @Override
    public boolean equals(Object o) {
        // Only the same instance counts as equal.
        return this == o;
    }
    static class CompensateNotViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView companyName;
        TextView companyTime;
        public CompensateNotViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            companyName = (TextView) view.findViewById(R.id.company_name);
            companyTime = (TextView) view.findViewById(R.id.company_time);
        }
    }
}
