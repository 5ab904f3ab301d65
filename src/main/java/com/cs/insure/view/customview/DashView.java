/*
 * Draws a dashed line, horizontal or vertical, using dash length, gap, stroke width, colour and
 * orientation read from the DashView styled attributes in the constructor. onMeasure saves the
 * size minus padding as the drawing limits and sizes the view to the stroke width across the line.
 * onDraw picks a direction and draws one segment over and over, shifting the canvas by dash plus
 * gap after each one.
 */
package com.cs.insure.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cs.insure.R;

// 虚线支持水平方向和垂直方向
public class DashView extends View {
	//方向
	private int orientation;
	//虚线长度
	private float dashLength;
	//空隙
	private float gap;
	//线的宽度
	private float strokeWidth;
	//颜色
	private int color;

	private int width;
	private int height;

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public DashView(Context context) {
		this(context, null);
	}

	public DashView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DashView);

		// Attributes are read by their index in the DashView styleable array. Missing ones default
		// to 100 for the gap and dash length and 10 for the stroke width.
		gap = a.getDimension(1, 100.0f);
		strokeWidth = a.getDimension(3, 10);
		dashLength = a.getDimension(4, 100.0f);
		color = a.getColor(2, 0xff9e9e9e);
		// With 0 the line is measured as horizontal. onDraw draws vertically only for 1 and falls
		// back to horizontal for any other value.
		orientation = a.getInteger(0, 0);

		paint.setColor(color);
		paint.setStrokeWidth(strokeWidth);

		a.recycle();

		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int heightSize, widthSize;
		widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()
				- getPaddingRight();
		heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop()
				- getPaddingBottom();
		// These sizes, with padding removed, become the loop limits in the draw methods.
		width = widthSize;
		height = heightSize;
		if (orientation == 0) {

			// The thickness is the stroke width truncated to int; for example, 2.7 px becomes 2.
			setMeasuredDimension(widthSize, (int) strokeWidth);
		} else {

			setMeasuredDimension((int) strokeWidth, heightSize);

		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		switch (orientation) {

			case 1:
				drawVerticalDashes(canvas);
				break;
			case 0:
			default:
				drawHorizontalDashes(canvas);
				break;

		}
	}

	public void drawHorizontalDashes(Canvas canvas) {

		canvas.save();
		float[] pts = new float[]{0, 0, dashLength, 0};
		// The stroke is centred on the line, so shifting by half its width keeps the whole stroke
		// inside the view, starting at its top edge.
		canvas.translate(0, strokeWidth / 2);
		// For example, with width 350, dash 100 and gap 100, x takes the values 0 and 200, so two
		// dashes are drawn. The one at 200 ends at 300.
		for (float x = 0; x <= width; x += dashLength + gap) {

			canvas.drawLines(pts, paint);
			canvas.translate(dashLength + gap, 0);

		}
		canvas.restore();

	}

	public void drawVerticalDashes(Canvas canvas) {

		canvas.save();
		float[] pts = new float[]{0, 0, 0, dashLength};
		// This is the vertical version of the half-stroke shift, so the stroke starts at the left
		// edge.
		canvas.translate(strokeWidth / 2, 0);
		for (float y = 0; y <= height; y += dashLength + gap) {

			canvas.drawLines(pts, paint);
			canvas.translate(0, dashLength + gap);

		}
		canvas.restore();

	}

}
