/*
 * Renders a read-only field of a policy form: a title, a required marker and a text label filled
 * from the item's default value. getValue returns the label's current text.
 */
package com.cs.insure.view.customview.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.insure.R;
import com.cs.insure.entity.InsurePolicy;

public class LabelItem extends BaseFormItem<InsurePolicy.Item>{
    TextView labelView;

    public LabelItem(Context context) {
        super(context);
    }

    @Override
    public View createView(InsurePolicy.Item item, LinearLayout parent) {
        this.item = item;
        View view = LayoutInflater.from(context).inflate(R.layout.policy_label_item, parent, false);
        labelView = (TextView) view.findViewById(R.id.item_content);
        TextView titleView = (TextView) view.findViewById(R.id.item_title);
        TextView requireView = (TextView) view.findViewById(R.id.item_require);
        requireView.setVisibility(item.getRequire() == 1 ? View.VISIBLE : View.INVISIBLE);
        titleView.setText(item.getName() == null ? "未知" : item.getName());
        // The hint shows only while the label text is empty, for example when the item has no
        // default.
        labelView.setHint(item.getPlace_holder() == null ? "" : item.getPlace_holder());
        labelView.setText(item.getDefaultX());
        return view;
    }

    @Override
    public String getValue() {
        // Reads the displayed text, so the result is the default set in createView; labelView is
        // assigned there, so createView must run first.
        return labelView.getText().toString();
    }
}
