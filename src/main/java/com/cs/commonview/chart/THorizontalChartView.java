/*
 * Shows a list of HData rows in the shared titled chart frame. It passes at most maxNum of them to
 * a HorizontalChartView and sets the title button text to "更多" when rows were cut off. The maxNum
 * attribute is read in the constructor body, which runs after the superclass constructor has
 * already built chartView through createContentView.
 */
package com.cs.commonview.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.cs.commonview.R;
import com.cs.commonview.chart.base.AbsChartView;
import com.cs.commonview.chart.component.horizontalView.HData;
import com.cs.commonview.chart.component.horizontalView.HorizontalChartView;

import java.util.ArrayList;
import java.util.List;

public class THorizontalChartView extends AbsChartView<List<HData>> {
    private HorizontalChartView chartView;
    /**
     * 最多显示条数，默认5条
     */
    private int maxNum;

    public THorizontalChartView(Context context) {
        this(context,null);
    }

    public THorizontalChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public THorizontalChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.THorizontalChartView);
        int maxNum = typedArray.getInteger(R.styleable.THorizontalChartView_thc_max_num, 5);
        setMaxNum(maxNum);
    }

    @Override
    protected View createContentView() {
        chartView = new HorizontalChartView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        chartView.setLayoutParams(params);
        return chartView;
    }

    @Override
    public void setValue(List<HData> hDatas) {

        // A null list counts as empty, so an empty list reaches chartView. With maxNum 5 and 7
        // rows, the first 5 are copied and the button shows "更多". With exactly 5 rows, all 5 show
        // and the button text is cleared to null.
        int mSize = hDatas!=null?hDatas.size():0;

        List<HData> showData = new ArrayList<>();

        for (int i = 0; i < mSize; i++) {
            if (i < maxNum) {
                showData.add(hDatas.get(i));
            }
        }

        setTitleBtnTxt(mSize > maxNum ? "更多" : null);

        chartView.setData(showData);
    }

    /**
     * Only stores the limit; rows already on screen stay as they are until the next setValue call.
     */
    public void setMaxNum(int maxNum){
        this.maxNum = maxNum;
    }
}
