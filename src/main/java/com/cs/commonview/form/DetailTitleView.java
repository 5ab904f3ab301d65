/*
 * Detail view for one text value with a hint, optional auto-link and line spacing, which can also
 * cap its lines with an ending ellipsis. setTitle is not overridden, so a title attribute is
 * stored but never shown.
 */
package com.cs.commonview.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.commonview.R;

public class DetailTitleView  extends AbsFormView {
    TextView valueView;
    private int maxLines;

    public DetailTitleView(Context context) {
        this(context, null, 0);
    }

    public DetailTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        View rootView = View.inflate(context, R.layout.detail_title_view, this);

        //初始化view
        valueView = rootView.findViewById(R.id.line_value);

        super.initAttributes(context, attrs);
        // Read after super.initAttributes, once valueView exists; an fm_maxLines of 0 or less
        // means this view sets no line cap.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DetailTitleView);
        maxLines = a.getInteger(R.styleable.DetailTitleView_fm_maxLines, 0);

        if (maxLines > 0) {
            setMaxLines(maxLines);
        }
    }

    @Override
    public void setValue(String value) {
        // Null or empty input becomes "", so the hint shows instead of missing text.
        boolean enable = !StringUtils.isNotEmpty(value);
        if (enable) {
            value = "";
        }
        valueView.setText(value);
    }

    @Override
    public void setHint(String hint) {
        valueView.setHint(hint);
    }

    public void setMaxLines(int maxLines) {
        valueView.setMaxLines(maxLines);
        // Text longer than the cap is cut at the last allowed line and ends with an ellipsis.
        valueView.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public String getValue() {
        // Returns what the TextView holds, which is "" whenever setValue got null or empty input.
        return valueView.getText().toString();
    }

    @Override
    public void setAutoLink(int autoLink) {
        valueView.setAutoLinkMask(autoLink);
    }

    @Override
    public void setLineSpace(float lineSpace) {
        valueView.setLineSpacing(lineSpace, 1f);
    }
}
