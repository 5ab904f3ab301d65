/*
 * Shows content as a panel at the top, bottom or centre of a full-screen translucent window over a
 * dimmed backdrop. The builder collects all options. The constructor wires the adapter and item
 * clicks into an AdapterHolder, sets the header click, places the holder's view in the panel and
 * then creates the Dialog. show plays the optional in-animation. dismiss plays the optional
 * out-animation before closing, and the dismissing flag blocks repeat calls until the Dialog
 * reports that it closed.
 */
package com.cs.insure.view.dialog.dialogplus;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 全屏半透明遮罩上的内容面板，面板可贴顶、贴底或居中。内容由 Holder 提供（列表、网格或现成的视图），
 * 用 DialogPlusBuilder 配置后 create()。可取消时点遮罩或返回键关闭。
 */
public class DialogPlus {

    public enum Gravity {
        TOP, BOTTOM, CENTER
    }

    private static final float DIM_AMOUNT = 0.5f;

    private final Context context;
    private final Dialog dialog;
    private final Holder holder;
    private final LinearLayout contentContainer;
    private final int outAnimation;
    private final int inAnimation;
    private final OnItemClickListener onItemClickListener;
    private final DialogClickListener onClickListener;
    private final DialogDismissListener onDismissListener;
    /**
     * True from the start of an out-animation until the Dialog reports dismissal. dismiss ignores
     * calls while it is set.
     */
    private boolean dismissing;

    /**
     * Reached only through DialogPlusBuilder.create. A null holder throws at holder.createView
     * below.
     */
    private DialogPlus(DialogPlusBuilder builder) {
        context = builder.context;
        holder = builder.holder;
        inAnimation = builder.inAnimation;
        outAnimation = builder.outAnimation;
        onItemClickListener = builder.onItemClickListener;
        onClickListener = builder.onClickListener;
        onDismissListener = builder.onDismissListener;

        FrameLayout rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        // Clicks on the panel must not fall through to the mask, which closes the dialog.
        contentContainer.setClickable(true);
        // 0 means no resource, so the panel keeps no background.
        if (builder.contentBackgroundResource != 0) {
            contentContainer.setBackgroundResource(builder.contentBackgroundResource);
        }
        // The padding and margin arrays hold left, top, right and bottom, as filled by the builder
        // setters.
        contentContainer.setPadding(builder.padding[0], builder.padding[1], builder.padding[2], builder.padding[3]);

        // Only adapter-backed holders receive the adapter and this click bridge; other holders
        // handle their own clicks.
        if (holder instanceof AdapterHolder) {
            AdapterHolder adapterHolder = (AdapterHolder) holder;
            adapterHolder.setAdapter(builder.adapter);
            adapterHolder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (onItemClickListener != null) {
                        // The item comes from the AdapterView at the clicked position, so it
                        // matches the row the adapter shows there.
                        onItemClickListener.onItemClick(DialogPlus.this, parent.getItemAtPosition(position), view, position);
                    }
                }
            });
        }
        final View header = builder.header;
        if (header != null) {
            // Replaces any click listener the caller had already set on the header view.
            header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        onClickListener.onClick(DialogPlus.this, view);
                    }
                }
            });
        }
        // The holder decides where the header goes and receives null when there is none.
        View content = holder.createView(context, header);
        contentContainer.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The panel spans the full width and wraps its height; gravity places it within the
        // full-screen root.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, toAndroidGravity(builder.gravity));
        params.setMargins(builder.margin[0], builder.margin[1], builder.margin[2], builder.margin[3]);
        rootView.addView(contentContainer, params);

        final boolean cancelable = builder.cancelable;
        // A non-cancelable dialog gives the root no listener, so taps on the mask do nothing.
        if (cancelable) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Goes through dismiss so the out-animation plays.
                    dismiss();
                }
            });
        }

        // A translucent theme without a title lets the full-screen root show the dimmed screen
        // behind it.
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        // This also decides whether back closes the dialog. That path closes the Dialog directly
        // and skips the out-animation.
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Reset here whichever path closed the dialog, so a later show and dismiss work
                // again.
                dismissing = false;
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(DialogPlus.this);
                }
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background, so only the dim and the panel are visible.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(DIM_AMOUNT);
        }
    }

    private static int toAndroidGravity(Gravity gravity) {
        // Anything other than TOP or CENTER maps to bottom. A null gravity throws in the switch.
        switch (gravity) {
            case TOP:
                return android.view.Gravity.TOP;
            case CENTER:
                return android.view.Gravity.CENTER;
            default:
                return android.view.Gravity.BOTTOM;
        }
    }

    public void show() {
        dialog.show();
        // The animation starts after show, once the panel is attached to a window.
        if (inAnimation != 0) {
            contentContainer.startAnimation(AnimationUtils.loadAnimation(context, inAnimation));
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * 有退出动画时，动画播完再关闭
     */
    public void dismiss() {
        // Already hidden or in the middle of its out-animation, so extra calls are ignored.
        if (!dialog.isShowing() || dismissing) {
            return;
        }
        if (outAnimation == 0) {
            dialog.dismiss();
            return;
        }
        // Set before the animation starts, so taps during it cannot start another one.
        dismissing = true;
        Animation animation = AnimationUtils.loadAnimation(context, outAnimation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The actual close. The Dialog's dismiss listener then clears dismissing and
                // notifies the caller.
                dialog.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentContainer.startAnimation(animation);
    }

    /**
     * 内容视图本身（列表、网格或传入的视图）
     */
    public View getHolderView() {
        // Delegates to the holder. The constructor has already run createView, so an adapter
        // holder has its list by now.
        return holder.getHolderView();
    }

    /**
     * Collects the options, with defaults of bottom gravity, cancelable, no background, no
     * animations and zero margin and padding.
     */
    public static class DialogPlusBuilder {

        private final Context context;
        private Holder holder;
        private View header;
        private BaseAdapter adapter;
        private Gravity gravity = Gravity.BOTTOM;
        private boolean cancelable = true;
        private int contentBackgroundResource;
        private int inAnimation;
        private int outAnimation;
        /**
         * Left, top, right and bottom, in px.
         */
        private final int[] margin = new int[4];
        private final int[] padding = new int[4];
        private OnItemClickListener onItemClickListener;
        private DialogClickListener onClickListener;
        private DialogDismissListener onDismissListener;

        public DialogPlusBuilder(Context context) {
            this.context = context;
        }

        /**
         * Required: create fails without a holder.
         */
        public DialogPlusBuilder setContentHolder(Holder holder) {
            this.holder = holder;
            return this;
        }

        /**
         * Optional. The holder places the header, and taps on it go to the DialogClickListener.
         */
        public DialogPlusBuilder setHeader(View header) {
            this.header = header;
            return this;
        }

        /**
         * 列表、网格内容的适配器
         */
        public DialogPlusBuilder setAdapter(BaseAdapter adapter) {
            // Used only when the holder is an AdapterHolder.
            this.adapter = adapter;
            return this;
        }

        public DialogPlusBuilder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public DialogPlusBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogPlusBuilder setContentBackgroundResource(int resourceId) {
            this.contentBackgroundResource = resourceId;
            return this;
        }

        /**
         * 面板外边距（px）
         */
        public DialogPlusBuilder setMargin(int left, int top, int right, int bottom) {
            margin[0] = left;
            margin[1] = top;
            margin[2] = right;
            margin[3] = bottom;
            return this;
        }

        /**
         * 面板内边距（px）
         */
        public DialogPlusBuilder setPadding(int left, int top, int right, int bottom) {
            padding[0] = left;
            padding[1] = top;
            padding[2] = right;
            padding[3] = bottom;
            return this;
        }

        /**
         * 面板进入动画资源，0 为无动画
         */
        public DialogPlusBuilder setInAnimation(int animResource) {
            this.inAnimation = animResource;
            return this;
        }

        /**
         * 面板退出动画资源，0 为无动画
         */
        public DialogPlusBuilder setOutAnimation(int animResource) {
            this.outAnimation = animResource;
            return this;
        }

        public DialogPlusBuilder setOnItemClickListener(OnItemClickListener listener) {
            this.onItemClickListener = listener;
            return this;
        }

        public DialogPlusBuilder setOnClickListener(DialogClickListener listener) {
            this.onClickListener = listener;
            return this;
        }

        public DialogPlusBuilder setOnDismissListener(DialogDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        /**
         * Each call builds a new DialogPlus with its own Dialog from the current settings.
         */
        public DialogPlus create() {
            return new DialogPlus(this);
        }
    }
}
