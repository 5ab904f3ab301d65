/*
 * A form row that shows a title, an optional leading icon and an optional text button, built from
 * the form_sub_title_view layout. All three constructors reach initView, which reads the shared
 * AbsFormView attributes (title and button text, colour and size) and the FormSubTitleView icon
 * attribute. It then finds the three child views and passes each value through the public setters,
 * so XML values and later calls from code follow the same rules. A button colour or size of 0
 * leaves the layout's own value in place, a null button text changes nothing, and a null icon
 * hides the icon.
 */
package com.cs.commonview.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.commonview.R;

/**
 * 表单里面的标题文字和按钮
 */
public class FormSubTitleView extends LinearLayout {

    private TextView titleView;
    private TextView btnView;
    private ImageView iconView;
    private String title;
    private int btnTextColor;
    private int btnTextSize;
    private Drawable titleIcon;
    private CharSequence btnText;

    public FormSubTitleView(Context context) {
        this(context, null);
    }

    public FormSubTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormSubTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    protected void initView(Context context, AttributeSet attrs) {
        // Inflating with this view as the root attaches the layout's children to it, so rootView
        // is this view and the findViewById calls below search those children.
        View rootView = View.inflate(context, R.layout.form_sub_title_view, this);
        TypedArray formAttr = context.obtainStyledAttributes(attrs, R.styleable.AbsFormView);
        TypedArray subTitleAttr = context.obtainStyledAttributes(attrs, R.styleable.FormSubTitleView);
        title = formAttr.getString(R.styleable.AbsFormView_fm_title);
        // 0 is the default when the attribute is absent, and setBtnTextColor skips 0, so the
        // layout's colour stays; a fully transparent colour (0) therefore cannot be set this way.
        btnTextColor = formAttr.getInteger(R.styleable.AbsFormView_fm_btn_textColor, 0);
        // The value goes to TextView.setTextSize(float), which reads it as sp; 0 means not given
        // and is skipped.
        btnTextSize = formAttr.getInteger(R.styleable.AbsFormView_fm_btn_textSize, 0);
        btnText = formAttr.getText(R.styleable.AbsFormView_fm_btn_text);
        titleIcon = subTitleAttr.getDrawable(R.styleable.FormSubTitleView_fm_title_icon);
        titleView = (TextView) rootView.findViewById(R.id.form_sub_title);
        btnView = (TextView) rootView.findViewById(R.id.form_sub_edit);
        iconView = (ImageView) rootView.findViewById(R.id.form_sub_icon);

        // A missing fm_title gives null here, and it is shown as an empty title.
        setTitle(title == null ? "" : title);
        setBtnTextColor(btnTextColor);
        setBtnTextSize(btnTextSize);
        setTitleIcon(titleIcon);
        setBtnText(btnText);

        formAttr.recycle();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setBtnText(CharSequence text) {
        // Null leaves both the text and the visibility as they were; any non-null text, even an
        // empty one, makes the button visible. Use setShowBtn to hide it.
        if (text != null) {
            btnView.setVisibility(VISIBLE);
            btnView.setText(text);
        }
    }

    public void setShowBtn(boolean isShow) {
        btnView.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setBtnTextColor(int color) {
        if (color != 0) btnView.setTextColor(color);
    }

    public void setBtnTextSize(int sp) {
        if (sp != 0) btnView.setTextSize(sp);
    }

    public void setOnBtnClickLintener(OnClickListener lintener) {
        btnView.setOnClickListener(lintener);
    }

    public void setTitleIcon(Drawable drawable) {
        // The icon is hidden first so that a null drawable leaves it gone, while a non-null one
        // replaces the image and shows it again.
        iconView.setVisibility(GONE);
        if (drawable != null) {
            iconView.setImageDrawable(drawable);
            iconView.setVisibility(VISIBLE);
        }
    }
}
