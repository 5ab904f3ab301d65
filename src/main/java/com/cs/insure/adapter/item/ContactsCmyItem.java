/*
 * Shows one contact from a UserListByRole as a row of item_contacts_cmy, with an avatar, name,
 * phone, call button and optional title. Tapping the call button opens a confirm dialog.
 * Confirming asks for the CALL_PHONE permission through Acp, and the contact's phone is dialled
 * through SystemUtils.call only when that permission is granted. The contact and the organ name
 * are fixed at construction, and the organ name only decides whether the title is shown.
 */
package com.cs.insure.adapter.item;

import android.Manifest;
import android.content.Context;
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

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

public class ContactsCmyItem extends AbstractFlexibleItem<ContactsCmyItem.ContactsCmyViewHolder> {

    private UserListByRole contacts;
    private String organName;

    public ContactsCmyItem(UserListByRole contacts, String organName) {
        this.contacts = contacts;
        this.organName = organName;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_contacts_cmy;
    }

    @Override
    public ContactsCmyViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater,
                                   ViewGroup parent) {
        return new ContactsCmyViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, final ContactsCmyViewHolder holder, int position, List payloads) {

        if (contacts != null) {
            // A blank name or phone shows 未填写. The department view is filled from the user name,
            // with an empty string as the fallback.
            holder.name.setText(StringUtils.hasText(contacts.getUserName()) ? contacts.getUserName() : "未填写");
            holder.phone.setText(StringUtils.hasText(contacts.getPhone()) ? contacts.getPhone() : "未填写");
            holder.department.setText(StringUtils.hasText(contacts.getUserName()) ? contacts.getUserName() : "");
            // A new listener is set on each bind, replacing the one a recycled holder had, so the
            // click acts for this item's contact.
            holder.callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCallConfirm(holder.callButton.getContext());
                }
            });
            // Without a phone, the button's image is cleared with resource 0, but the click
            // listener stays attached.
            holder.callButton.setImageResource(StringUtils.hasText(contacts.getPhone()) ? R.drawable.ic_call_phone : 0);
            // A null organName hides and clears the title. Otherwise the title shows the organ
            // name read from the contact's organ, not the organName field.
            if (getOrganName() == null) {
                holder.title.setVisibility(View.GONE);
                holder.title.setText("");
            } else {
                holder.title.setText(contacts.getOrgan().getOrganName());
                holder.title.setVisibility(View.VISIBLE);
            }
            // A non-null profile is loaded into the avatar through ImageLoader, using the button's
            // context; otherwise head_default is shown.
            if (contacts.getProfile() != null) {
                ImageLoader.load(holder.callButton.getContext(), holder.avatar, contacts.getProfile());
            } else {
                holder.avatar.setImageResource(R.drawable.head_default);
            }
        }

    }

    /**
     * Builds the prompt from the contact's user name. The flow continues to the permission request
     * only from the dialog's confirm listener.
     */
    private void showCallConfirm(final Context context) {

        DialogUtils.showConfirm(context, "", "确认要拨打 '" + contacts.getUserName() + "' 的电话", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callWithPermission(context);
            }
        });
    }

    // Requests the call permission, then places the call once it is granted
    private void callWithPermission(final Context context) {

        // The context captured from the dialog is reused for dialling. A denial reaches the empty
        // onDenied, so no call is placed and no message is shown.
        com.mylhyl.acp.Acp.getInstance(context).request(new com.mylhyl.acp.AcpOptions.Builder()
                .setPermissions(Manifest.permission.CALL_PHONE).build(), new com.mylhyl.acp.AcpListener() {
            @Override
            public void onGranted() {
                SystemUtils.call(context, contacts.getPhone());
            }

            @Override
            public void onDenied(List<String> permissions) {

            }
        });
    }


    public String getOrganName() {
        return organName;
    }

    @Override
    public boolean equals(Object o) {

        // Identity is checked first. Another ContactsCmyItem that is not the same instance is not
        // compared further and gives false; only a UserListByRole argument is examined.
        if (o == this) {
            return true;
        }
        if (o instanceof UserListByRole) {
            UserListByRole inItem = (UserListByRole) o;
            // Matches a UserListByRole by organ id, so any two contacts of the same organ compare
            // equal.
            return this.contacts.getOrganID() == inItem.getOrganID();
        }
        return false;

    }

    static class ContactsCmyViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        ImageView avatar;
        TextView name;
        TextView phone;
        TextView department;
        ImageView callButton;
        TextView title;

        public ContactsCmyViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            name = (TextView) view.findViewById(R.id.tv_name_cmy);
            phone = (TextView) view.findViewById(R.id.tv_phone_cmy);
            department = (TextView) view.findViewById(R.id.tv_department_cmy);
            callButton = (ImageView) view.findViewById(R.id.iv_phone_cmy);
            avatar = view.findViewById(R.id.iv_avatar);
            title = view.findViewById(R.id.item_title);
        }
    }

}
