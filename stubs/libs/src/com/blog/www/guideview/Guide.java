// Stand-in for GuideView (com.blog.www.guideview), written for this app.
package com.blog.www.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

/**
 * A dark layer over the whole activity with a clear hole around the target view, the builder's
 * components placed around the hole. Tapping the layer or the back key closes it when auto-dismiss
 * is on.
 */
public class Guide {
    private final GuideBuilder config;
    private boolean shouldCheckLocInWindow = true;
    private MaskView mask;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /**
     * With true the target's bounds are taken relative to the activity's content window (minus the
     * status bar); with false they are the view's position on screen as is.
     */
    public void setShouldCheckLocInWindow(boolean set) {
        this.shouldCheckLocInWindow = set;
    }

    public void show(Activity activity) {
        if (mask != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View target = config.targetView;
        if (target == null && config.targetViewId != -1) {
            target = activity.findViewById(config.targetViewId);
        }
        mask = new MaskView(activity, targetBounds(decor, target));
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            View child = component.getView(inflater);
            mask.addView(child, mask.componentParams(component, child));
        }
        decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mask.requestFocus();
        if (config.enterAnimationId != -1) {
            Animation in = AnimationUtils.loadAnimation(activity, config.enterAnimationId);
            mask.startAnimation(in);
        }
        if (config.visibilityListener != null) {
            config.visibilityListener.onShown();
        }
    }

    public void dismiss() {
        final MaskView shown = mask;
        if (shown == null) {
            return;
        }
        mask = null;
        if (config.exitAnimationId != -1) {
            Animation out = AnimationUtils.loadAnimation(shown.getContext(), config.exitAnimationId);
            out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    removeMask(shown);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            shown.startAnimation(out);
        } else {
            removeMask(shown);
        }
    }

    private void removeMask(MaskView shown) {
        if (shown.getParent() instanceof ViewGroup) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
        if (config.visibilityListener != null) {
            config.visibilityListener.onDismiss();
        }
    }

    private Rect targetBounds(ViewGroup decor, View target) {
        Rect rect = new Rect();
        if (target == null) {
            return rect;
        }
        int[] location = new int[2];
        target.getLocationInWindow(location);
        // The hole is the target's bare bounds in this stub; GuideView widens it by the builder's
        // setHighTargetPadding.
        rect.set(location[0], location[1], location[0] + target.getWidth(), location[1] + target.getHeight());
        if (shouldCheckLocInWindow) {
            int[] decorLocation = new int[2];
            decor.getLocationInWindow(decorLocation);
            rect.offset(-decorLocation[0], -decorLocation[1]);
        }
        return rect;
    }

    private class MaskView extends FrameLayout {
        private final Rect target;
        private final Paint fullPaint = new Paint();
        private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;

        MaskView(Context context, Rect target) {
            super(context);
            this.target = target;
            this.density = context.getResources().getDisplayMetrics().density;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            // The layer is always black here, while GuideView takes its colour from the builder's
            // setFullingColorId.
            fullPaint.setColor(Color.argb(config.alpha, 0, 0, 0));
            holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setClickable(true);
            setFocusableInTouchMode(true);
        }

        /** Places a component on its anchor side of the target, aligned by its fit position. */
        LayoutParams componentParams(Component component, View child) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int x;
            int y;
            switch (component.getAnchor()) {
                case Component.ANCHOR_LEFT:
                    x = target.left - width;
                    y = fit(component.getFitPosition(), target.top, target.bottom, height);
                    break;
                case Component.ANCHOR_TOP:
                    y = target.top - height;
                    x = fit(component.getFitPosition(), target.left, target.right, width);
                    break;
                case Component.ANCHOR_RIGHT:
                    x = target.right;
                    y = fit(component.getFitPosition(), target.top, target.bottom, height);
                    break;
                case Component.ANCHOR_OVER:
                    x = target.left + (target.width() - width) / 2;
                    y = target.top + (target.height() - height) / 2;
                    break;
                case Component.ANCHOR_BOTTOM:
                default:
                    y = target.bottom;
                    x = fit(component.getFitPosition(), target.left, target.right, width);
                    break;
            }
            params.leftMargin = Math.max(0, x + (int) (component.getXOffset() * density));
            params.topMargin = Math.max(0, y + (int) (component.getYOffset() * density));
            return params;
        }

        private int fit(int fitPosition, int start, int end, int size) {
            switch (fitPosition) {
                case Component.FIT_END:
                    return end - size;
                case Component.FIT_CENTER:
                    return start + (end - start - size) / 2;
                case Component.FIT_START:
                default:
                    return start;
            }
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), fullPaint);
            if (!target.isEmpty()) {
                if (config.graphStyle == Component.CIRCLE) {
                    float radius = Math.max(target.width(), target.height()) / 2f;
                    canvas.drawCircle(target.exactCenterX(), target.exactCenterY(), radius, holePaint);
                } else {
                    // The corner is fixed at 8 dp in this stub, whereas GuideView reads it from
                    // the builder's setHighTargetCorner.
                    float corner = 8 * density;
                    canvas.drawRoundRect(new RectF(target), corner, corner, holePaint);
                }
            }
            super.dispatchDraw(canvas);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && config.autoDismiss) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
            return super.dispatchKeyEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean inTarget = target.contains((int) event.getX(), (int) event.getY());
            if (inTarget && !config.overlayTarget) {
                // The hole lets the touch through to the target below.
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP && config.autoDismiss) {
                dismiss();
            }
            return true;
        }
    }
}
