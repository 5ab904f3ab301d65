/*
 * Callback for taps on a DialogPlus header view, giving both the dialog and the tapped view.
 */
package com.cs.insure.view.dialog.dialogplus;

import android.view.View;

/**
 * DialogPlus 头部视图的点击
 */
public interface DialogClickListener {
    void onClick(DialogPlus dialog, View view);
}
