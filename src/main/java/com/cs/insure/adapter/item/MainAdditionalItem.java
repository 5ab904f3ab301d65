/*
 * Shows one MainAdditionalProducts entry as a FlexibleAdapter row of liability limits, per-person
 * insured amounts, deductibles and a premium. The constructor takes the product, a display mode
 * and the premium. bindViewHolder uses the mode to hide one line (mode 1) or retitle another (mode
 * 2), and it formats each number to two decimals. The holder's views come from @Bind fields that
 * ButterKnife fills in the holder's constructor.
 */
package com.cs.insure.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.insure.R;
import com.cs.insure.entity.MainAdditionalProducts;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class MainAdditionalItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem<MainAdditionalItem.EntityViewHolder> {


    private MainAdditionalProducts products;
    private Float premium;
    /**
     * Only 1 and 2 change the output: 1 hides the third-person line and 2 retitles the premium
     * line. Other values show the default layout.
     */
    private int displayMode; //显示模式

    public MainAdditionalItem(MainAdditionalProducts products, int displayMode, Float premium) {
        this.products = products;
        this.displayMode = displayMode;
        this.premium = premium;
    }


    public MainAdditionalProducts getProducts() {
        return products;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MainAdditionalItem) {
            MainAdditionalItem mainAdditionalItem = (MainAdditionalItem) o;
            // Equality follows the wrapped product, so products must be non-null when another
            // MainAdditionalItem is passed in.
            return this.products.equals(mainAdditionalItem.getProducts());
        }
        return false;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.layout_main_additional;
    }

    @Override
    public MainAdditionalItem.EntityViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new MainAdditionalItem.EntityViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, MainAdditionalItem.EntityViewHolder holder, int position, List payloads) {
        // Visibility is set both ways, so a recycled holder does not keep another mode's state.
        if (displayMode == 1) {
            holder.thirdPersonAvgInsurance.setVisibility(View.GONE);
        } else {
            holder.thirdPersonAvgInsurance.setVisibility(View.VISIBLE);
        }
        Context context = holder.liabilityLimit.getContext();
        holder.title.setValue(products.getName());
        // Mode 2 replaces the premium line's title with a fixed label.
        if (displayMode == 2) holder.liabilityMain.setTitle("附加险保费（元）");
        // The "0.00" pattern always prints two decimals with no grouping, e.g. 1234.5 becomes
        // "1234.50". premium must be non-null, because DecimalFormat rejects a null argument with
        // IllegalArgumentException.
        holder.liabilityMain.setValue(new DecimalFormat("0.00").format(premium) + "");
        holder.liabilityLimit.setValue(new DecimalFormat("0.00").format(products.getAdd_up_liability_limit()) + "");
        holder.onceLiabilityLimit.setValue(new DecimalFormat("0.00").format(products.getEvery_liability_limit()) + "");
        holder.personAvgInsurance.setValue(new DecimalFormat("0.00").format(products.getEmployee_person_avg_insurance()) + "");
        holder.thirdPersonAvgInsurance.setValue(new DecimalFormat("0.00").format(products.getThird_person_avg_insurance()) + "");
        // Deductibles are shown as returned, without number formatting.
        holder.deductibleExcess.setValue(products.getDeductibles());
    }

    static class EntityViewHolder extends eu.davidea.viewholders.ExpandableViewHolder {

        @Bind(R.id.title)
        DetailTitleView title;
        @Bind(R.id.liability_main)
        DetailLineView liabilityMain;
        @Bind(R.id.liability_limit)
        DetailLineView liabilityLimit;
        @Bind(R.id.once_liability_limit)
        DetailLineView onceLiabilityLimit;
        @Bind(R.id.person_avg_insurance)
        DetailLineView personAvgInsurance;
        @Bind(R.id.third_person_avg_insurance)
        DetailLineView thirdPersonAvgInsurance;
        @Bind(R.id.deductible_excess)
        DetailLineView deductibleExcess;

        public EntityViewHolder(View view, FlexibleAdapter adapter)
        {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
