package com.cs.password.xview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.library.password.R;

/**
 *  TextInputEditText的封装类，可用于添加设置绑定图片等
 */

public class XTextInputEditText extends AppCompatEditText {

	/**
	 * While rightImageVisible is true, onTouchEvent reads rightDrawable's bounds.
	 */
	private Drawable rightDrawable;
	private boolean rightImageVisible;
	private View.OnClickListener imageClickListener;
	public XTextInputEditText(Context context) {
		this(context, null);
	}
	
	public XTextInputEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context,attrs);
	}

	/**
	 * The image is shown only when xti_img gives a non-zero id and xti_isShow is true.
	 */
	private void init(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.xti_textInputview);
		int rightImage = typedArray.getResourceId(R.styleable.xti_textInputview_xti_img, 0);
		rightImageVisible = typedArray.getBoolean(R.styleable.xti_textInputview_xti_isShow, false);
		setRightImage(rightImage,rightImageVisible);
	}

	/**
	 * Replaces the end compound drawable; a zero id or isShow false removes it. Intrinsic bounds
	 * keep the drawable at its own size.
	 */
	public void setRightImage(int id,boolean isShow) {
		rightImageVisible = isShow;
		if (id!=0&&rightImageVisible) {
			rightDrawable = ContextCompat.getDrawable(getContext(),id);
		}else {
			rightDrawable = null;
			rightImageVisible = false;
		}

		setCompoundDrawablesWithIntrinsicBounds(null,null, rightDrawable, null);
	}

	/**
	 * Always marks the image visible, so a non-zero id is shown regardless of xti_isShow.
	 */
	public void setRightImage(int id) {
		rightImageVisible = true;
		setRightImage(id,rightImageVisible);
	}

	/**
	 * While the image is visible, a touch-down is an image tap when it falls in the drawable's bounds
	 * or its x reaches the right edge minus the drawable width. The event is turned into
	 * ACTION_CANCEL and the listener fires. In either case false is returned, so normal edit-text
	 * handling is skipped.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (rightImageVisible && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			Rect rightDrawableRect = rightDrawable.getBounds();
			int x = (int) event.getX();
			int y = (int) event.getY();
			// XY范围内点击事件处理
			int distance = getWidth() - rightDrawableRect.width();
			int left = getWidth() - getPaddingRight() - rightDrawableRect.width();
			int top = getCompoundPaddingTop() + (getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom() - rightDrawableRect.height()) / 2;
			if (rightDrawableRect.contains(x - left, y - top)) {
				event.setAction(MotionEvent.ACTION_CANCEL);
				if (imageClickListener!=null) {
					imageClickListener.onClick(this);
				}
				return false;
			}
			// x 范围内点击事件处理
			if (x >= distance) {
				event.setAction(MotionEvent.ACTION_CANCEL);
				if (imageClickListener!=null) {
					imageClickListener.onClick(this);
				}
				return false;
			}
		}

		return super.onTouchEvent(event);
	}

	public void setOnImageClickListener(View.OnClickListener listener) {
		this.imageClickListener = listener;
	}

	/**
	 * Returns the top-right corner of this view, mapped through its matrix.
	 */
	public PointF getTopRightCorner() {
		// All four corners are mapped, but only indices 2 and 3, the top-right corner, are used.
		// Adding getX/getY puts the result in the parent's coordinates.
		float cornersMappedLocation[] = new float[8];
		float drawableLocationMap[] = new float[]{
				0, 0, // top left corner
				getWidth(), 0, // top right corner
				0, getHeight(), // bottom left corner
				getWidth(), getHeight() // bottom right corner
		};
		Matrix textMatrix = getMatrix();
		textMatrix.mapPoints(cornersMappedLocation, drawableLocationMap);

		float x = getX() + cornersMappedLocation[2];
		float y = getY() + cornersMappedLocation[3];
		return new PointF(x, y);
	}
}
