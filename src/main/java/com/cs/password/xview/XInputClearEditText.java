/*
 * Input widget with a clear button. The right image shows a close icon while the field has text
 * and a different drawable when it is empty, and tapping the image empties the field. initClear
 * runs after the parent constructor has inflated the views, so getEditView and getTextInputLayout
 * are non-null there.
 */
package com.cs.password.xview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.library.password.R;

public class XInputClearEditText extends XAbsInputEditText {
    public XInputClearEditText(Context context) {
        this(context, null);
    }

    public XInputClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XInputClearEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClear();
    }


    private void initClear() {
        getEditView().setRightImage(R.drawable.ic_close_gone_24dp);
        getEditView().setOnImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting "" fires the watcher below, which also swaps the icon back and disables
                // the error.
                getEditView().setText("");
                getTextInputLayout().setErrorEnabled(false);

            }
        });
        getEditView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change; emptying the field also hides any error shown on the
                // layout.
                if (getEditView().getText() != null && !getEditView().getText().toString().equals("")) {
                    getEditView().setRightImage(R.drawable.ic_close_24dp);
                } else {
                    getTextInputLayout().setErrorEnabled(false);
                    getEditView().setRightImage(R.drawable.ic_close_gone_24dp);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
}
