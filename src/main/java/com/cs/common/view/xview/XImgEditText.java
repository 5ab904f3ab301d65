package com.cs.common.view.xview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An edit field with an image button at its end and, below, a hint about the input's limits
 * (hidden until a caller shows it). android:hint, android:inputType and android:src given in XML
 * go to the field and the image.
 */
public class XImgEditText extends LinearLayout {

    /** Sorted by id, as obtainStyledAttributes wants. */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.hint, android.R.attr.inputType};

    private EditText editView;
    private ImageView ximageView;
    private TextView xrestrictionhint;

    public XImgEditText(Context context) {
        this(context, null);
    }

    public XImgEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XImgEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        editView = new EditText(context);
        row.addView(editView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ximageView = new ImageView(context);
        int pad = dp(8);
        ximageView.setPadding(pad, pad, pad, pad);
        row.addView(ximageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        xrestrictionhint = new TextView(context);
        xrestrictionhint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        xrestrictionhint.setVisibility(GONE);
        addView(xrestrictionhint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            CharSequence hint = a.getText(1);
            if (hint != null) {
                editView.setHint(hint);
            }
            int inputType = a.getInt(2, InputType.TYPE_NULL);
            if (inputType != InputType.TYPE_NULL) {
                editView.setInputType(inputType);
            }
            Drawable src = a.getDrawable(0);
            if (src != null) {
                ximageView.setImageDrawable(src);
            }
            a.recycle();
        }
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public TextView getEditView() {
        return editView;
    }

    public Editable getText() {
        return editView.getText();
    }

    public ImageView getXimageView() {
        return ximageView;
    }

    public TextView getXrestrictionhint() {
        return xrestrictionhint;
    }

    public void setImageClickListener(View.OnClickListener listener) {
        ximageView.setOnClickListener(listener);
    }
}
