/*
 * Renders chart legend rows: each row shows the item's name and number, plus a small colour swatch
 * generated from the item's colour.
 */
package com.cs.insure.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.common.adapter.BaseListAdapter;
import com.cs.common.util.ViewFinder;
import com.cs.insure.R;
import com.cs.insure.entity.ChartLegendBean;
import com.cs.insure.view.RoundCornerImageView;

public class ChartLegendAdapter extends BaseListAdapter<ChartLegendBean> {
    public ChartLegendAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getItemView(LayoutInflater inflater, View convertView, ViewGroup parent, int position) {
        // Rows are recycled, and the name, the number and the swatch are all replaced on every
        // bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_chart_legend, parent, false);
        }

        TextView tv_name = ViewFinder.find(convertView, R.id.tv_name);
        TextView tv_number = ViewFinder.find(convertView, R.id.tv_number);
        RoundCornerImageView iv_color = ViewFinder.find(convertView,R.id.iv_color);



        tv_name.setText(getItem(position).getName());
        tv_number.setText(getItem(position).getNumber());

        // A new 16x16 ARGB bitmap is created on each bind and filled with the item's colour. For
        // example, 0xFFFF0000 gives a solid red square, which the RoundCornerImageView then
        // displays.
        Bitmap b = Bitmap.createBitmap(16,16, Bitmap.Config.ARGB_8888);
        b.eraseColor(getItem(position).getColor());
        iv_color.setImageBitmap(b);


        return convertView;
    }
}
