/*
 * Read-only detail row with a title, a text value and an optional icon. The value can be
 * auto-linked, and setValue then covers the whole text with NoUnderlineSpan so links are drawn
 * without an underline. The icon shows only when the value is non-empty. That check runs when
 * setIconVisible is called, not on each setValue, so setIconVisible has to be called again after
 * the value changes.
 */
package com.cs.commonview.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.util.DensityUtil2;
import com.cs.common.util.StringUtils;
import com.cs.commonview.R;

public class DetailLineView extends AbsFormView {
    TextView titleView;
    TextView valueView;
    ImageView iconView;

    public DetailLineView(Context context) {
        this(context, null, 0);
    }

    public DetailLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        View rootView = View.inflate(context, R.layout.detail_line_view, this);

        //初始化view
        titleView = rootView.findViewById(R.id.line_title);
        valueView = rootView.findViewById(R.id.line_value);
        iconView = rootView.findViewById(R.id.line_icon);

        // Icon attributes are read after super.initAttributes, so getValue already returns the XML
        // value when setIconVisible checks it.
        super.initAttributes(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DetailLineView);

        int defaultIcon = a.getResourceId(R.styleable.DetailLineView_fm_line_icon, 0);
        // The icon is hidden by default; a missing fm_line_icon leaves the layout's image in
        // place.
        int visible = a.getInt(R.styleable.DetailLineView_fm_line_icon_visible, View.GONE);

        if (defaultIcon != 0) {
            setIcon(defaultIcon);
        }
        setIconVisible(visible);
    }

    public void setTitleWidth(int width) {
        // width is in dp and is converted to pixels; the new params replace any the title had and
        // keep its height as WRAP_CONTENT.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil2.dp2px(getContext(), width), ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(params);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setValue(String value) {
        // Null or empty input becomes "", so the text view never receives null.
        boolean enable = !StringUtils.isNotEmpty(value);
        if (enable) {
            value = "";
        }
        valueView.setText(value);

        //去除下划线
        NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();
        // The span is applied only when the TextView holds a Spannable; other text is left as it
        // is.
        if (valueView.getText() instanceof Spannable) {
            Spannable text = (Spannable) valueView.getText();
            text.setSpan(noUnderlineSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    public void setOnIconClickListener(OnClickListener l){
        iconView.setOnClickListener(l);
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
    public void setAutoLink(int autoLink) {
        valueView.setAutoLinkMask(autoLink);
    }

    @Override
    public void setLineSpace(float lineSpace) {
        // lineSpace is extra spacing in pixels, the unit getDimension returns, and the multiplier
        // stays at 1.
        valueView.setLineSpacing(lineSpace, 1f);
    }

    private void setIcon(int iconRes) {
        iconView.setImageResource(iconRes);
    }

    public void setIconVisible(int visible) {
        // 没有值时隐藏图标
        boolean enable = !StringUtils.isNotEmpty(getValue());

        // With value "", the icon is hidden whatever visible says; with value "abc" and VISIBLE,
        // it is shown.
        iconView.setVisibility(enable ? View.GONE : visible);
    }

    @Override
    public void setStarShow(int starShow) {
        // 忽略
    }

    @Override
    public void setEdit(boolean editable) {
        // 忽略
    }

    /**
     * 去掉下划线
     */
    public class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint tp) {
            // Every character under the span takes the paint's link color with no underline, and
            // because the span covers the whole text, the whole value is drawn in link color.
            tp.setColor(tp.linkColor);
            tp.setUnderlineText(false);
        }
    }
}
