/*
 * Called when the DialogPlus window is dismissed, whichever path closed it.
 */
package com.cs.insure.view.dialog.dialogplus;

/**
 * DialogPlus 关闭（dismiss 或取消）后回调
 */
public interface DialogDismissListener {
    void onDismiss(DialogPlus dialog);
}
