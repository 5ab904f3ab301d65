/*
 * Hosts a SemiPieChartView, a half-ring pie, in the titled chart frame at a fixed height of 280dp.
 * The constructor adjusts the chart's margins only after the superclass constructor has created
 * the chart through createContentView.
 */
package com.cs.commonview.chart;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.cs.common.util.DensityUtil2;
import com.cs.commonview.R;
import com.cs.commonview.chart.base.AbsChartView;
import com.cs.commonview.chart.component.SemiPieChartView;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class TSemiPieView extends AbsChartView<List<PieEntry>>{
    protected SemiPieChartView chart;


    public TSemiPieView(Context context) {
        this(context,null);
    }

    public TSemiPieView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TSemiPieView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        adjustLayoutMargins();
    }

    @Override
    protected View createContentView() {
        chart = (SemiPieChartView) LayoutInflater.from(getContext()).inflate(R.layout.chart_semi_pie_view,null);
        // adjustLayoutMargins later casts and edits these LinearLayout params, so giving the chart
        // params of another type would break that cast.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil2.dp2px(getContext(),280f));
        chart.setLayoutParams(params);
        return chart;
    }

    @Override
    public void setValue(List<PieEntry> pieData) {
        // The list must not be null; zero totals and colors are handled inside
        // SemiPieChartView.setChartData.
        chart.setChartData(pieData,false);
    }

    /**
     * The chart only stores this text and reads it in setChartData, so it appears on the next
     * setValue call, not immediately.
     */
    public void setContentText(CharSequence sequence){
        chart.setContentText(sequence);
    }

    private void adjustLayoutMargins(){
        LayoutParams layoutParams = (LayoutParams) chart.getLayoutParams();
        // Half of the chart height, so it follows screen density. This negative
        // bottom margin lets the content below move up over the lower half of the 280dp chart,
        // which the half ring leaves empty.
        int height = layoutParams.height / 2;
        layoutParams.setMargins(0,0,0,-height);
        chart.setLayoutParams(layoutParams);
    }
}
