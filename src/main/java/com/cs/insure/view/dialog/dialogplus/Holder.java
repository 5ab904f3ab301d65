package com.cs.insure.view.dialog.dialogplus;

import android.content.Context;
import android.view.View;

/**
 * DialogPlus 的内容：由它创建对话框中间的视图
 */
public interface Holder {

    /**
     * 创建内容视图；header 为 null 表示没有头部
     */
    View createView(Context context, View header);

    /**
     * createView 之后的内容视图本身（列表、网格等）
     */
    View getHolderView();
}
