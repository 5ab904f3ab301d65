/*
 * Renders a policy form field whose value is picked from a dialog: a list for type select, and a
 * date picker for date and datetime. createView makes the whole row clickable, and showPicker
 * routes by type to showSelectDialog or showDatePicker. The callbacks of those dialogs write the
 * display text and store the choice in valueView's tag. getValue reads that tag back and formats
 * dates by type, so the tag is the state shared between the dialogs and getValue.
 */
package com.cs.insure.view.customview.form;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.util.DateUtils;
import com.cs.common.util.DialogUtils;
import com.cs.common.view.DateChooser;
import com.cs.insure.R;
import com.cs.insure.entity.InsurePolicy;

import java.util.ArrayList;
import java.util.List;

public class PickerItem extends BaseFormItem<InsurePolicy.Item> {
    /**
     * Assigned in createView; its tag holds the current choice and stays null until the user picks
     * something.
     */
    TextView valueView;
    public PickerItem(Context context) {
        super(context);
    }

    @Override
    public View createView(final InsurePolicy.Item item, LinearLayout parent) {
        this.item = item;
        View view = LayoutInflater.from(context).inflate(R.layout.policy_select_item, parent, false);
        valueView = (TextView) view.findViewById(R.id.item_content);
        TextView titleView = (TextView) view.findViewById(R.id.item_title);
        TextView requireView = (TextView) view.findViewById(R.id.item_require);
        requireView.setVisibility(item.getRequire() == 1 ? View.VISIBLE : View.INVISIBLE);

        titleView.setText(item.getName() == null ? "未知" : item.getName());
        valueView.setHint(item.getPlace_holder() == null ? "" : item.getPlace_holder());
        // The listener is on the whole row, not just the value text, so a tap anywhere on the row
        // opens the picker.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker(item);
            }
        });
        String value = item.getDefaultX();
        // Only select shows a default. Date rows start empty, and getValue returns "" until a
        // date is chosen.
        switch (item.getType()) {
            case "select":
                valueView.setText(value == null ? "" : value);
                break;
            case "date":
            case "datetime":
                break;
            default:
                break;
        }
        return view;
    }

    // The chosen value is kept in the view's tag: a SelectItem for selects, the time in millis for dates
    @Override
    public String getValue() {
        String text = "";
        switch (item.getType()) {
            case "select":
                // A chosen option wins; otherwise the raw default is returned, which is the same
                // string createView displayed.
                if (valueView != null && valueView.getTag() != null) {
                    text = ((InsurePolicy.Item.SelectItem)valueView.getTag()).getValue();
                } else if (item.getDefaultX() != null) {
                    text = item.getDefaultX();
                }
                break;
            case "date":
                if (valueView != null && valueView.getTag() != null) {
                    // The tag holds a boxed Long, so toString followed by parseLong recovers the
                    // millis; date and datetime differ only in which formatter is applied.
                    text = DateUtils.formatDate(Long.parseLong(valueView.getTag().toString()));
                }
                break;
            case "datetime":
                if (valueView != null && valueView.getTag() != null) {
                    text = DateUtils.formatDateTime(Long.parseLong(valueView.getTag().toString()));
                }
                break;
        }
        // Any type other than the three, and any date not yet chosen, gives the empty string.
        return text;
    }


    /**
     * Dispatches on the item's type; other types open nothing, and getValue returns the empty
     * string for them.
     */
    private void showPicker(InsurePolicy.Item item) {
        switch (item.getType()) {
            case "select":
                showSelectDialog(item.getSelect_Item());
                break;
            case "date":
            case "datetime" :
                showDatePicker(item);
                break;
            default:
                break;
        }
    }

    private void showSelectDialog(final List<InsurePolicy.Item.SelectItem> options) {
        // The dialog lists names in option order, so the clicked position indexes the same options
        // list.
        DialogUtils.showListDialog(context, null, getSelectNames(options), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InsurePolicy.Item.SelectItem item = options.get(position);
                valueView.setText(item.getName());
                // Storing the whole SelectItem lets the row show its name while getValue returns
                // its value.
                valueView.setTag(item);
            }
        });
    }

    private ArrayList<String> getSelectNames(List<InsurePolicy.Item.SelectItem> items) {
        // A null options list yields an empty name list for the dialog rather than an exception.
        int size = items == null ? 0 : items.size();
        ArrayList<String> options = new ArrayList<>();
        if (size != 0) {
            for (InsurePolicy.Item.SelectItem item : items) {
                options.add(item.getName());
            }
        }
        return options;
    }

    private void showDatePicker(InsurePolicy.Item item) {
        // The context is cast to Activity, so this row must be built with an Activity context or
        // the cast throws.
        DialogUtils.showDatePicker((Activity) context, 0L, new DateChooser.OnDateChosenListener() {
            @Override
            public void onDateChosen(long date) {
                valueView.setText(DateUtils.formatDate(date));
                // Stored as a boxed Long, which getValue parses back from its string form.
                valueView.setTag(date);
            }

            // Cancelling leaves the previous text and tag as they were.
            @Override
            public void onCancel() {

            }
        });
    }
}
