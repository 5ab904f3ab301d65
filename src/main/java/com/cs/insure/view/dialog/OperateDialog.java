/*
 * Bottom action sheet built in code from an array of labels. Each label gets a full-width row
 * followed by a hairline; a thicker gap and a cancel row come last. Tapping an operation dismisses
 * the sheet and then reports the label's index in the array to OnOperateListener. Cancel and
 * outside taps close it without reporting anything. After the content is set, the window is sized
 * to full width and pinned to the bottom.
 */
package com.cs.insure.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部操作菜单：每个操作一行，最后一行"取消"。点一个操作后菜单关闭，并把该操作的序号交给 OnOperateListener。
 */
public class OperateDialog extends Dialog {

    private static final int LINE_COLOR = 0xffe5e5e5;
    private static final int TEXT_COLOR = 0xff333333;

    private OnOperateListener onOperateListener;

    public OperateDialog(Context context, String[] operates) {
        super(context);
        // Must come before setContentView, because window features cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createContentView(context, operates));
        setCanceledOnTouchOutside(true);

        // Window settings follow setContentView: a plain background replaces the default frame,
        // and the window is pinned to the bottom at full width.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0xffffffff));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnOperateListener(OnOperateListener onOperateListener) {
        this.onOperateListener = onOperateListener;
    }

    private View createContentView(Context context, String[] operates) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // An empty array leaves only the gap and the cancel row; a null array throws here.
        for (int i = 0; i < operates.length; i++) {
            // Final copy of the loop index for the listener to capture. A tap on the second label
            // reports 1.
            final int index = i;
            TextView item = createItem(context, operates[i]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed before the listener runs, so the listener always
                    // finds it closed.
                    dismiss();
                    if (onOperateListener != null) {
                        onOperateListener.onOperate(index);
                    }
                }
            });
            layout.addView(item);
            // A 1 px line follows every row, including the last operation.
            layout.addView(createLine(context, 1));
        }
        // A thicker gap separates the cancel row from the operations.
        layout.addView(createLine(context, dp2px(context, 6)));
        TextView cancel = createItem(context, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() closes the dialog and also fires any cancel listener; onOperate is
                // never called for it.
                cancel();
            }
        });
        layout.addView(cancel);
        return layout;
    }

    private TextView createItem(Context context, String text) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(TEXT_COLOR);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setGravity(Gravity.CENTER);
        // Every row, including cancel, is 50 dp tall.
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(context, 50)));
        return item;
    }

    private View createLine(Context context, int height) {
        View line = new View(context);
        line.setBackgroundColor(LINE_COLOR);
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return line;
    }

    private static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel, as in MoreItemView.dp2px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public interface OnOperateListener {
        /**
         * index is the position in the operates array given to the constructor.
         */
        void onOperate(int index);
    }
}
