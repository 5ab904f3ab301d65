/*
 * Renders an editable text field of a policy form. createView copies the item's name, require
 * flag, keyword, default and placeholder into the inflated row. getValue later reads back whatever
 * the user typed.
 */
package com.cs.insure.view.customview.form;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.util.ViewUtils;
import com.cs.insure.R;
import com.cs.insure.entity.InsurePolicy;

public class InputItem extends BaseFormItem<InsurePolicy.Item>{
    EditText inputView;

    public InputItem(Context context) {
        super(context);
    }

    @Override
    public View createView(final InsurePolicy.Item item, LinearLayout parent) {
        // inputView is assigned only here, so getValue needs createView to have run first.
        this.item = item;
        View view = LayoutInflater.from(context).inflate(R.layout.policy_input_item, parent, false);
        inputView = (EditText) view.findViewById(R.id.item_content);
        TextView titleView = (TextView) view.findViewById(R.id.item_title);
        TextView requireView = (TextView) view.findViewById(R.id.item_require);
        requireView.setVisibility(item.getRequire() == 1 ? View.VISIBLE : View.INVISIBLE);
        titleView.setText(item.getName() == null ? "未知" : item.getName());
        // Only the exact keyword Number switches to a numeric keyboard that also accepts a decimal
        // point; a null or any other keyword gives plain text input.
        if (item.getKeyword() != null && item.getKeyword().equals("Number")) {
            inputView.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        } else {
            inputView.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // The default prefills the field, so if the user never edits it, getValue returns the
        // default unchanged.
        inputView.setText(item.getDefaultX() == null ? "" : item.getDefaultX());
        inputView.setHint(item.getPlace_holder() == null ? "" : item.getPlace_holder());
        // Runs after setText so the cursor lands after the prefilled default instead of before it.
        ViewUtils.moveCursorToEnd(inputView);
        return view;
    }

    @Override
    public String getValue() {
        return inputView.getText().toString();
    }
}
