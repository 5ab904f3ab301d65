/*
 * Builds and shows the app's dialogs, either through MaterialDialog or through a plain
 * AlertDialog. Each method creates its dialog, sets up the buttons, and passes the user's choice
 * to the caller's listener, which may be null. The confirmation names all end in showActionDialog
 * with 确定 as the action text. Only showDialog returns its dialog; the others show it and keep
 * nothing, so all results come back through the callbacks.
 */
package com.cs.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.cs.common.adapter.MultiChoice;
import com.cs.common.adapter.MultiChoiceAdapter;
import com.cs.common.view.DateChooser;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * The app's dialogs: confirmations (确定 runs the action, 取消 closes), a list to pick from, a
 * text input, a date picker and multi-choice lists.
 */
public class DialogUtils {

    /**
     * showInputDialog calls this with the field's text exactly as typed, not trimmed, and only
     * when 确定 is tapped.
     */
    public interface OnInputListener {
        void onInput(String text);
    }

    /** Title (none when empty), message, 取消 and an action button that runs the listener. */
    public static void showActionDialog(Context context, String title, String message, String action,
                                        final View.OnClickListener listener) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(action, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs, so an action that opens another
                // dialog or leaves the screen does not leave this one showing.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void showConfirmDialog(Context context, String title, String message, View.OnClickListener listener) {
        showActionDialog(context, title, message, "确定", listener);
    }

    public static void showConfirm(Context context, String title, String message, View.OnClickListener listener) {
        showConfirmDialog(context, title, message, listener);
    }

    public static void show(Context context, String title, String message, View.OnClickListener listener) {
        showConfirmDialog(context, title, message, listener);
    }

    /**
     * A dialog with the title and the view as its content, without buttons (the view brings its
     * own); a tap on the view runs the listener. Returned for the caller to close.
     */
    public static MaterialDialog showDialog(Context context, String title, View content, View.OnClickListener listener) {
        MaterialDialog dialog = new MaterialDialog(context);
        dialog.setTitle(title);
        dialog.setContentView(content);
        // With a null listener, the content keeps whatever click handling it already had.
        if (listener != null) {
            content.setOnClickListener(listener);
        }
        // The dialog is already showing when it is returned, and no code here ever dismisses it;
        // closing it is up to the caller.
        dialog.show();
        return dialog;
    }

    /** A list of the items (with a title when given); a tap closes it and reports the item. */
    public static void showListDialog(Context context, String title, List<String> items,
                                      final AdapterView.OnItemClickListener listener) {
        ListView list = new ListView(context);
        // simple_list_item_1 shows each string as one text row, in the list's order.
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(list);
        if (title != null && title.length() > 0) {
            builder.setTitle(title);
        }
        // The dialog is created before the item listener is set, so that the listener can dismiss
        // this same dialog.
        final AlertDialog dialog = builder.create();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if (listener != null) {
                    // position is the tapped item's index in items.
                    listener.onItemClick(parent, view, position, id);
                }
            }
        });
        dialog.show();
    }

    /** A field to type in (hint, text to start with); 确定 reports the text typed. */
    public static void showInputDialog(Context context, String title, String hint, String text,
                                       final OnInputListener listener) {
        final EditText input = new EditText(context);
        input.setHint(hint);
        input.setText(text);
        // Puts the cursor after the starting text, so typing adds to it.
        input.setSelection(input.getText().length());
        // An AlertDialog button closes the dialog by itself after its handler runs, so 确定 only
        // reports the text. 取消, with a null handler, just closes.
        new AlertDialog.Builder(context).setTitle(title).setView(input)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onInput(input.getText().toString());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** A date picker starting at the date (millis; 0 for today). */
    public static void showDatePicker(Activity activity, long date, DateChooser.OnDateChosenListener listener) {
        new DateChooser(activity, date, listener).show();
    }

    /**
     * The items to check; a tap toggles one and then goes to itemListener. 确定 hands the checked
     * items to confirmListener.
     */
    public static void showMultiChoice(Context context, List<MultiChoiceAdapter.Item> items,
                                       final MultiChoiceAdapter.OnConfirmListener confirmListener,
                                       MultiChoiceAdapter.OnItemClickListener itemListener) {
        // The adapter keeps the check states; getCheckedItems is read only when 确定 is tapped.
        final MultiChoiceAdapter adapter = new MultiChoiceAdapter(context, items);
        adapter.setOnItemClickListener(itemListener);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        new AlertDialog.Builder(context).setView(list)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (confirmListener != null) {
                            confirmListener.onConfirm(adapter.getCheckedItems());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** The choices to check (checked ones start checked); 确定 hands the checked ones to the callback. */
    public static void showMultiChoiceDialog(Context context, final List<MultiChoice.ChoiceItem> items,
                                             final MultiChoice.ChoiceCallback callback) {
        // The arrays run in parallel: index i of texts and of checked is items.get(i), so the
        // which index in the toggle handler maps straight back to its item.
        String[] texts = new String[items.size()];
        boolean[] checked = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            texts[i] = items.get(i).getText();
            checked[i] = items.get(i).isChecked();
        }
        new AlertDialog.Builder(context)
                .setMultiChoiceItems(texts, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // The items themselves hold the check state, and the confirm handler reads
                        // it back from them.
                        items.get(which).setChecked(isChecked);
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Checked items are collected in list order. Items A, B, C with B and C
                        // checked give [B, C]; with none checked the callback gets an empty list,
                        // not null.
                        List<MultiChoice.ChoiceItem> selected = new ArrayList<MultiChoice.ChoiceItem>();
                        for (MultiChoice.ChoiceItem item : items) {
                            if (item.isChecked()) {
                                selected.add(item);
                            }
                        }
                        if (callback != null) {
                            callback.onChosen(selected);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
