package com.cs.insure.view.dialog.dialogplus;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 列表内容；头部作为列表的 header，所以条目位置从 1 开始
 */
public class ListHolder extends AdapterHolder {

    private ListView listView;

    @Override
    protected View createListView(Context context, View header) {
        listView = new ListView(context);
        if (header != null) {
            listView.addHeaderView(header);
        }
        return listView;
    }

    @Override
    protected AbsListView getListView() {
        return listView;
    }
}
