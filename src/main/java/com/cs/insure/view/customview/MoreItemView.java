/*
 * A list row built entirely in code: a top divider, a horizontal row and a bottom divider stacked
 * vertically. The row holds a one-line title, a right-aligned value and a fixed-size arrow icon.
 * The constructor builds the views first and only then applies android:text from the layout as the
 * title. The public setters fill or restyle single parts and toggle the dividers and the icon.
 */
package com.cs.insure.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.insure.R;

/**
 * 列表行：左边标题（item1），右边值（item2）和箭头，上下各一条分割线（line1/line2）。
 * 标题可在布局里用 android:text 给出。
 */
public class MoreItemView extends LinearLayout {

    private static final int LINE_COLOR = 0xffe5e5e5;
    private static final int TITLE_COLOR = 0xff333333;
    private static final int VALUE_COLOR = 0xff999999;

    private View line1;
    private View line2;
    private LinearLayout itemLayout;
    private TextView itemText;
    private TextView itemRightText;
    private ImageView itemRightIcon;

    public MoreItemView(Context context) {
        this(context, null);
    }

    public MoreItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Views must exist before the attributes are read, because applying android:text needs
        // itemText.
        initViews(context);

        // Only android.R.attr.text is requested, so index 0 below is that attribute.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = typedArray.getText(0);
        // The TypedArray is released as soon as the text is read.
        typedArray.recycle();
        // Without android:text the title stays empty until setItemText is called.
        if (text != null) {
            itemText.setText(text);
        }
    }

    private void initViews(Context context) {
        line1 = createLine(context);
        addView(line1);

        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(HORIZONTAL);
        itemLayout.setGravity(Gravity.CENTER_VERTICAL);
        // A 48 dp minimum keeps the row tall even when the text is short.
        itemLayout.setMinimumHeight(dp2px(48));
        // 16 dp of horizontal padding and 12 dp of vertical padding, each rounded by dp2px.
        itemLayout.setPadding(dp2px(16), dp2px(12), dp2px(16), dp2px(12));
        addView(itemLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        itemText = new TextView(context);
        itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        itemText.setTextColor(TITLE_COLOR);
        itemText.setSingleLine();
        // A long title is cut with an ellipsis at its end.
        itemText.setEllipsize(TextUtils.TruncateAt.END);
        itemLayout.addView(itemText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The value takes the rest of the row and is right-aligned next to the arrow.
        itemRightText = new TextView(context);
        itemRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        itemRightText.setTextColor(VALUE_COLOR);
        itemRightText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        itemRightText.setSingleLine();
        itemRightText.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams rightParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        // The 12 dp left margin keeps the value from touching a long title.
        rightParams.leftMargin = dp2px(12);
        itemLayout.addView(itemRightText, rightParams);

        itemRightIcon = new ImageView(context);
        itemRightIcon.setImageResource(R.drawable.right_arrow);
        // A 16 x 16 dp icon with a 6 dp gap after the value.
        LayoutParams iconParams = new LayoutParams(dp2px(16), dp2px(16));
        iconParams.leftMargin = dp2px(6);
        itemLayout.addView(itemRightIcon, iconParams);

        line2 = createLine(context);
        addView(line2);
    }

    private View createLine(Context context) {
        View line = new View(context);
        line.setBackgroundColor(LINE_COLOR);
        // 1 px, not 1 dp, so the divider stays a hairline at any density.
        line.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    /**
     * 标题
     */
    public void setItemText(String text) {
        itemText.setText(text);
    }

    public TextView getItemText() {
        return itemText;
    }

    /**
     * 右边的值
     */
    public void setItemRightText(CharSequence text) {
        itemRightText.setText(text);
    }

    /**
     * resId is a string resource.
     */
    public void setItemRightText(int resId) {
        itemRightText.setText(resId);
    }

    public ImageView getItemRightIcon() {
        return itemRightIcon;
    }

    public void setRightIcon_visibility(int visibility) {
        // INVISIBLE keeps the icon's 16 dp slot and margin; GONE gives that width to the value.
        itemRightIcon.setVisibility(visibility);
    }

    /**
     * 行背景，resId 为颜色或图片资源
     */
    public void setItemBackground(int resId) {
        // Applied only to the inner row, so the dividers keep their own colour.
        itemLayout.setBackgroundResource(resId);
    }

    /**
     * 标题字号（sp）
     */
    public void setItem1_TextSize(int size) {
        itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * 值的字号（sp）
     */
    public void setItem2_TextSize(int size) {
        itemRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * 值的颜色（ARGB）
     */
    public void setItem2_TextColor(int color) {
        itemRightText.setTextColor(color);
    }

    public void setLine1_Visibility(int visibility) {
        line1.setVisibility(visibility);
    }

    public void setLine2_Visibility(int visibility) {
        line2.setVisibility(visibility);
    }

    private int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 1.5, 3 dp is 4.5 px
        // and becomes 5.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5f);
    }
}
