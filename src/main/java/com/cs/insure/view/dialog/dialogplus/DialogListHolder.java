/*
 * Holder that shows a RecyclerView built by the caller, optionally under a header. createView
 * detaches the list from any current parent, then returns it alone or inside a vertical layout
 * with the header above. getHolderView always returns the list itself.
 */
package com.cs.insure.view.dialog.dialogplus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 以调用方已配好适配器的 RecyclerView 作为内容；条目点击由该 RecyclerView 自己的适配器处理
 */
public class DialogListHolder implements Holder {

    private final RecyclerView recyclerView;

    public DialogListHolder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public View createView(Context context, View header) {
        // The list may still sit in a layout (or in a previous dialog); a view has one parent.
        if (recyclerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) recyclerView.getParent()).removeView(recyclerView);
        }
        // With no header the list itself is the content. DialogPlus passes null when no header was
        // set.
        if (header == null) {
            return recyclerView;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(header);
        // The header is added first so it sits above the list, and the list wraps its content
        // height.
        layout.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    public View getHolderView() {
        return recyclerView;
    }
}
