/*
 * A contact row under an ExpandParentAccItem header. It shows one UserListByRole's name, phone and
 * avatar and lets the user call that phone. The adapter creates the row through createViewHolder,
 * which inflates item_contacts into a ContactViewHolder. It binds the row through bindViewHolder,
 * which casts the holder and forwards to bindHolder. Tapping the phone icon opens a confirm
 * dialog; confirming requests CALL_PHONE through Acp, and only a grant starts the call through
 * SystemUtils. Each step reads the phone from the same organ field when it runs, rather than
 * capturing it at bind time.
 */
package com.cs.insure.adapter.item;

import android.Manifest;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.common.util.DialogUtils;
import com.cs.common.util.ImageLoader;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.UserListByRole;
import com.cs.insure.utils.SystemUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 联系人 明细
 */
public class ContactsInfoItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem implements eu.davidea.flexibleadapter.items.IFilterable,
        eu.davidea.flexibleadapter.items.ISectionable, Serializable {

    /**
     * The contact shown by this row. When it is null, binding sets nothing; equals and the call
     * path require it to be non-null.
     */
    private UserListByRole organ;

    /**
     * setHeader casts to this type, so passing any other IHeader throws ClassCastException.
     */
    ExpandParentAccItem headerItem;

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolder(adapter, (ContactViewHolder) holder, position, payloads);
    }

    @Override
    public void setHeader(eu.davidea.flexibleadapter.items.IHeader header) {
        setHeaderItem((ExpandParentAccItem) header);
    }

    @Override
    public eu.davidea.flexibleadapter.items.IHeader getHeader() {
        return getHeaderItem();
    }

    public ContactsInfoItem(UserListByRole organ, ExpandParentAccItem header) {
        this.organ = organ;
        this.headerItem = header;
    }

    @Override
    public boolean filter(String s) {
        // Always false, so this row never matches an adapter text filter.
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_contacts;
    }

    /**
     * Overrides createViewHolder directly with a narrower return type instead of delegating to a
     * createHolder method. attachToRoot is false because RecyclerView attaches the row.
     */
    public ContactViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter,
                                              LayoutInflater inflater, ViewGroup parent) {
        return new ContactViewHolder(
                inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter,
                           final ContactViewHolder holder, int position, List payloads) {
        // With organ null the holder is not touched and keeps its previous texts, listener and
        // avatar.
        if (organ != null) {
            // An empty or missing value shows a fixed placeholder text instead of a blank.
            holder.name.setText(StringUtils.isNotEmpty(organ.getUserName()) ? organ.getUserName() : "未填写");
            holder.phone.setText(StringUtils.isNotEmpty(organ.getPhone()) ? organ.getPhone() : "未填写");
            // A listener is set only when there is a phone. Otherwise it is cleared, so a recycled
            // holder cannot dial the previous contact.
            if (StringUtils.isNotEmpty(organ.getPhone())) {
                holder.phoneIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The context comes from the view at click time, not at bind time.
                        final Context context = holder.phoneIcon.getContext();
                        showCallDialog(context);
                    }
                });
            } else {
                holder.phoneIcon.setOnClickListener(null);
            }
            // With no profile, the default head image is set, so a recycled row does not keep
            // another contact's picture.
            if (organ.getProfile() != null) {
                ImageLoader.loadAvatar(holder.phoneIcon.getContext(), holder.avatar, organ.getProfile());
            } else {
                holder.avatar.setImageResource(R.drawable.head_default);
            }
        }
    }

    private void showCallDialog(final Context context) {
        // The dialog shows the phone as its message, and the listener runs only when the user
        // confirms.
        DialogUtils.showConfirmDialog(context,
                "拨打电话",
                organ.getPhone(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestCallPermission(context);
                    }
                });
    }

    /**
     * SystemUtils.call runs only from onGranted; onDenied does nothing.
     */
    private void requestCallPermission(final Context context) {
        // The permission is requested only after the dialog is confirmed, so dismissing the dialog
        // never triggers a permission prompt.
        com.mylhyl.acp.Acp.getInstance(context)
                .request(new com.mylhyl.acp.AcpOptions.Builder().setPermissions(Manifest.permission.CALL_PHONE).build(), new com.mylhyl.acp.AcpListener() {
                    @Override
                    public void onGranted() {
                        SystemUtils.call(context, organ.getPhone());
                    }

                    @Override
                    public void onDenied(List<String> permissions) {

                    }
                });
    }

    public ExpandParentAccItem getHeaderItem() {
        return headerItem;
    }

    public void setHeaderItem(ExpandParentAccItem header) {
        this.headerItem = header;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ContactsInfoItem) {
            // Another ContactsInfoItem matches by user ID. organ must be non-null.
            return organ.getUserID() == ((ContactsInfoItem) o).organ.getUserID();
        }
        if (o instanceof UserListByRole) {
            UserListByRole inner = (UserListByRole) o;
            // A UserListByRole matches by organ ID. organ must be non-null.
            return organ.getOrganID() == inner.getOrganID();
        }
        // Any other type, including null, gives false.
        return false;
    }

    static class ContactViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView name;
        TextView phone;
        TextView department;
        ImageView phoneIcon;
        ImageView avatar;

        /**
         * Each view is looked up once per inflated row and then reused across binds.
         */
        public ContactViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            name = (TextView) view.findViewById(R.id.tv_name_c);
            phone = (TextView) view.findViewById(R.id.tv_phone_c);
            department = (TextView) view.findViewById(R.id.tv_department_c);
            phoneIcon = (ImageView) view.findViewById(R.id.iv_phone);
            avatar = (ImageView) view.findViewById(R.id.iv_avatar);
        }
    }

}
