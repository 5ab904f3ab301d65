/*
 * Shows each NameValueData item's name in a text row. Rows are inflated fresh on every bind.
 */
package com.cs.insure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.common.adapter.BaseListAdapter;
import com.cs.insure.R;
import com.cs.insure.entity.NameValueData;

public class NameValueAdapter extends BaseListAdapter<NameValueData> {
	
	
	
	public NameValueAdapter(Context context) {
		super(context);
	}

	@Override
	protected View getItemView(LayoutInflater inflater, View convertView,
                               ViewGroup parent, int position) {
		
		// Inflating on every bind ignores convertView. That keeps the row free of earlier content,
		// which matters because a null name below leaves the text untouched.
		convertView = inflater.inflate(R.layout.layout_item_namevalue_data, parent, false);
		
		TextView textView = (TextView) convertView.findViewById(R.id.name);
		NameValueData nameValueData = getItem(position);

		// A null name leaves the layout's default text, and the value field is not displayed.
		if (nameValueData.getName() != null) {
			textView.setText(nameValueData.getName());
		}
		
		return convertView;
	}

}
