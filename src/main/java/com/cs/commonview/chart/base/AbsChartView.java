/*
 * Base for the chart widgets: a LinearLayout that inflates a title bar and a content area, then
 * applies the title, icon and button text from XML attributes. It fills the content area with the
 * view a subclass returns from createContentView. All of this runs in initView from the
 * constructor, so subclass constructor bodies and field initializers run only after
 * createContentView. Data then arrives through setValue.
 */
package com.cs.commonview.chart.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cs.commonview.R;
import com.cs.commonview.form.FormSubTitleView;

public abstract class AbsChartView<Value> extends LinearLayout {
    protected FormSubTitleView titleView;
    protected LinearLayout contentLayout;
    protected String title;

    protected View rootView;

    public AbsChartView(Context context) {
        this(context,null);
    }

    public AbsChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    protected void initView(Context context, @Nullable AttributeSet attrs){

        // Because this is passed as root, the layout's children attach directly to this
        // LinearLayout, and rootView is this view itself.
        rootView = View.inflate(context, R.layout.chart_abs_view, this);

        titleView = rootView.findViewById(R.id.chart_view_title);
        contentLayout = rootView.findViewById(R.id.chart_view_content);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AbsChartView);
        title = typedArray.getString(R.styleable.AbsChartView_ct_title);
        Drawable icon = typedArray.getDrawable(R.styleable.AbsChartView_ct_title_icon);
        CharSequence charSequence = typedArray.getText(R.styleable.AbsChartView_ct_title_btn);

        setTitleBtnTxt(charSequence);

        setTitleIcon(icon);

        setTitle(title);

        contentLayout.removeAllViews();

        // Each call builds a new view. The view from the second call is the one added, and
        // subclasses keep whatever their last call assigned, which is that added view.
        if(createContentView()!= null){
            contentLayout.addView(createContentView());
        }
        typedArray.recycle();
    }

    /**
     * 设置标题
     * @param title 标题
     */
    public void setTitle(String title){
        this.title = title;
        titleView.setTitle(title);
    }

    /**
     * 设置标题图标
     */
    public void setTitleIcon(int resId){
        Drawable drawable = ContextCompat.getDrawable(getContext(),resId);
        titleView.setTitleIcon(drawable);
    }


    /**
     * 设置标题图标
     */
    public void setTitleIcon(Drawable icon){
        titleView.setTitleIcon(icon);
    }


    /**
     * 设置标题点击监听
     */
    public void setOnTitleBtnClickListener(OnClickListener listener){
        titleView.setOnClickListener(listener);
    }

    /**
     * 设置标题右侧按钮描述
     */
    public void setTitleBtnTxt(CharSequence charSequence){
        titleView.setBtnText(charSequence);
    }

    /**
     * Runs from the superclass constructor, so implementations can rely only on state available at
     * that point, such as getContext(). Returning null leaves the content area empty.
     */
    protected abstract View createContentView();

    /**
     * 设置显示数据
     * @param value 数据
     */
    public abstract void setValue(Value value);

}
