/*
 * Wraps a MoveBarChart in the titled chart frame and adds a unit label whose text comes from the
 * tmb_unit attribute. setValue derives a name and a color for each bar from the PieItem payload of
 * its BarEntry. It then hands these, together with the entries, to the chart.
 */
package com.cs.commonview.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cs.commonview.R;
import com.cs.commonview.chart.base.AbsChartView;
import com.cs.commonview.chart.component.barchart.MoveBarChart;
import com.cs.commonview.chart.pieView.PieItem;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class TMoveBarView extends AbsChartView<List<BarEntry>>{
    protected MoveBarChart barChart;
    private TextView unitView;

    public TMoveBarView(Context context) {
        this(context,null);
    }

    public TMoveBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TMoveBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context, @Nullable AttributeSet attrs) {
        // super.initView must run first: it calls createContentView, which assigns unitView, and
        // setUnit below dereferences that field.
        super.initView(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TMoveBarView);
        String unit = typedArray.getString(R.styleable.TMoveBarView_tmb_unit);
        setUnit(unit);
    }

    @Override
    protected View createContentView() {

        // Inflated with no parent, so the layout_* attributes on the layout's root are ignored and
        // the content layout supplies default params when the view is added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.chart_move_bar_view,null);
        barChart = view.findViewById(R.id.chart_move_bar);
        unitView = view.findViewById(R.id.chart_move_bar_unit);

        return view;
    }

    @Override
    public void setValue(List<BarEntry> entries) {
        int size = entries!=null?entries.size():0;

        // These arrays are parallel to entries. For entries [A with a red PieItem, B with a
        // PieItem of color 0, C with no PieItem], the names are [A's name, B's name, null] and the
        // colors are [red, primary_default, 0].
        String[] xNames = new String[size];
        int[] colors = new int[size];

        for (int i = 0; i < size; i++) {
            BarEntry data = entries.get(i);
            // Entries whose getData() is not a PieItem keep a null name and color 0.
            if (data.getData()!=null && data.getData() instanceof PieItem) {
                PieItem value = (PieItem)data.getData();
                xNames[i] = value.getName();

                // A color of 0 means none was given, so primary_default is used instead.
                if(value.getColor()!= 0){
                    colors[i] = value.getColor();
                }else {
                    colors[i] = ContextCompat.getColor(getContext(), R.color.primary_default);
                }
            }
        }


        // A null list reaches the chart as null, together with size 0 and two empty arrays.
        barChart.setBarDataSet(colors,size,entries,xNames);
    }

    private void setUnit(String unit){
        unitView.setText(unit);
    }
}
