/*
 * Lists industry types by parent name with one row highlighted. The selected row gets a white
 * background, the title color and a visible line; the others get a dark background, another text
 * color and an invisible line. setSelectedPosition changes the selection and redraws the list only
 * when the position differs.
 */
package com.cs.insure.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.common.adapter.BaseListAdapter;
import com.cs.common.util.ViewFinder;
import com.cs.insure.R;
import com.cs.insure.entity.IndustrySmallType;

public class IndustryTypeAdapter extends BaseListAdapter<IndustrySmallType> {

    /**
     * Starts at 0, so the first row is highlighted before any selection; a value past the last row
     * highlights none.
     */
    private int selectedPosition = 0;

    public IndustryTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getItemView(LayoutInflater inflater, View convertView, ViewGroup parent, final int position) {

        // convertView is reused, so both branches below must set background, text color and line
        // visibility, or a recycled row would keep its old styling.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_type, parent, false);

        }
        TextView tv_title = (TextView) ViewFinder.find(convertView, R.id.tv_title);
        View line = ViewFinder.find(convertView, R.id.line);
        tv_title.setText(getItem(position).getParentName());
        if (selectedPosition == position) {
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            tv_title.setTextColor(ContextCompat.getColor(context, R.color.title_bg));
            line.setVisibility(View.VISIBLE);
        } else {
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.activity_bg_drak));
            tv_title.setTextColor(ContextCompat.getColor(context, R.color.text_type_bg));
            // INVISIBLE keeps the line's space, so the row layout is the same whether or not the
            // row is selected.
            line.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Choosing the same row again skips the full rebind.
        if (selectedPosition != this.selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }
}
