/*
 * Shows an accident summary for one Compensation in item_compensation2: the paid amount, the
 * accident date, the accident type and whether people were involved. Each line is built by filling
 * a string resource with a single value, and the resources are resolved through the context of the
 * holder's money view. Two items are equal when their compensations have the same id.
 */
package com.cs.insure.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.Compensation;

import java.text.DecimalFormat;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

public class CompensationAccidentItem extends AbstractFlexibleItem<CompensationAccidentItem.CompensationAccidentViewHolder> {

    private Compensation compensation;

    public CompensationAccidentItem(Compensation compensation) {
        this.compensation = compensation;
    }
    @Override
    public int getLayoutRes() {
        return R.layout.item_compensation2;
    }

    @Override
    public CompensationAccidentViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater,
                                            ViewGroup parent) {
        return new CompensationAccidentViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, CompensationAccidentViewHolder holder, int position, List payloads) {

        // The bound view's context supplies every string resource that is filled in below.
        Context context= holder.accidentMoney.getContext();
        // The pattern gives two fixed decimals, so 1234.5 formats as "1234.50". The 元 sign is
        // appended before the result fills accident_pay_money.
        DecimalFormat decFormat=new  DecimalFormat("0.00");
        if(compensation!=null){
            holder.accidentMoney.setText(context.getString(R.string.accident_pay_money,valueOrEmpty(decFormat.format(compensation.getComp_money())+"元")));
            // accident_at is multiplied by 1000 before it reaches the date helper, turning seconds
            // into milliseconds as the other items do; for example, 1 becomes 1000.
            holder.accidentDate.setText(context.getString(R.string.accident_date,DateUtils.formatDate(compensation.getAccident_at()*1000)));
            holder.accidentType.setText(context.getString(R.string.accident_type,valueOrEmpty(compensation.getAccident_type_name())));
            // An is_involve_people value of 1 fills the resource with 是 (yes), 2 fills it with 否
            // (no), and any other value fills it with an empty string.
            if(compensation.getIs_involve_people()==1){
                holder.accidentIsPersonHurt.setText(context.getString(R.string.accident_is_person_hurt,"是"));
            }else if(compensation.getIs_involve_people()==2){
                holder.accidentIsPersonHurt.setText(context.getString(R.string.accident_is_person_hurt,"否"));
            }else{
                holder.accidentIsPersonHurt.setText(context.getString(R.string.accident_is_person_hurt,""));
            }

        }

    }

    @Override
    public boolean equals(Object o) {

        // Matches only another CompensationAccidentItem whose compensation has the same id. The
        // instanceof check also rejects null.
        if (o != null && o instanceof CompensationAccidentItem) {
            if(compensation.getId() == ((CompensationAccidentItem) o).compensation.getId()){
                return true;
            }
        }

        return false;
    }


    static class CompensationAccidentViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {


        TextView accidentMoney;
        TextView accidentDate;
        TextView accidentType;
        TextView accidentIsPersonHurt;

        public CompensationAccidentViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            accidentMoney = view.findViewById(R.id.accident_money);
            accidentDate = view.findViewById(R.id.accident_date);
            accidentType = view.findViewById(R.id.accident_type);
            accidentIsPersonHurt = view.findViewById(R.id.accident_is_person_hurt);

        }
    }

    /**
     * Returns value when StringUtils.hasText accepts it, and an empty string otherwise.
     */
    private String valueOrEmpty(String value) {
        return StringUtils.hasText(value) ? value : "";
    }
}
