/*
 * The constructor sets the clear button's visibility from the current text and wires its click to
 * empty the box. After that, afterTextChanged keeps the button in step and forwards the text.
 * Emptying the box with the button also goes through afterTextChanged, so the button hides and the
 * callback gets an empty string. The watcher must still be added to the EditText with
 * addTextChangedListener, since the constructor does not add it.
 */
package com.cs.common.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Watcher for a search box: shows the clear button while there is text (a tap on it empties the
 * box) and reports each change of the text to the TextChangeCallback.
 */
public class SearchTextWatcher implements TextWatcher {

    public interface TextChangeCallback {
        void onTextChanged(String text);
    }

    private final ImageView clearView;
    private final EditText editText;
    private TextChangeCallback callback;

    public SearchTextWatcher(ImageView clearView, EditText editText) {
        this.clearView = clearView;
        this.editText = editText;
        if (clearView != null) {
            // The starting visibility follows any text already in the box.
            clearView.setVisibility(editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
            clearView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchTextWatcher.this.editText.setText("");
                }
            });
        }
    }

    public void setTextChangeCallback(TextChangeCallback callback) {
        this.callback = callback;
    }

    public void setCallback(TextChangeCallback callback) {
        setTextChangeCallback(callback);
    }

    public void setOnTextChangeCallback(TextChangeCallback callback) {
        setTextChangeCallback(callback);
    }

    /**
     * Only afterTextChanged is used; TextWatcher requires the other two, which do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (clearView != null) {
            clearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
        if (callback != null) {
            // Called on every change, the clear button's included, so a callback that searches
            // also searches for the empty text.
            callback.onTextChanged(s.toString());
        }
    }
}
