/*
 * Binds each insurance summary item into a grid cell showing its title and total, reusing
 * convertView when one is passed in.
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
import com.cs.insure.entity.SafeInsureItemBean;

public class InsureItemAdapter extends BaseListAdapter<SafeInsureItemBean> {

	public InsureItemAdapter(Context context) {
		super(context);
	}

	@Override
	protected View getItemView(LayoutInflater inflater, View convertView, ViewGroup parent, final int position) {
		View view = convertView;
		if (view == null) {
			view = inflater.inflate(R.layout.item_insure_grid, parent, false);
		}
		TextView tv_title = (TextView) ViewFinder.find(view, R.id.tv_title);
		TextView tv_value = (TextView) ViewFinder.find(view, R.id.tv_value);

		tv_title.setText(getItem(position).getTitle());
		// Concatenating with an empty string hands setText text; an int passed directly would be
		// looked up as a string resource ID.
		tv_value.setText(getItem(position).getTotal() + "");
		return view;
	}
}
