/*
 * Binds each CustomerDisplayBean to a recycled ChooseView row. The title is always shown. When
 * getDisplayRight is true the row shows its right icon and an empty value; otherwise the icon is
 * hidden and the value is the item's time followed by a fixed unit character.
 */
package com.cs.insure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cs.commonview.form.ChooseView;
import com.cs.common.adapter.BaseListAdapter;
import com.cs.insure.R;
import com.cs.insure.entity.CustomerDisplayBean;

public class CustomerDisplayAdapter extends BaseListAdapter<CustomerDisplayBean> {
    public CustomerDisplayAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getItemView(LayoutInflater inflater, View convertView, ViewGroup parent, int position) {
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_customer_display, parent,false);
        }

        ChooseView choose_view = (ChooseView) convertView.findViewById(R.id.choose_view);

        // Concatenation turns a null title into the text "null" instead of throwing.
        choose_view.setTitle("" + getItem(position).getTitle());


        // Both branches set the value and the icon visibility, because a recycled row would
        // otherwise keep the previous item's count or icon.
        if (getItem(position).getDisplayRight() == true){
            choose_view.setRightIconVisible(View.VISIBLE);
            choose_view.setValue("");
        }else {
            choose_view.setRightIconVisible(View.GONE);
            choose_view.setValue(getItem(position).getTime()+"次");

        }

        return convertView;
    }
}
