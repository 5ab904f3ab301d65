/*
 * Modal loading dialog that shows a text message in a styled layout and by default ignores back
 * presses. The key listener consumes the first back press while allowBack is false. Touches are
 * not dispatched to the dialog's views at all.
 */
package com.cs.common.loading;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.message.AppResources;

public class LoadingDialog extends Dialog {

    // back key is consumed while this is false
    private boolean allowBack;

    public LoadingDialog(Context context, String content) {
        // The short constructor makes the dialog neither cancelable nor dismissable with back.
        this(context, content, false, false);
    }

    public LoadingDialog(Context context, String content, boolean cancelable, boolean allowBack) {
        super(context, com.cs.insure.R.style.loading_dialog);
        this.allowBack = allowBack;
        View v = LayoutInflater
                .from(context).inflate(AppResources.LayoutRes2.layout_loading, null);
        LinearLayout layout = (LinearLayout) v.findViewById(AppResources.IdRes.dialog_view);

        //提示内容
        TextView tipTextView = (TextView) v.findViewById(AppResources.IdRes.tipTextView);

        // 设置加载信息
        tipTextView.setText(content);

        setOnKeyListener(keyListener);

        setCancelable(cancelable);

        setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
    }

    OnKeyListener keyListener = new OnKeyListener() {

        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

            // Returning true consumes the key, so onBackPressed is not reached while allowBack is
            // false; held-key repeats are not consumed here.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && !allowBack)
                return true;
            return false;
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back is allowed once: after one back press, later first presses are consumed by the key
        // listener.
        allowBack = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super means no touch reaches the dialog or its views.
        return false;
    }
}
