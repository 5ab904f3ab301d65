/*
 * Base Holder for adapter-backed content such as a list or grid. DialogPlus injects the adapter
 * and an item click listener through the package-private setters before it calls createView.
 * createView lets the subclass build its views, then attaches both to the list that getListView
 * returns.
 */
package com.cs.insure.view.dialog.dialogplus;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/**
 * 以适配器显示条目的内容（列表、网格），条目点击交给 DialogPlus
 */
public abstract class AdapterHolder implements Holder {

    private AbsListView listView;
    private BaseAdapter adapter;
    private AdapterView.OnItemClickListener itemClickListener;

    void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 创建列表控件并放好头部；返回的视图会加进对话框
     */
    protected abstract View createListView(Context context, View header);

    /**
     * createListView 中创建的列表控件
     */
    protected abstract AbsListView getListView();

    @Override
    public View createView(Context context, View header) {
        View view = createListView(context, header);
        listView = getListView();
        // setAdapter and setOnItemClickListener must already have run; DialogPlus calls them in
        // its constructor before createView.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        return view;
    }

    @Override
    public View getHolderView() {
        // Null until createView has run.
        return listView;
    }
}
