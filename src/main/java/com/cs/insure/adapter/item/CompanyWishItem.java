/*
 * Turns one Organ into a list row that sits under a CustomerChooseVisitItem header in a
 * FlexibleAdapter. The adapter calls createViewHolder to inflate the layout and cache its child
 * views in CompanyWishHolder. It then calls the generic bindViewHolder, which casts the holder and
 * hands it to the typed overload. That overload fills the title, the user, an optional time row
 * and a status icon. The header is kept in linkedItem, which setHeader and getHeader both go
 * through. Two rows count as equal when their organ IDs match.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.common.util.DateUtils;
import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.insure.R;
import com.cs.insure.adapter.header.CustomerChooseVisitItem;
import com.cs.insure.entity.Organ;
import com.cs.insure.entity.Record;

import java.util.List;

import eu.davidea.viewholders.FlexibleViewHolder;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.ISectionable;

/**
 * 功能描述：商户意向
 */
public class CompanyWishItem extends AbstractSectionableItem implements ISectionable {

    /**
     * May be null; binding then skips every field and only applies hideUser.
     */
    private Organ organ;
    /**
     * The one-argument constructor leaves this false, so the user row stays as inflated.
     */
    private Boolean hideUser = false;

    private CustomerChooseVisitItem linkedItem;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The holder must be the CompanyWishHolder built by createViewHolder, or this cast throws.
        bindViewHolder(adapter, (CompanyWishHolder) holder, position, payloads);
    }

    @Override
    public void setHeader(eu.davidea.flexibleadapter.items.IHeader header) {
        // Any header given to this item must be a CustomerChooseVisitItem, or this cast throws
        // ClassCastException.
        setLinkedItem((CustomerChooseVisitItem) header);
    }

    @Override
    public eu.davidea.flexibleadapter.items.IHeader getHeader() {
        return getLinkedItem();
    }

    public CompanyWishItem(Organ organ) {
        // The row starts with no header and gets one later through setHeader.
        super(null);
        this.organ = organ;
    }

    public CompanyWishItem(Organ organ, Boolean hideUser) {
        super(null);
        this.organ = organ;
        this.hideUser = hideUser;
    }

    public Organ getOrgan() {
        return organ;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_customer_choose_visit;
    }

    public CompanyWishHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new CompanyWishHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public CustomerChooseVisitItem getLinkedItem() {
        return linkedItem;
    }

    public void setLinkedItem(CustomerChooseVisitItem linkedItem) {
        this.linkedItem = linkedItem;
    }

    public void bindViewHolder(FlexibleAdapter adapter, CompanyWishHolder holder, int position, List payloads) {
        if (organ != null) {
            holder.titleView.setValue(organ.getOrganName());
            holder.userView.setValue(organ.getUserName());
            // The time row shows only when a wish record exists and its created_at is positive;
            // the value is scaled by 1000 as a long, e.g. 1500000000 becomes 1500000000000.
            if (organ.getCompany_wish() != null && organ.getCompany_wish().getCreated_at() > 0) {
                holder.timeView.setVisibility(View.VISIBLE);
                Record company_wish = organ.getCompany_wish();
                holder.timeView.setValue(DateUtils.formatDateTime(company_wish.getCreated_at() * 1000L));
            } else {
                holder.timeView.setVisibility(View.GONE);
            }

            // Type 0 hides the icon and types 1 to 5 each pick a drawable; any other nonzero type
            // shows the icon but sets no new image on it.
            if (organ.getCompany_wish_type() == 0) {
                holder.statusIcon.setVisibility(View.GONE);
            } else {
                holder.statusIcon.setVisibility(View.VISIBLE);
                switch (organ.getCompany_wish_type()) {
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

        // This runs outside the organ check, so the user row is hidden even when organ is null;
        // nothing here makes it visible again.
        if (hideUser) {
            holder.userView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the organ IDs are compared; hideUser and the linked header play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof CompanyWishItem) {
            CompanyWishItem inItem = (CompanyWishItem) o;
            return this.organ.getOrganID() == inItem.getOrgan().getOrganID();
        }
        return false;
    }

    /**
     * Looks each child view up by id once when the holder is created, so rebinding a recycled row
     * needs no further searches.
     */
    static class CompanyWishHolder extends FlexibleViewHolder {
        DetailTitleView titleView;
        DetailLineView userView;
        DetailLineView timeView;
        TextView addressView;
        ImageView statusIcon;

        public CompanyWishHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleView = (DetailTitleView) view.findViewById(R.id.tv_title_r);
            userView = (DetailLineView) view.findViewById(R.id.tv_user_r);
            timeView = (DetailLineView) view.findViewById(R.id.tv_time_r);
            addressView = (TextView) view.findViewById(R.id.tv_address_r);
            statusIcon = (ImageView) view.findViewById(R.id.iv_status_r);
        }
    }
}
