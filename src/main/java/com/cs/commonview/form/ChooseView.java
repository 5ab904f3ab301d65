/*
 * Form row with a title, a text value with a hint, a right icon and a required marker. It
 * overrides the title and value color setters to send colors straight to the TextViews, and XML
 * can hide the right icon.
 */
package com.cs.commonview.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.cs.commonview.R;


public class ChooseView extends AbsFormView {
    TextView titleView;
    TextView valueView;
    ImageView rightIcon;
    ImageView requiredIcon;

    public ChooseView(Context context) {
        this(context, null, 0);
    }

    public ChooseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        View rootView = View.inflate(context, R.layout.form_choose_view, this);

        //初始化view
        titleView = rootView.findViewById(R.id.form_title);
        valueView = rootView.findViewById(R.id.form_value);
        rightIcon = rootView.findViewById(R.id.form_right_icon);
        requiredIcon = rootView.findViewById(R.id.form_required_icon);

        super.initAttributes(context, attrs);
        // Read after super.initAttributes, once rightIcon has been found; fm_right_visible takes a
        // View visibility constant and defaults to VISIBLE.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChooseView);

        int rightVisible = a.getInteger(R.styleable.ChooseView_fm_right_visible, View.VISIBLE);
        setRightIconVisible(rightVisible);
    }

    /**
     * The argument is a colour value, as AbsFormView reads fm_value_color.
     */
    @Override
    public void setValueColor(int valueColor) {
        // The base calls this only for non-zero colors, so an unset attribute keeps the layout's
        // text color.
        valueView.setTextColor(valueColor);
    }

    @Override
    public void setTitleColor(int titleColor) {
        // The argument is a colour value, as in setValueColor.
        titleView.setTextColor(titleColor);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setValue(String value) {
        valueView.setText(value);
    }

    @Override
    public void setHint(String hint) {
        valueView.setHint(hint);
    }

    @Override
    public String getValue() {
        // Read from the TextView, so callers get whatever text it currently holds, including text
        // set by setValue.
        return valueView.getText().toString();
    }

    @Override
    public void setStarShow(int starShow) {
        requiredIcon.setVisibility(starShow);
    }

    @Override
    public void setEdit(boolean editable) {
        // fm_edit defaults to false, so the value view starts disabled unless XML enables it.
        valueView.setEnabled(editable);
    }

    public void setRightIconVisible(int visible) {
        rightIcon.setVisibility(visible);
    }
}
