/*
 * Shows one Organ as a row of the customer management list, grouped under a
 * CustomerChooseVisitItem header that is set after construction through setHeader. The adapter
 * inflates item_customer_manage through createViewHolder, and the holder caches the title, user,
 * time, address and status views. The adapter then calls bindViewHolder to fill them. Binding
 * writes the organ name, the address, the user name, the creation time of the wish record and an
 * icon chosen by the wish type. Two items count as the same row when their organ IDs match.
 */
package com.cs.insure.adapter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.insure.R;
import com.cs.insure.adapter.header.CustomerChooseVisitItem;
import com.cs.insure.entity.Organ;
import com.cs.insure.entity.Record;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * 客户管理 树形列表
 */

public class CustomerManageItem extends AbstractSectionableItem<CustomerManageItem.CustomerManageViewHolder, CustomerChooseVisitItem>
        implements ISectionable<CustomerManageItem.CustomerManageViewHolder, CustomerChooseVisitItem> {

    public Organ getOrgan() {
        return organ;
    }

    /**
     * The header is not given here. It is stored in this class's own field through setHeader.
     */
    public CustomerManageItem(Organ organ) {
        super(null);
        this.organ = organ;
    }

    private Organ organ;

    @Override
    public int getLayoutRes() {
        return R.layout.item_customer_manage;
    }

    @Override
    public CustomerManageViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new CustomerManageViewHolder(
                inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public CustomerChooseVisitItem getHeader() {
        return header;
    }

    public void setHeader(CustomerChooseVisitItem header) {
        this.header = header;
    }

    /**
     * Header of the section this row belongs to. It is null until setHeader is called.
     */
    private CustomerChooseVisitItem header;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, CustomerManageViewHolder holder, int position, List payloads) {
        if (organ != null) {
            holder.title.setValue(organ.getOrganName());
            // Address and user are written only when non-empty. Otherwise those views are
            // cleared.
            holder.address.setValue("");
            holder.user.setValue("");
            if (organ.getAddon() != null) {
                Organ.Addon addon = organ.getAddon();
                if (StringUtils.isNotEmpty(addon.getAddress()))
                    holder.address.setValue(addon.getAddress());
            }
            if (StringUtils.isNotEmpty(organ.getUserName()))
                holder.user.setValue(organ.getUserName());
            // The time line is shown only when a wish record exists with a positive created_at.
            // The value is in seconds and becomes milliseconds before formatting, so 1,600,000,000
            // becomes 1,600,000,000,000. Otherwise the line is hidden, so a recycled row never
            // keeps an old date.
            if (organ.getCompany_wish() != null && organ.getCompany_wish().getCreated_at() > 0L) {
                holder.time.setVisibility(View.VISIBLE);
                Record record = organ.getCompany_wish();
                holder.time.setValue(DateUtils.formatDate(record.getCreated_at() * 1000L));
            } else
                holder.time.setVisibility(View.GONE);

            // Wish type 0 hides the icon. Types 1 to 5 each pick their own drawable; for example,
            // 3 shows ic_business_agree.
            if(organ.getCompany_wish_type()==0){
                holder.statusIcon.setVisibility(View.GONE);
            }else{
                holder.statusIcon.setVisibility(View.VISIBLE);
                switch (organ.getCompany_wish_type()){
                    case 1:
                        holder.statusIcon.setImageResource(R.drawable.ic_business_intention);
                        break;
                    case 2:
                        holder.statusIcon.setImageResource(R.drawable.ic_business_disagree);
                        break;
                    case 3:
                        holder.statusIcon.setImageResource(R.drawable.ic_business_agree);
                        break;
                    case 4:
                        holder.statusIcon.setImageResource(R.drawable.ic_business_insure);
                        break;
                    case 5:
                        holder.statusIcon.setImageResource(R.drawable.ic_business_accept);
                        break;
                }
            }
        }
    }

    /**
     * Only the organ IDs are compared, using ==. Any object that is not a CustomerManageItem is
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof CustomerManageItem) {
            CustomerManageItem cItem = (CustomerManageItem) o;
            return organ.getOrganID() == cItem.getOrgan().getOrganID();
        }
        return false;
    }

    /**
     * Holds the views of item_customer_manage, looked up once when the holder is created.
     */
    static class CustomerManageViewHolder extends FlexibleViewHolder {
        DetailTitleView title;
        DetailLineView user;
        DetailLineView time;
        DetailLineView address;
        ImageView statusIcon;

        public CustomerManageViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            title = (DetailTitleView) view.findViewById(R.id.tv_title_r);
            user = (DetailLineView) view.findViewById(R.id.tv_user_r);
            time =  view.findViewById(R.id.tv_time_r);
            address = view.findViewById(R.id.tv_address_r);
            statusIcon = view.findViewById(R.id.iv_status_r);
        }
    }
}
