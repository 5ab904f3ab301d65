/*
 * Abstract LinearLayout base whose subclasses supply two parts, a title view and a view showing
 * the actual data, each through its abstract getter.
 */
package com.cs.insure.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class MapScollView extends LinearLayout{

    public MapScollView(Context context) {
        this(context, null);
    }

    public MapScollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * 返回标题视图
     **/
    public abstract View getTitleView();

    /**
     * 返回显示具体数据的视图
     **/
    public abstract View getScollView();
}
