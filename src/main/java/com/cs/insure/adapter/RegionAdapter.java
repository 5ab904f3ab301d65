/*
 * Lists selectable regions by grid name in recycled single-text rows.
 */
package com.cs.insure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.common.adapter.BaseListAdapter;
import com.cs.common.util.ViewFinder;
import com.cs.insure.R;
import com.cs.insure.entity.SelectRegion;

public class RegionAdapter extends BaseListAdapter<SelectRegion> {
    public RegionAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getItemView(LayoutInflater inflater, View convertView, ViewGroup parent, int position) {
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_select_basic, parent, false);
        }

        // Only the region text is rebound. The text is replaced on every call, so a recycled row
        // never shows the previous region's name.
        TextView tvRegion = ViewFinder.find(convertView, R.id.tv_region);

        tvRegion.setText(getItem(position).getGridName());
        return convertView;
    }
}
