/*
 * A form field with a title, an EditText for the value and an icon that marks the field as
 * required, built on AbsFormView. initAttributes inflates form_input_view and finds the three
 * views before calling the superclass version, so the overridden setters have their targets if
 * that call uses them. Each AbsFormView operation maps directly onto one of these views.
 */
package com.cs.commonview.form;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.common.util.ViewUtils;
import com.cs.commonview.R;

/**
 * 表单输入框
 */

public class InputView extends AbsFormView {
    EditText valueView;
    ImageView requiredIcon;
    TextView titleView;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        View rootView = View.inflate(context, R.layout.form_input_view, this);
        titleView = (TextView) rootView.findViewById(R.id.form_title);
        valueView = (EditText) rootView.findViewById(R.id.form_value);
        requiredIcon = (ImageView) rootView.findViewById(R.id.form_required_icon);
        // This must run after the lookups above, because setTitle, setValue, setHint and
        // setStarShow write straight into those views.
        super.initAttributes(context, attrs);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setValue(String value) {
        valueView.setText(value);
        // Moving the cursor to the end means further typing continues after the value.
        ViewUtils.moveCursorToEnd(valueView);
    }

    @Override
    public void setHint(String hint) {
        valueView.setHint(hint);
    }

    @Override
    public String getValue() {
        return valueView.getText().toString();
    }

    @Override
    public void setStarShow(int visible) {
        // The argument is passed straight through as a View visibility constant such as VISIBLE or
        // GONE.
        requiredIcon.setVisibility(visible);
    }

    @Override
    public void setEdit(boolean editable) {

    }

    @Override
    public void setLines(int lines) {
        // setLines makes the field exactly this many lines tall, whatever the text length.
        valueView.setLines(lines);
    }

    @Override
    public String getParam() {
        // The form parameter is the raw text, the same as getValue.
        return getValue();
    }
}
