package com.cs.insure.view.labelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 角标：在视图右上角画一个彩色三角，文字（android:text）沿斜边倾斜 45 度显示
 */
public class LabelView extends TextView {

    private static final int LABEL_COLOR = 0xffff8f00;

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        labelPaint.setColor(LABEL_COLOR);
        labelPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(0xffffffff);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int size = Math.min(width, height);

        // Triangle with its right angle in the top-right corner.
        path.reset();
        path.moveTo(width - size, 0);
        path.lineTo(width, 0);
        path.lineTo(width, size);
        path.close();
        canvas.drawPath(path, labelPaint);

        CharSequence text = getText();
        if (text != null && text.length() > 0) {
            // The text runs along the line halfway between the corner and the hypotenuse.
            float offset = size / 4f;
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            canvas.save();
            canvas.translate(width - offset, offset);
            canvas.rotate(45);
            canvas.drawText(text.toString(), 0, -(metrics.ascent + metrics.descent) / 2f, textPaint);
            canvas.restore();
        }
    }
}
