/*
 * Renders a section heading from the whole policy's title rather than from a single field, and
 * shows a fixed fallback text when the title is null.
 */
package com.cs.insure.view.customview.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.insure.R;
import com.cs.insure.entity.InsurePolicy;

public class TitleItem extends BaseFormItem<InsurePolicy> {

    public TitleItem(Context context) {
        super(context);
    }

    @Override
    public View createView(InsurePolicy item, LinearLayout parent) {
        this.item = item;
        View view = LayoutInflater.from(context).inflate(R.layout.policy_title_item, parent, false);
        TextView titleView = (TextView) view.findViewById(R.id.item_title);
        titleView.setText(item.getTitle() == null ? "未知" : item.getTitle());
        return view;
    }

    @Override
    public String getValue() {
        // A heading holds no input, so callers that collect values get null for this row, not a
        // string.
        return null;
    }
}
