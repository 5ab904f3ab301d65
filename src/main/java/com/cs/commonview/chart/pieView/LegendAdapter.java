/*
 * Binds each PieItem to one legend row: the name, the value text and a small color swatch. Rows
 * are recycled through convertView, and the swatch is a 16x16 bitmap filled with the item's color
 * and shown in a RoundImageView, which clips it to rounded corners.
 */
package com.cs.commonview.chart.pieView;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.common.adapter.BaseListAdapter;
import com.cs.common.util.ViewFinder;
import com.cs.commonview.R;

/**
 * 图例gridview的adapter
 */
public class LegendAdapter extends BaseListAdapter<PieItem> {
    public LegendAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getView(LayoutInflater inflater, View convertView, ViewGroup parent, int position) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chart_legend_item, parent, false);
        }

        TextView tvName = ViewFinder.findView(convertView, R.id.tv_name);
        TextView tvNumber = ViewFinder.findView(convertView, R.id.tv_number);
        RoundImageView ivColor = ViewFinder.findView(convertView, R.id.iv_color);

        tvName.setText(getItem(position).getName());
        tvNumber.setText(getItem(position).getValue());

        // A fresh bitmap is built on every bind, so a recycled row never keeps the previous item's
        // color.
        Bitmap bmColor = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bmColor.eraseColor(getItem(position).getColor());
        ivColor.setImageBitmap(bmColor);

        return convertView;
    }
}
