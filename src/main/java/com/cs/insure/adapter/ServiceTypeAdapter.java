/*
 * Fills one ChooseView per service type, with its total as the value, its type name as the title
 * and its service_type as the key, reusing convertView when one is passed in.
 */
package com.cs.insure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cs.commonview.form.ChooseView;
import com.cs.common.adapter.BaseListAdapter;
import com.cs.insure.R;
import com.cs.insure.entity.ServiceMainListBean;

public class ServiceTypeAdapter extends BaseListAdapter<ServiceMainListBean> {


    public ServiceTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getItemView(LayoutInflater inflater, View convertView, ViewGroup parent, final int position) {

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_service_main, parent, false);

        }
        ChooseView cv = (ChooseView) convertView.findViewById(R.id.choose_view);

        // Each value is concatenated with an empty string, so numbers become text and a null
        // reference becomes the text null.
        cv.setValue(getItem(position).getTotal() + "");
        cv.setTitle(getItem(position).getService_type_name() + "");
        cv.setKey(getItem(position).getService_type() + "");
        return convertView;
    }
}
