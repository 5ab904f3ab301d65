package com.cs.commonview.chart.component.horizontalView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.cs.common.util.DensityUtil2;
import com.cs.commonview.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 横向条形图：每个 HData 一行，左边名称，中间按数值比例画条，右边数值。
 * 条长以所有行中的最大值为满格，高度随行数变化（wrap_content）。
 */
public class HorizontalChartView extends View {
    private final List<HData> data = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final DecimalFormat valueFormat = new DecimalFormat("#.##");

    private final int rowHeight;
    private final int barHeight;
    private final int gap;

    public HorizontalChartView(Context context) {
        this(context, null);
    }

    public HorizontalChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        rowHeight = DensityUtil2.dp2px(context, 36f);
        barHeight = DensityUtil2.dp2px(context, 10f);
        gap = DensityUtil2.dp2px(context, 8f);

        textPaint.setTextSize(DensityUtil2.dp2px(context, 13f));
        textPaint.setColor(ContextCompat.getColor(context, R.color.font_1));
        barPaint.setColor(ContextCompat.getColor(context, R.color.primary_default));
        trackPaint.setColor(ContextCompat.getColor(context, R.color.activity_bg_default));
    }

    /**
     * 设置数据并重绘，null 当作空列表
     */
    public void setData(List<HData> hDatas) {
        data.clear();
        if (hDatas != null) {
            data.addAll(hDatas);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = getPaddingTop() + getPaddingBottom() + rowHeight * data.size();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float left = getPaddingLeft() + gap;
        float right = getWidth() - getPaddingRight() - gap;

        // 名称列与数值列的宽度取各行中最宽的文字
        float nameWidth = 0f;
        float valueWidth = 0f;
        float max = 0f;
        for (HData item : data) {
            nameWidth = Math.max(nameWidth, textPaint.measureText(nameOf(item)));
            valueWidth = Math.max(valueWidth, textPaint.measureText(valueOf(item)));
            max = Math.max(max, item.getValue());
        }
        float barLeft = left + nameWidth + gap;
        float barRight = right - valueWidth - gap;
        float barSpan = Math.max(0f, barRight - barLeft);

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < data.size(); i++) {
            HData item = data.get(i);
            float centerY = getPaddingTop() + rowHeight * i + rowHeight / 2f;
            float baseline = centerY - (fm.ascent + fm.descent) / 2f;

            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(nameOf(item), left, baseline, textPaint);

            rect.set(barLeft, centerY - barHeight / 2f, barLeft + barSpan, centerY + barHeight / 2f);
            canvas.drawRoundRect(rect, barHeight / 2f, barHeight / 2f, trackPaint);
            float ratio = max > 0f ? Math.max(0f, item.getValue()) / max : 0f;
            if (ratio > 0f) {
                rect.right = barLeft + barSpan * ratio;
                canvas.drawRoundRect(rect, barHeight / 2f, barHeight / 2f, barPaint);
            }

            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(valueOf(item), right, baseline, textPaint);
        }
    }

    private String nameOf(HData item) {
        return item.getName() != null ? item.getName() : "";
    }

    private String valueOf(HData item) {
        return valueFormat.format(item.getValue());
    }
}
