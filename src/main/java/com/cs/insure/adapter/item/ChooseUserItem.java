/*
 * A draggable, non-swipeable list row for one user account, grouped under a ChooseUserHeadItem
 * section header. The adapter reads and sets the header through getHeader and setHeader, which
 * store a ChooseUserHeadItem. createViewHolder inflates item_choose_user into a UserViewHolder.
 * bindViewHolder writes the user name and sets the trailing icon. The icon depends on type and on
 * the shared DataMap singleton, whose lookup by user ID decides the enabled state, so changes in
 * DataMap take effect on the row's next bind.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.insure.R;
import com.cs.insure.entity.DataMap;
import com.cs.insure.entity.UsersBean;

import java.io.Serializable;
import java.util.List;

/**
 * 员工账号item
 */
public class ChooseUserItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem implements eu.davidea.flexibleadapter.items.IFilterable,
        eu.davidea.flexibleadapter.items.ISectionable, Serializable {

    private UsersBean account;
    private int type;// 1 显示箭头，其他值按 dataMap 显示勾选状态
    /**
     * The section header for this row. setHeader casts whatever IHeader it receives, so any other
     * header type throws ClassCastException.
     */
    private ChooseUserHeadItem headerItem;


    /**
     * The single shared DataMap instance, read again on each bind rather than copied.
     */
    private DataMap dataMap = DataMap.getInstance();


    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (UserViewHolder) holder, position, payloads);
    }

    @Override
    public void setHeader(eu.davidea.flexibleadapter.items.IHeader header) {
        setHeaderItem((ChooseUserHeadItem) header);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    @Override
    public eu.davidea.flexibleadapter.items.IHeader getHeader() {
        return getHeaderItem();
    }

    public ChooseUserItem(UsersBean account, int type, ChooseUserHeadItem headerItem) {
        this.account = account;
        this.headerItem = headerItem;
        this.type = type;
        // FlexibleAdapter's drag and swipe support reads these flags: the row may be dragged but
        // cannot be swiped away.
        setDraggable(true);
        setSwipeable(false);
    }

    public UsersBean getAccount() {
        return account;
    }

    @Override
    public boolean filter(String s) {
        // Always false, so while the adapter applies a text filter, this row never counts as a
        // match.
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ChooseUserItem) {
            ChooseUserItem inner = (ChooseUserItem) o;
            // Equality rests on UsersBean.equals, so account must be non-null. Header and type are
            // ignored, which makes two items for the same account under different headers equal.
            return account.equals(inner.getAccount());
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_choose_user;
    }

    public UserViewHolder createHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter,
                                           LayoutInflater inflater, ViewGroup parent) {
        return new UserViewHolder(
                inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter,
                               UserViewHolder holder, int position, List payloads) {

        holder.name.setText(account.getUserName());
        if (type == 1) {
            // Only type 1 changes the image. For other types, only the enabled state below is set.
            holder.checkbox.setImageResource(R.drawable.right_arrow);
        } else {
            // getUserID is a String parsed to long, so a null or non-numeric ID throws
            // NumberFormatException. Example: for ID "42", the icon is enabled only if
            // dataMap.get(42L) is non-null.
            holder.checkbox.setEnabled(dataMap.get(Long.parseLong(account.getUserID())) != null);
        }
    }

    public ChooseUserHeadItem getHeaderItem() {
        return headerItem;
    }

    public void setHeaderItem(ChooseUserHeadItem header) {
        this.headerItem = header;
    }

    /**
     * Views are found once per inflated row and cached for later binds.
     */
    static class UserViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        TextView name;
        TextView content;
        LinearLayout layout;
        ImageView checkbox;

        public UserViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            name = (TextView) view.findViewById(R.id.name);
            content = (TextView) view.findViewById(R.id.content);
            checkbox = (ImageView) view.findViewById(R.id.checkbox);
            layout = (LinearLayout) view.findViewById(R.id.layout);
        }
    }

}
