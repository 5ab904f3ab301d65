/*
 * Grid of icons in which each item is itself a drawable resource id, set straight onto a recycled
 * ImageView.
 */
package com.cs.insure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cs.common.adapter.BaseListAdapter;
import com.cs.common.util.ViewFinder;
import com.cs.insure.R;

public class DialogGridAdapter extends BaseListAdapter<Integer> {
    public DialogGridAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getItemView(LayoutInflater inflater, View convertView, ViewGroup parent, int position) {
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_dialog_grid, parent, false);
        }

        ImageView imageIcon = ViewFinder.find(convertView, R.id.image_icon);

        // The Integer item is unboxed here, so a null entry throws NullPointerException. A value
        // that is not a drawable id makes setImageResource fail.
        imageIcon.setImageResource(getItem(position));
        return convertView;
    }
}
