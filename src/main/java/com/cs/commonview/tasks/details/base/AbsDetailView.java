/*
 * Base for titled detail sections. The constructor inflates a shared layout holding a title bar
 * and an empty content area, reads the title and a display cap from XML attributes, then asks the
 * subclass for its content view and places it in that area. Subclasses receive their data
 * afterward through setValue.
 */
package com.cs.commonview.tasks.details.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cs.commonview.R;
import com.cs.commonview.form.FormSubTitleView;

public abstract class AbsDetailView<Value> extends LinearLayout {
    protected FormSubTitleView titleView;
    protected View rootView;
    protected String title;
    /**
     * Read from the dt_all_num attribute and defaulting to 4 when absent; subclasses cap inline
     * rows at this value.
     */
    protected int maxDisplayCount;//显示最大数量
    private LinearLayout contentLayout;


    public AbsDetailView(Context context) {
        this(context, null);
    }

    public AbsDetailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        // With this as root, the layout is attached and View.inflate returns this view itself, so
        // hiding rootView hides the whole section.
        rootView = View.inflate(context, R.layout.detail_abs_view, this);
        //标题
        titleView = (FormSubTitleView) rootView.findViewById(R.id.detail_view_title);
        //内容
        contentLayout = (LinearLayout) rootView.findViewById(R.id.detail_view_content);
        //获xml设置的参数
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AbsDetailView);
        //标题
        title = ta.getString(R.styleable.AbsDetailView_dt_title);
        setTitle(title);
        //显示的最大数量
        maxDisplayCount = ta.getInteger(R.styleable.AbsDetailView_dt_all_num, 4);
        //内容
        contentLayout.removeAllViews();
        // getContentView runs inside the superclass constructor, before subclass field
        // initializers. Any field it assigns must therefore have no initializer, or that
        // initializer would overwrite it afterward.
        if (getContentView() != null) {
            contentLayout.addView(getContentView());
        }
        ta.recycle();

    }

    /**
     * 获取内容View
     */
    protected abstract View getContentView();

    public void setTitle(String title) {
        this.title = title;
        titleView.setTitle(title);
    }

    public abstract void setValue(Value value);
}
