/*
 * Shows one user of a role-based user list as a row. createViewHolder inflates the layout named by
 * getLayoutRes and caches its three views in an AccountViewHolder, and bindViewHolder hands that
 * holder to bindItem. bindItem fills in the user name, an optional group name in parentheses and a
 * background that follows the user's selection flag. equals is identity only, so two items that
 * wrap the same user still count as different entries.
 */
package com.cs.insure.adapter.item;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.UserListByRole;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class AccountItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private UserListByRole user;

    public AccountItem(UserListByRole user) {
        this.user = user;
    }

    /**
     * The cast relies on createViewHolder having built an AccountViewHolder for this item's
     * layout.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItem(adapter, (AccountViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    /**
     * Gives callers the wrapped user so they can read or change its selection flag before the row
     * is rebound.
     */
    public UserListByRole getUser() {
        return user;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_service_schedle_accunt;
    }

    public AccountViewHolder createHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new AccountViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindItem(FlexibleAdapter adapter, AccountViewHolder holder, int position, List payloads) {
        if (user != null) {
            StringUtils.setText(holder.nameText, user.getUserName());
            if (user.getUserName().equals("全部")) {
                holder.gridText.setVisibility(View.GONE);
            }
            // A non-null group shows its name in parentheses, so group "A" appears as "(A)".
            // Otherwise the view is hidden, which also clears a visible suffix left from a
            // recycled row.
            if (user.getGroup() != null) {
                holder.gridText.setVisibility(View.VISIBLE);
                StringUtils.setText(holder.gridText, "(" + user.getGroup().getGroupName() + ")");
            } else {
                holder.gridText.setVisibility(View.GONE);
            }
            // The background is set on every bind in both directions, so a recycled row never
            // keeps another user's colour: item_color when isSelectRole is true, white otherwise.
            holder.layout.setBackgroundColor(ContextCompat.getColor(holder.nameText.getContext(), user.isSelectRole() ? R.color.item_color : R.color.white));
        }
    }


    /**
     * Holds the row's views, looked up once when the holder is created.
     */
    static class AccountViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView nameText;
        TextView gridText;
        LinearLayout layout;

        public AccountViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            nameText = (TextView) view.findViewById(R.id.accunt_name);
            gridText = (TextView) view.findViewById(R.id.accunt_grid);
            layout = (LinearLayout) view.findViewById(R.id.layout_item);
        }
    }

}
