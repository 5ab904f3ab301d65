/*
 * Lays out its children left to right and wraps to a new row when the next child would pass the
 * right padding, with 8 dp between children and between rows. setLables fills it with styled
 * TextView labels. onMeasure and onLayout walk the children with the same wrapping test, so the
 * measured size and the laid-out positions agree. Children that are GONE take no space in either
 * pass.
 */
package com.cs.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows labels side by side, starting a new line when one does not fit.
 */
public class LineBreakLayout extends ViewGroup {

    /**
     * All three are dp values turned into pixels once, in the constructor.
     */
    private final int spacing;
    private final int padH;
    private final int padV;

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        spacing = (int) (8 * d);
        padH = (int) (10 * d);
        padV = (int) (4 * d);
    }

    /**
     * Shows the labels. append: add them after the labels already shown (else they replace
     * them); checkable: a tap toggles a label's selected state.
     */
    public void setLables(List<String> lables, boolean append, boolean checkable) {
        if (!append) {
            removeAllViews();
        }
        // With append false, null still clears the labels shown before returning.
        if (lables == null) {
            return;
        }
        for (String text : lables) {
            final TextView label = new TextView(getContext());
            label.setText(text);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setTextColor(Color.DKGRAY);
            label.setPadding(padH, padV, padH, padV);
            GradientDrawable bg = new GradientDrawable();
            // At density 2, padV is 8 px, so the corner radius is 16 px and the border is 2 px
            // wide; the border is never thinner than 1 px.
            bg.setCornerRadius(padV * 2);
            bg.setStroke(Math.max(1, padV / 4), Color.LTGRAY);
            label.setBackgroundDrawable(bg);
            if (checkable) {
                label.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isSelected on each label records which labels the user picked.
                        label.setSelected(!label.isSelected());
                    }
                });
            }
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit (UNSPECIFIED) nothing wraps, and every child stays on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The first child of a row never wraps, so a label wider than the row gets a row of
            // its own. Example: width 300, spacing 8, children 100, 120 and 90 wide: x becomes
            // 108, then 236, and 236 + 90 > 300 starts a second row.
            if (bounded && x > 0 && x + w > maxWidth) {
                height += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            x += w + spacing;
            // x already includes the spacing after this child, so x - spacing is the right edge of
            // the row.
            widest = Math.max(widest, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight;
        // An exact width is kept as given; otherwise the width is the widest row plus padding,
        // which resolveSize caps at an AT_MOST limit.
        int width = bounded && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // This is the same test as in onMeasure in absolute coordinates: x and maxRight are
            // both shifted by the left padding.
            if (x > getPaddingLeft() && x + w > maxRight) {
                y += lineHeight + spacing;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
