/*
 * Draws a status tag: a rounded rectangle filled with bgColor and white text centred on it. The
 * text and colour come from cs_text and cs_bg_color when the status is 0. Any other status
 * replaces both through the fixed table in getStringAttr. onMeasure sizes the view to the text
 * bounds plus fixed padding and leaves those bounds in textBounds, which onDraw then reuses to
 * place the text. Both setters run the table again and request a new layout and a redraw.
 */
package com.cs.commonview.status;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.cs.commonview.R;

public class StatusView extends View {

    private Paint paint = new Paint();
    /**
     * Filled by getTextBounds in onMeasure and read by onDraw to centre the text.
     */
    private Rect textBounds = new Rect();
    private String text;
    private int bgColor;
    /**
     * 0 keeps text and bgColor as given; any other value makes getStringAttr overwrite both.
     */
    private int status;
    private int textSize;
    private int horizontalPadding;
    private int verticalPadding;

    public StatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.StatusView);
        text = a.getString(R.styleable.StatusView_cs_text);
        bgColor = a.getColor(R.styleable.StatusView_cs_bg_color, Color.WHITE);
        status = a.getInteger(R.styleable.StatusView_cs_status, 0);
        a.recycle();
        // Sizes are converted to pixels once, using the current display metrics. At density 2, for
        // example, 11dp becomes 22px and 3dp becomes 6px; at font scale 1.0, 12sp becomes 24px.
        textSize = spToPx(context.getResources(), 12);
        horizontalPadding = dpToPx(context.getResources(), 11);
        verticalPadding = dpToPx(context.getResources(), 3);


    }

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // text must be non-null from here on. Status 0 with no cs_text attribute is treated as
        // empty text.
        getStringAttr();
        if (text == null) {
            text = "";
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // With AT_MOST or UNSPECIFIED the width fits the text even if the parent offered more
        // room; EXACTLY keeps the size from the spec.
        switch (widthMode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                paint.setTextSize(textSize);
                paint.getTextBounds(text, 0, text.length(), textBounds);
                // The width is the text width plus the padding on both sides: text 48px wide at
                // density 2 gives 48 + 22 + 22 = 92px.
                widthSize = (int) (textBounds.width() + horizontalPadding + horizontalPadding);
                break;
            case MeasureSpec.EXACTLY:
                break;
        }

        // EXACTLY has no case here, so heightSize stays as the size from the spec.
        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                paint.setTextSize(textSize);
                paint.getTextBounds(text, 0, text.length(), textBounds);
                // For example, text 17px tall with 6px vertical padding gives 17 + 6 + 6 = 29px.
                heightSize = (int) (textBounds.height() + verticalPadding + verticalPadding);
                break;
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(bgColor);
        paint.setAntiAlias(true);
        // The corner radius is a fixed 30px and is not scaled by density.
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), 30, 30, paint);
        paint.setColor(Color.WHITE);

        // x centres the text horizontally. y is the baseline: half of (height + text height - 5),
        // in integer division. For a height of 40 and a text height of 24, that is (40 + 24 - 5) /
        // 2 = 29.
        canvas.drawText(text, (getWidth() - textBounds.width()) / 2, (getHeight() + textBounds.height() - 5) / 2, paint);
    }

    /**
     * Any status other than 0 replaces the text and colour on the next table lookup; 0 keeps
     * whatever text and colour are current.
     */
    public void setCs_status(int status) {
        this.status = status;
        getStringAttr();
    }

    /**
     * The status is forced to 0 so that getStringAttr, which onMeasure calls again, keeps this
     * text and colour instead of overwriting them.
     */
    public void setCs_text(String text, int bgColor) {
        this.bgColor = bgColor;
        this.text = text;
        this.status = 0;
        getStringAttr();
    }

    public int dpToPx(Resources res, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, res.getDisplayMetrics());
    }

    public int spToPx(Resources res, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, res.getDisplayMetrics());
    }

    /**
     * Maps the status to a label and a colour type, then asks for a new layout and a redraw,
     * because a new label can change the view's measured width.
     */
    protected void getStringAttr() {
        switch (status) {
            case 0:
                break;
            case 1:
                text = "认可";
                bgColor = getColorByType(0);
                break;
            case 2:
                text = "同意投保";
                bgColor = getColorByType(0);
                break;
            case 3:
                text = "不认可";
                bgColor = getColorByType(1);
                break;
            case 4:
                text = "原保未到期";
                bgColor = getColorByType(2);
                break;
            case 5:
                text = "已投保";
                bgColor = getColorByType(3);
                break;
            case 6:
                text = "被驳回";
                bgColor = getColorByType(1);
                break;
            case 7:
                text = "待审核";
                bgColor = getColorByType(0);
                break;
            case 8:
                text = "审核通过";
                bgColor = getColorByType(3);
                break;
            case 9:
                text = "已放弃";
                bgColor = getColorByType(1);
                break;
            case 10:
                text = "在保";
                bgColor = getColorByType(3);
                break;
            case 11:
                text = "脱保";
                bgColor = getColorByType(2);
                break;
            case 12:
                text = "平台未派发";
                bgColor = getColorByType(0);
                break;
            case 13:
                text = "机构未认领";
                bgColor = getColorByType(0);
                break;
            case 14:
                text = "机构未派发";
                bgColor = getColorByType(0);
                break;
            case 15:
                text = "编辑报告中";
                bgColor = getColorByType(0);
                break;
            case 16:
                text = "待执行";
                bgColor = getColorByType(0);
                break;
            case 17:
                text = "机构初审";
                bgColor = getColorByType(0);
                break;
            case 18:
                text = "平台审核";
                bgColor = getColorByType(0);
                break;
            case 19:
                text = "审核不通过";
                bgColor = getColorByType(1);
                break;
            case 20:
                text = "已签到";
                bgColor = getColorByType(0);
                break;
            case 21:
                text = "已完成";
                bgColor = getColorByType(3);
                break;
            case 22:
                text = "逾期";
                bgColor = getColorByType(1);
                break;
            case 23:
                text = "未整改";
                bgColor = getColorByType(0);
                break;
            case 24:
                text = "脱保";
                bgColor = getColorByType(0);
                break;
            case 25:
                text = "有社保";
                bgColor = getColorByType(3);
                break;
            case 26:
                text = "上级待审核";
                bgColor = getColorByType(0);
                break;
            // Any status not listed, including negative values and values above 26, shows the
            // fallback label on Color.RED.
            default:
                text = "暂无标签";
                bgColor = Color.RED;
                break;
        }
        requestLayout();
        invalidate();
    }

    /**
     * Types 0, 2 and 3 give fixed opaque ARGB colours; type 1 and any other value keep the
     * Color.RED default.
     */
    protected int getColorByType(int statuType) {
        int color = Color.RED;
        switch (statuType) {
            case 0:
                color = 0xFFFF9900;
                break;
            case 2:
                color = 0xFFD3D3D3;
                break;
            case 3:
                color = 0xFF0096E3;
                break;
        }
        return color;

    }
}
