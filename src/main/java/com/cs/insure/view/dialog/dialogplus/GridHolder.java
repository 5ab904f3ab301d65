package com.cs.insure.view.dialog.dialogplus;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;

/**
 * 网格内容，每行 columnNumber 个；头部放在网格上方，条目位置从 0 开始
 */
public class GridHolder extends AdapterHolder {

    private final int columnNumber;
    private GridView gridView;

    public GridHolder(int columnNumber) {
        this.columnNumber = columnNumber;
    }

    @Override
    protected View createListView(Context context, View header) {
        gridView = new GridView(context);
        gridView.setNumColumns(columnNumber);
        if (header == null) {
            return gridView;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(header);
        layout.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    protected AbsListView getListView() {
        return gridView;
    }
}
