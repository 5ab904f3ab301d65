/*
 * Extends the compat EditText with an optional drawable at its right end that acts as a button.
 * The image comes from the xti_img and xti_isShow XML attributes at construction, or from
 * setRightImage later. onTouchEvent then intercepts presses on the right-hand strip and hands them
 * to the listener from setOnImageClickListener instead of the text field.
 */
package com.cs.connect.xview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cs.insure.R;

/**
 * This class is a wrapper for EditText, but with an extra right image.while clicking
 * a set click listener will work when you click them.
 */
public class XTextInputEditText extends AppCompatEditText {
    /**
     * The OnClickListener we deliver the message to.
     */
    private View.OnClickListener rightImageClickListener;

    /**
     * Gate read by onTouchEvent; when false, every touch goes to the normal EditText handling even
     * if a drawable is set.
     */
    private boolean showRightImage;

    private Drawable rightImage;

    public XTextInputEditText(Context context) {
        this(context, null);
    }

    public XTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * Defaults are no resource and not shown, so without both attributes the field has no right
     * image.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.xti_textInputview);
        int rightImageResId = typedArray.getResourceId(R.styleable.xti_textInputview_xti_img, 0);
        boolean isShowRightImage = typedArray.getBoolean(R.styleable.xti_textInputview_xti_isShow, false);

        setRightImage(rightImageResId, isShowRightImage);

    }

    /**
     * A zero id or a false flag clears the drawable and removes it from the view. The
     * intrinsic-bounds setter gives the drawable bounds starting at 0,0 with its own size, and
     * onTouchEvent relies on that.
     */
    public void setRightImage(int rightImageResId, boolean isShowRightImage) {
        this.showRightImage = isShowRightImage;
        if (rightImageResId != 0 && isShowRightImage) {//如果是0代表没有资源
            rightImage = ContextCompat.getDrawable(getContext(), rightImageResId);
        } else {
            rightImage = null;
        }
        setCompoundDrawablesWithIntrinsicBounds(null, null, rightImage, null);
    }

    public void setRightImage(int rightImageResId) {
        showRightImage = true;
        setRightImage(rightImageResId, showRightImage);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean event2EditeText = false;
        if (showRightImage && rightImage != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            final Rect rightVectorBounds = rightImage.getBounds();
            final int rightX = (int) event.getX();
            final int rightY = (int) event.getY();
            // left is the x where an image-wide strip begins, measured from the view's right edge;
            // e.g. a width of 500 and a 48-wide image give 452, so a press at (470, 20) becomes
            // (18, 20), inside the bounds.
            final int left = getWidth() - rightVectorBounds.width();
            if (rightVectorBounds.contains(rightX - left, rightY)) {
                event.setAction(MotionEvent.ACTION_CANCEL);
                if (rightImageClickListener != null) {
                    rightImageClickListener.onClick(XTextInputEditText.this);
                }
            } else if (rightX >= left) {//如果点击右边区域也要阻止
                event.setAction(MotionEvent.ACTION_CANCEL);
                if (rightImageClickListener != null) {
                    rightImageClickListener.onClick(XTextInputEditText.this);
                }
            } else {
                event2EditeText = super.onTouchEvent(event);

            }
            // Image presses return false without passing the event on, so the text field neither
            // gains focus nor receives the rest of that gesture.
            return event2EditeText;
        } else {
            return super.onTouchEvent(event);
        }
    }


    public void setOnImageClickListener(OnClickListener listener) {
        rightImageClickListener = listener;
    }

    /**
     * Maps the four corners through the view's transform matrix, then uses only the second one
     * (width, 0), offset by getX and getY.
     */
    public PointF getTopRightCorner() {
        float[] mappedPts = new float[8];
        float[] src = new float[]{0, 0, this.getWidth(), 0, 0, this.getHeight(), this.getWidth(), this.getHeight()};

        this.getMatrix().mapPoints(mappedPts, src);

        float x = this.getX() + mappedPts[2];
        float y = this.getY() + mappedPts[3];

        return new PointF(x, y);
    }


}
