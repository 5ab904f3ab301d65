package com.cs.commonview.tasks.details.detailCompany;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.message.AppResources;
import com.cs.commonview.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

/**
 * Adapter row for one company that shows its name in a single text view, with an optional click
 * listener attached at bind time.
 */
public class CompanyItem extends AbstractFlexibleItem<CompanyItem.CompanyViewHolder> {
    private DetailCompany company;
    private View.OnClickListener clickListener;

    public CompanyItem(DetailCompany company) {
        this.company = company;
    }


    @Override
    public int getLayoutRes() {
        // Row layout id; createViewHolder inflates this same id.
        return R.layout.item_all_company;
    }

    @Override
    public boolean equals(Object obj) {
        // Uses identity equality, so two items wrapping the same company stay distinct and the
        // adapter never merges them.
        return this == obj;
    }

    @Override
    public CompanyViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new CompanyViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, CompanyItem.CompanyViewHolder holder, int position, List list) {
        // A null company leaves a recycled row untouched, so it keeps whatever name and listener
        // it last held.
        if (company != null) {
            // Set on every bind so a recycled holder takes this item's listener; it is null when
            // setClickListener was never called.
            holder.nameView.setOnClickListener(clickListener);
            StringUtils.setText(holder.nameView, company.getCompanyName());
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    static class CompanyViewHolder extends FlexibleViewHolder {
        TextView nameView;


        public CompanyViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // The row layout must contain a TextView with this id, or nameView is null and the
            // first bind with a company throws.
            nameView = (TextView) view.findViewById(AppResources.IdRes.name);
        }
    }
}
