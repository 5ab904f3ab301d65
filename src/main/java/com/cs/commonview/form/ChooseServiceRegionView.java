/*
 * Form row with a title, a text value with a hint, a right icon whose click handler callers set,
 * and a required marker. The value lives in the TextView, so getValue reads it back from there
 * rather than from the base field.
 */
package com.cs.commonview.form;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.cs.commonview.R;


public class ChooseServiceRegionView extends AbsFormView {
    TextView titleView;
    TextView valueView;
    ImageView rightIcon;
    ImageView requiredIcon;

    public ChooseServiceRegionView(Context context) {
        this(context, null, 0);
    }

    public ChooseServiceRegionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseServiceRegionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        // Inflated into this view before super.initAttributes, so the setters the base calls can
        // find their child views.
        View rootView = View.inflate(context, R.layout.form_choose_region_view, this);

        //初始化view
        titleView = rootView.findViewById(R.id.form_title);
        valueView = rootView.findViewById(R.id.form_value);
        rightIcon = rootView.findViewById(R.id.form_right_icon);
        requiredIcon = rootView.findViewById(R.id.form_required_icon);

        super.initAttributes(context, attrs);
    }

    /**
     * Only the right icon gets this listener; clicks on the rest of the row are not affected.
     */
    public void setOnClickImage(OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setValue(String value) {
        valueView.setText(value);
    }

    public void setRightIcon(int src) {
        rightIcon.setImageResource(src);
    }

    @Override
    public void setHint(String hint) {
        valueView.setHint(hint);
    }

    @Override
    public String getValue() {
        // Reflects both setValue calls and any later change to the text; an empty view gives "".
        return valueView.getText().toString();
    }

    @Override
    public void setStarShow(int starShow) {
        requiredIcon.setVisibility(starShow);
    }

    @Override
    public void setEdit(boolean editable) {
        // The value view is disabled when fm_edit is false, which is its default.
        valueView.setEnabled(editable);
    }
}
