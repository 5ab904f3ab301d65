/*
 * Presents one PeopleList entry as a sectionable row under a CustomerChooseVisitItem header. The
 * entry is fixed at construction, while the header starts empty and is set later through
 * setHeader. setHeader casts to CustomerChooseVisitItem and stores the header in headerItem, which
 * getHeader returns. createViewHolder inflates item_people_list into an EntityViewHolder bound
 * through ButterKnife. bindViewHolder shows the user name and a masked identity number and hides
 * the status image.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cs.insure.R;
import com.cs.insure.adapter.header.CustomerChooseVisitItem;
import com.cs.insure.entity.PeopleList;

import java.util.List;

public class PeopleListItem extends eu.davidea.flexibleadapter.items.AbstractSectionableItem implements eu.davidea.flexibleadapter.items.ISectionable {
    /**
     * This is the header the adapter sees; setHeader and getHeader both go through this field.
     */
    private CustomerChooseVisitItem headerItem;
    private PeopleList peopleList;

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (EntityViewHolder) holder, position, payloads);
    }

    @Override
    public void setHeader(eu.davidea.flexibleadapter.items.IHeader header) {
        setHeaderItem((CustomerChooseVisitItem) header);
    }

    @Override
    public eu.davidea.flexibleadapter.items.IHeader getHeader() {
        return getHeaderItem();
    }

    public PeopleListItem(PeopleList peopleList) {
        // Starts without a header. The header is assigned later through setHeader(header) or
        // setHeaderItem.
        super(null);

        this.peopleList = peopleList;
    }

    public PeopleList getPeopleList() {
        return peopleList;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_people_list;
    }

    public EntityViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new EntityViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public CustomerChooseVisitItem getHeaderItem() {
        return headerItem;
    }

    public void setHeaderItem(CustomerChooseVisitItem header) {
        this.headerItem = header;
    }

    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, EntityViewHolder holder, int position, List payloads) {
        // A null entry leaves the row's views as they were.
        if (peopleList != null) {
            holder.tvName.setText(peopleList.getUser_name());
            holder.tvIdentityNumber.setText(maskIdentityNumber(peopleList.getIdentity_number()));
            // The status image is hidden on every bind, so this row never shows it.
            holder.ivStatus.setVisibility(View.GONE);
        }
    }

    /**
     * 用 **** 遮住倒数第五到第八位
     */
    private String maskIdentityNumber(String idn) {
        // Null or empty strings, and strings of eight or fewer characters, come back unchanged.
        // For the 9-character "123456789", last is "6789" and first is "1", so the result
        // "1****6789" keeps the original length.
        if (!TextUtils.isEmpty(idn) && idn.length() > 8) {
            int length = idn.length();
            String last = idn.substring(length - 4, length);
            String first = idn.substring(0, length - 8);
            idn = first + "****" + last;
        }
        return idn;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof PeopleListItem) {
            PeopleListItem inItem = (PeopleListItem) o;
            // Items match on PeopleList id, and both entries must be non-null because getId is
            // called on each.
            return peopleList.getId() == inItem.getPeopleList().getId();
        }
        return false;
    }

    static class EntityViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_status)
        ImageView ivStatus;
        @Bind(R.id.tv_identity_number)
        TextView tvIdentityNumber;

        public EntityViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
