/*
 * Shows one Compensation as a report row in item_compensation: company, accident address,
 * insurance type, report number, report date and a status icon. bindViewHolder fills the text
 * fields through valueOrPlaceholder, so blank values show the 未填写 placeholder. It picks the icon
 * from the static statusIcons table. Two items are equal when their compensations share an id.
 */
package com.cs.insure.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.Compensation;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

public class CompensationItem extends AbstractFlexibleItem<CompensationItem.CompensationViewHolder> {

    private Compensation compensation;
    // Indexed by status - 1
    private static final int[] statusIcons = {
            R.drawable.ic_compensation_1,
            R.drawable.ic_compensation_2,
            R.drawable.ic_compensation_3,
            R.drawable.ic_compensation_4,
    };

    public CompensationItem(Compensation compensation) {
        this.compensation = compensation;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_compensation;
    }

    @Override
    public CompensationViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater,
                                    ViewGroup parent) {
        return new CompensationViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, CompensationViewHolder holder, int position, List payloads) {
        if(compensation!=null){
            Context context= holder.address.getContext();
            holder.name.setText(valueOrPlaceholder(compensation.getCompany_name()));
            holder.address.setText(valueOrPlaceholder(compensation.getAccident_address()));
            holder.product.setText(valueOrPlaceholder(compensation.getInsurance_type()));
            // The placeholder check runs on the already formatted report_number string, not on the
            // raw number.
            holder.number.setText(valueOrPlaceholder(context.getString(R.string.report_number, compensation.getCompensate_number())));
            // A report_at of 0 shows the unknown string. Any other value is multiplied by 1000
            // before formatting; for example, 1 becomes 1000 milliseconds.
            if(compensation.getReport_at() != 0){
                holder.date.setText(DateUtils.formatDate(compensation.getReport_at() * 1000));
            }else{
                holder.date.setText(context.getString(R.string.unknown));
            }
            // Status must be between 1 and 4. For example, status 3 reads index 2, which is
            // ic_compensation_3. Any other value falls outside the four-entry array and throws
            // ArrayIndexOutOfBoundsException.
            holder.status.setImageResource(statusIcons[compensation.getStatus()-1]);
        }

    }

    @Override
    public boolean equals(Object o) {

        // Matches only another CompensationItem whose compensation has the same id. The instanceof
        // check also rejects null.
        if (o != null && o instanceof CompensationItem) {
            if(compensation.getId() == ((CompensationItem) o).compensation.getId()){
                return true;
            }
        }

        return false;
    }

    static class CompensationViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        TextView name;
        TextView address;
        TextView product;
        TextView number;
        TextView date;
        ImageView status;

        public CompensationViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            address = (TextView) view.findViewById(R.id.address);
            name = (TextView) view.findViewById(R.id.name);
            product = (TextView) view.findViewById(R.id.product);
            number = (TextView) view.findViewById(R.id.number);
            date = (TextView) view.findViewById(R.id.date);
            status = (ImageView) view.findViewById(R.id.status);
        }
    }

    /**
     * Returns value when StringUtils.hasText accepts it, and the 未填写 placeholder otherwise.
     */
    private String valueOrPlaceholder(String value) {
        return StringUtils.hasText(value) ? value : "未填写";
    }
}
