/*
 * Shows one insured organisation record as a detailed row of a FlexibleAdapter list. The adapter
 * calls createViewHolder, which inflates layout_premiums_info2 into an EntityViewHolder whose
 * fields ButterKnife fills. It then calls bindViewHolder, which casts the holder so bindEntity can
 * write each InsureOrgan value into a labelled string resource. formatField supplies the fallback
 * for null text values, and formatTenThousand formats the limit amounts. The click listener from
 * the constructor is attached to the edit icon on each bind.
 */
package com.cs.insure.adapter.item;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cs.common.util.DateUtils;
import com.cs.insure.R;
import com.cs.insure.entity.InsureOrgan;

import eu.davidea.viewholders.ExpandableViewHolder;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.text.DecimalFormat;
import java.util.List;

public class PotentialDetaily2Item extends AbstractFlexibleItem {
    /**
     * The record shown by this row. equals compares items through it, so two items for equal
     * records count as the same row.
     */
    private InsureOrgan insureOrgan;
    private View.OnClickListener onClickListener;

    public PotentialDetaily2Item(InsureOrgan insureOrgan, View.OnClickListener onClickListener) {
        this.insureOrgan = insureOrgan;
        this.onClickListener = onClickListener;
    }

    // Library bind callback with the raw holder type, handed on to the typed binder
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast holds as long as the adapter passes only holders that this item created in
        // createViewHolder.
        bindEntity(adapter, (EntityViewHolder) holder, position, payloads);
    }

    // Library create callback, handed on to the typed factory
    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public InsureOrgan getInsureOrgan() {
        return insureOrgan;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof PotentialDetaily2Item) {
            PotentialDetaily2Item abstractItem = (PotentialDetaily2Item) o;
            // Delegates to InsureOrgan.equals. Items of other classes are never equal, even when
            // they hold the same record.
            return insureOrgan.equals(abstractItem.getInsureOrgan());
        }
        return false;
    }

    /**
     * Layout resource that createHolder inflates for this row.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.layout_premiums_info2;
    }

    public EntityViewHolder createHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because parent only supplies layout parameters and the
        // RecyclerView adds the view itself. Attaching it here as well would give the view two
        // parents.
        return new EntityViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindEntity(FlexibleAdapter adapter, EntityViewHolder holder, int position, List payloads) {
        // Any bound view would serve for the context; it resolves the string resources used by
        // formatField.
        Context ctx = holder.apply_num.getContext();
        holder.insuranceBirokers.setText(formatField(ctx, R.string.insurance_birokers, insureOrgan.getBroker_name()));
        holder.insureName.setText(formatField(ctx, R.string.insure_name, insureOrgan.getInsurance_company()));
        holder.apply_company_name.setText(formatField(ctx, R.string.apply_name, insureOrgan.getApply_company_name()));
        holder.company_name.setText(formatField(ctx, R.string.insured_name, insureOrgan.getCompany_name()));
        holder.apply_num.setText(formatField(ctx, R.string.apply_num, insureOrgan.getApply_number()));
        holder.insure_num.setText(formatField(ctx, R.string.insurance_num, insureOrgan.getInsurance_number()));
        // Concatenating with an empty string always yields a non-null String. So this line never
        // reaches formatField's fallback, and neither do the premium, limit and period lines.
        holder.insurance_population.setText(formatField(ctx, R.string.insurance_pop, insureOrgan.getInsurance_population() + ""));
        holder.insureProduct.setText(formatField(ctx, R.string.insure_product, insureOrgan.getInsurance_type()));
        // DecimalFormat "0.00" keeps exactly two decimals, so 1234.5 becomes "1234.50" before the
        // suffix is added.
        holder.premiums.setText(formatField(ctx, R.string.premiums, new DecimalFormat("0.00").format(insureOrgan.getInsure_money()) + "元"));
        // The limit is printed as stored, not divided, so a value of 50 shows as "50.00万元".
        holder.liabilityLimit.setText(formatField(ctx, R.string.liability_limit, formatTenThousand(insureOrgan.getAdd_up_liability_limit())));
        holder.onceLiabilityLimit.setText(formatField(ctx, R.string.once_liability_limit, formatTenThousand(insureOrgan.getEvery_liability_limit())));
        holder.personAvgInsurance.setText(formatField(ctx, R.string.once_person_liability_limit, formatTenThousand(insureOrgan.getPerson_avg_insurance())));
        holder.insureDate.setText(formatField(ctx, R.string.insure_date, DateUtils.formatDate(insureOrgan.getInsure_date())));
        holder.insureStartDate.setText(formatField(ctx, R.string.insure_start_date, DateUtils.formatDate(insureOrgan.getStart_date())));
        // The period runs from the start date, the same value shown on the line above, to the done
        // date, joined by a hyphen.
        holder.insureTime.setText(formatField(ctx, R.string.insure_time, DateUtils.formatDate(insureOrgan.getStart_date()) + "-" + DateUtils.formatDate(insureOrgan.getDone_at())));
        // Status 0 and any value outside 1 to 3 set no image, so the ImageView is left empty.
        holder.permiunsStatus.setImageDrawable(null);
        switch (insureOrgan.getStatus()) {
            case 0:
                break;
            case 1:
                holder.permiunsStatus.setImageResource(R.drawable.insurance_out);
                break;
            case 2:
                holder.permiunsStatus.setImageResource(R.drawable.insurance_in);
                break;
            case 3:
                holder.permiunsStatus.setImageResource(R.drawable.insurance_to);
                break;
        }
        // The edit icon is hidden on every bind, so the listener takes effect only if other code
        // makes the icon visible.
        holder.img_edit.setVisibility(View.GONE);
        holder.img_edit.setOnClickListener(onClickListener);
    }

    private String formatField(Context ctx, int resId, String field) {
        // A null value is replaced by a fixed fallback text, so the resource's format argument is
        // always filled.
        if (field != null) {
            return ctx.getString(resId, field);
        } else {
            return ctx.getString(resId, "未知");
        }
    }

    private String formatTenThousand(double tm) {
        return new DecimalFormat("0.00").format(tm) + "万元";
    }

    /**
     * The fields stay package-private because the ViewBinder assigns them directly.
     * ButterKnife.bind runs in the constructor so that they are set before bindEntity reads them.
     */
    static class EntityViewHolder extends ExpandableViewHolder {
        @Bind(R.id.insurance_birokers)
        TextView insuranceBirokers;
        @Bind(R.id.insure_name)
        TextView insureName;
        @Bind(R.id.insure_product)
        TextView insureProduct;
        @Bind(R.id.premiums)
        TextView premiums;
        @Bind(R.id.liability_limit)
        TextView liabilityLimit;
        @Bind(R.id.once_liability_limit)
        TextView onceLiabilityLimit;
        @Bind(R.id.person_avg_insurance)
        TextView personAvgInsurance;
        @Bind(R.id.insure_date)
        TextView insureDate;
        @Bind(R.id.insure_start_date)
        TextView insureStartDate;
        @Bind(R.id.insure_time)
        TextView insureTime;
        @Bind(R.id.permiuns_status)
        ImageView permiunsStatus;
        @Bind(R.id.img_edit)
        ImageView img_edit;
        @Bind(R.id.apply_company_name)
        TextView apply_company_name;
        @Bind(R.id.company_name)
        TextView company_name;
        @Bind(R.id.insure_num)
        TextView insure_num;
        @Bind(R.id.apply_num)
        TextView apply_num;
        @Bind(R.id.insurance_population)
        TextView insurance_population;

        public EntityViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
