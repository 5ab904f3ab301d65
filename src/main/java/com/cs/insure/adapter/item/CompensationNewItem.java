/*
 * Shows one Compensation as a card in item_compensation_new. The card is built from a
 * DetailTitleView and three DetailLineView rows, plus a close text and a status icon.
 * bindViewHolder sets the company, the number, the user name and the report time. It then uses the
 * status to choose between the closed icon and the open days text. getCompensation exposes the
 * wrapped entity, and equals compares the ids of the two items' compensations.
 */
package com.cs.insure.adapter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.insure.R;
import com.cs.insure.entity.Compensation;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

public class CompensationNewItem extends AbstractFlexibleItem<CompensationNewItem.CompensationNewViewHolder> {
    private Compensation compensation;

    public CompensationNewItem(Compensation compensation) {
        this.compensation = compensation;
    }

    public Compensation getCompensation() {
        return compensation;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_compensation_new;
    }

    @Override
    public CompensationNewViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater,
                                       ViewGroup parent) {
        return new CompensationNewViewHolder(inflater.inflate(getLayoutRes(), parent, false),
                adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, CompensationNewViewHolder holder,
                  int position, List payloads) {
        if (compensation != null) {
            // The title and line views take their content through setValue, not setText.
            holder.companyTitle.setValue(compensation.getCompany_name());
            holder.companyNumber.setValue(compensation.getCompensate_number());
            holder.companyName.setValue(compensation.getUser_name());
            // The time line is set only when report_at is positive. Otherwise companyTime is
            // cleared. The factor of 1000 turns seconds into milliseconds.
            if (compensation.getReport_at() > 0) {
                holder.companyTime.setValue(DateUtils.formatDate(compensation.getReport_at() * 1000));
            } else {
                holder.companyTime.setValue("");
            }

            // Status 3 hides the text and shows icon_close. Status 1 or 2 shows the days
            // difference through not_close_text and clears the icon with resource 0. Any other
            // status changes neither view, so both keep what the holder's previous binding left.
            if (compensation.getStatus() == 3) {
                holder.closeText.setVisibility(View.GONE);
                holder.statusIcon.setImageResource(R.drawable.icon_close);
            } else if (compensation.getStatus() == 1 || compensation.getStatus() == 2) {
                holder.closeText.setVisibility(View.VISIBLE);
                StringUtils.setText(compensation.getDays_difference() + "", holder.closeText, R.string.not_close_text);
                holder.statusIcon.setImageResource(0);
            }
        }

    }

    @Override
    public boolean equals(Object o) {

        if (o != null && o instanceof CompensationNewItem) {
            // Reads the other item's compensation through its getter. It matches only a
            // CompensationNewItem whose compensation has the same id.
            if (this.compensation.getId() == ((CompensationNewItem) o).getCompensation().getId()) {
                return true;
            }
        }

        return false;
    }

    static class CompensationNewViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        DetailTitleView companyTitle;
        DetailLineView companyNumber;
        DetailLineView companyName;
        DetailLineView companyTime;

        TextView closeText;
        ImageView statusIcon;

        public CompensationNewViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            companyTitle = view.findViewById(R.id.com_title);
            companyNumber = (DetailLineView) view.findViewById(R.id.com_num);
            companyName = (DetailLineView) view.findViewById(R.id.com_name);
            companyTime = (DetailLineView) view.findViewById(R.id.com_time);
            closeText = view.findViewById(R.id.text_close);
            statusIcon = view.findViewById(R.id.com_status);
        }
    }
}
