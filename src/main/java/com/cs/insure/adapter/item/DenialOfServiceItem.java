/*
 * Wraps one DenialListOrgan record as a FlexibleAdapter list row that shows the company name, a
 * formatted creation time, the contact person, the phone and a status icon. The adapter calls
 * createViewHolder to inflate the row layout and look up its views once, then calls bindViewHolder
 * to copy the record's fields into those views on every bind. The item can sit under a HeaderItem
 * section, which the adapter reads and writes through getHeader and setHeader. Equality follows
 * the wrapped record, so the adapter can match items that hold equal records.
 */
package com.cs.insure.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cs.common.util.DateUtils;
import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.insure.R;
import com.cs.insure.entity.DenialListOrgan;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.io.Serializable;
import java.util.List;

public class DenialOfServiceItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem<DenialOfServiceItem.DenialViewHolder>
        implements eu.davidea.flexibleadapter.items.IFilterable, eu.davidea.flexibleadapter.items.ISectionable<DenialOfServiceItem.DenialViewHolder, eu.davidea.flexibleadapter.items.IHeader>, Serializable {


    /**
     * Section header for this row. The constructor sets only the record, so this starts null until
     * setHeader or setHeaderItem fills it.
     */
    HeaderItem headerItem;
    private DenialListOrgan organ;

    public DenialOfServiceItem(DenialListOrgan organ) {
        this.organ = organ;
    }

    public DenialListOrgan getOrgan() {
        return organ;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_deial_enterprise;
    }

    @Override
    public DenialViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new DenialViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, DenialViewHolder holder, int position, List payloads) {
        // With a null record, no view is written.
        if (organ != null){
            Context context = holder.titleView.getContext();
            holder.titleView.setValue(organ.getCompany_name());
            // The timestamp is multiplied by 1000 to go from seconds to milliseconds, e.g.
            // 1500000000 becomes 1500000000000. The long literal keeps the product in long
            // arithmetic.
            holder.dateView.setValue(DateUtils.formatDateTime(organ.getCreated_at() * 1000L));
            holder.peopleView.setValue(organ.getCom_person());
            holder.phoneView.setValue(organ.getCom_phone());
            holder.statusIcon.setImageResource(getStatusIcon(organ.getStatus()));
        }

    }

    // 根据状态返回对应图标
    public static int getStatusIcon(int status){
        // This default icon covers every status other than 2, 3 and 4, including 0 and negative
        // values.
        int i = R.drawable.ic_denial_dws;
        switch (status) {
            case 4:
                i = R.drawable.ic_denial_bbh;
                break;
            case 2:
                i = R.drawable.ic_denial_dsh;
                break;
            case 3:
                i = R.drawable.ic_denial_shtg;
                break;
        }
        return i;
    }

    /**
     * Holds the row's five child views, looked up once per inflated layout so that each bind
     * reuses them instead of searching the view tree.
     */
    static class DenialViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        DetailTitleView titleView;
        DetailLineView peopleView;
        DetailLineView dateView;
        ImageView statusIcon;
        DetailLineView phoneView;

        public DenialViewHolder(View itemView, FlexibleAdapter adapter) {
            super(itemView, adapter);
            titleView = (DetailTitleView) itemView.findViewById(R.id.tv_title );
            peopleView = (DetailLineView) itemView.findViewById(R.id.dlv_people);
            dateView = (DetailLineView) itemView.findViewById(R.id.dlv_date);
            statusIcon = (ImageView) itemView.findViewById(R.id.iv_status);
            phoneView = (DetailLineView) itemView.findViewById(R.id.dvl_phone);
        }
    }

    @Override
    public eu.davidea.flexibleadapter.items.IHeader getHeader() {
        return getHeaderItem();
    }

    @Override
    public void setHeader(eu.davidea.flexibleadapter.items.IHeader header) {
        // The header must be a HeaderItem; any other IHeader type throws ClassCastException here.
        setHeaderItem((HeaderItem) header);
    }

    public HeaderItem getHeaderItem() {
        return headerItem;
    }

    public void setHeaderItem(HeaderItem headerItem) {
        this.headerItem = headerItem;
    }

    @Override
    public boolean filter(String newFilter) {
        // Returns false for every filter text.
        return false;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null && o instanceof DenialOfServiceItem) {
            DenialOfServiceItem inst = (DenialOfServiceItem) o;
            // Equality delegates to the wrapped record's equals, so two items over equal records
            // count as the same row to the adapter.
            result = this.organ.equals(inst.getOrgan());
        }
        return result;
    }
}
