package com.cs.commonview.tasks.details.detailCompany;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.commonview.AppResources;

import eu.davidea.flexibleadapter.a_2;
import eu.davidea.flexibleadapter.b.c;

import java.util.List;

/**
 * One company-name row.
 */
public class CompanyItem extends c<CompanyItem.CompanyViewHolder> {
    private DetailCompany company;
    private View.OnClickListener clickListener;

    public CompanyItem(DetailCompany company) {
        this.company = company;
    }


    @Override
    public int a() {
        // Row layout id; b inflates this same id.
        return AppResources.LayoutIds.item_all_company;
    }

    @Override
    public boolean equals(Object obj) {
        return false;
    }

    @Override
    public CompanyViewHolder b(a_2 adapter, LayoutInflater inflater, ViewGroup parent) {
        // Not attached here; the parent RecyclerView attaches the row itself.
        return new CompanyViewHolder(inflater.inflate(a(), parent, false), adapter);
    }

    @Override
    public void a(a_2 adapter, CompanyItem.CompanyViewHolder holder, int position, List list) {
        // A null company leaves the row unbound.
        if (company != null) {
            holder.nameView.setOnClickListener(clickListener);
            StringUtils.setText(holder.nameView, company.getCompanyName());
        }
    }

    /**
     * Takes effect at the next bind, so set it before the item is shown.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    static class CompanyViewHolder extends eu.davidea.a.c {
        TextView nameView;


        public CompanyViewHolder(View view, a_2 adapter) {
            super(view, adapter);
            nameView = (TextView) view.findViewById(AppResources.ViewIds.name);
        }
    }
}
