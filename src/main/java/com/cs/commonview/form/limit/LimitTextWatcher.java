/*
 * A TextWatcher that keeps a counter label showing the current text length over a limit, such as
 * "37/200" once 37 characters are entered. It only writes the label and never changes the text.
 */
package com.cs.commonview.form.limit;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 限制字数
 */
public class LimitTextWatcher implements TextWatcher {

    private EditText editText;
    private TextView countView;
    int limit = 200;

    public LimitTextWatcher(EditText editText, TextView countView, int limit) {
        this.editText = editText;
        this.countView = countView;
        this.limit = limit;
        // The counter shows "0/limit" at once, before any edit; countView must not be null here.
        countView.setText("0/" + limit);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
         if (countView != null) {
            // s.length() counts UTF-16 chars, so a character outside the BMP, such as most emoji,
            // counts as 2.
            countView.setText(s.length() + "/" + limit);
        }
    }
}
