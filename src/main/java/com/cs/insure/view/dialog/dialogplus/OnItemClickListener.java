package com.cs.insure.view.dialog.dialogplus;

import android.view.View;

/**
 * DialogPlus 列表/网格内容的条目点击；item 为适配器中该位置的数据（列表头的位置为 null）
 */
public interface OnItemClickListener {
    void onItemClick(DialogPlus dialog, Object item, View view, int position);
}
