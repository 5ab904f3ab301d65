/*
 * Builds on BaseListAdapter: the items live in its list, each row uses the platform's
 * multiple-choice layout, and the checked state is kept on the Item, not on the view. A row's
 * click listener flips its item, redraws all rows and then calls the screen's listener, so that
 * listener sees the new state. getCheckedItems walks the list when the dialog confirms.
 */
package com.cs.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a multiple-choice list: each shows its item's name with a check mark. A tap on a row
 * toggles the item, then goes to the OnItemClickListener (which may change other items and
 * notify). The dialog hands getCheckedItems() to its OnConfirmListener.
 */
public class MultiChoiceAdapter extends BaseListAdapter<MultiChoiceAdapter.Item> {

    public interface OnItemClickListener {
        void onItemClick(MultiChoiceAdapter adapter, View view, int position);
    }

    public interface OnConfirmListener {
        void onConfirm(List<Item> checkedItems);
    }

    /** One choice: the name shown, the value it stands for and whether it is checked. */
    public static class Item {
        private final String name;
        private final Integer value;
        private boolean checked;

        public Item(String name, Integer value, boolean checked) {
            this.name = name;
            this.value = value;
            this.checked = checked;
        }

        public String getName() {
            return name;
        }

        public Integer getValue() {
            return value;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    private OnItemClickListener onItemClickListener;

    public MultiChoiceAdapter(Context context, List<Item> items) {
        super(context);
        // setItems copies the references into the adapter's list; the Item objects are shared, so
        // checking one here changes the caller's Item too.
        setItems(items);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public List<Item> getData() {
        return getItems();
    }

    /** The checked items, in list order. */
    public List<Item> getCheckedItems() {
        // A new list on each call; it does not follow later checks or unchecks.
        List<Item> checked = new ArrayList<Item>();
        for (Item item : getItems()) {
            if (item.isChecked()) {
                checked.add(item);
            }
        }
        return checked;
    }

    @Override
    protected View getItemView(LayoutInflater inflater, View convertView, ViewGroup parent, final int position) {
        if (convertView == null) {
            // The layout's root is a CheckedTextView, which is why a recycled or new view can be
            // cast directly.
            convertView = inflater.inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        }
        CheckedTextView text = (CheckedTextView) convertView;
        Item item = getItem(position);
        text.setText(item.getName());
        // The check mark is set from the Item on every bind, since a recycled view still shows its
        // previous row's state.
        text.setChecked(item.isChecked());
        // A new listener is set on each bind and captures this row's position, so a recycled view
        // never toggles its old item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Item clicked = getItem(position);
                clicked.setChecked(!clicked.isChecked());
                // The rows are redrawn before the callback, so they show the new state even when
                // no listener is set.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(MultiChoiceAdapter.this, v, position);
                }
            }
        });
        return convertView;
    }
}
