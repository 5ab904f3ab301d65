/*
 * Chart view that shows a pie chart with a grid legend, both fed from one list of PieItem.
 * createContentView inflates the layout and sends clicks from both the legend and the chart to
 * OnClickChartListener. setValue turns the items into chart entries, attaching each PieItem as its
 * entry's data, and gives the same list to the legend adapter. setValue uses chartView and
 * legendAdapter, which createContentView assigns, so createContentView must run first.
 */
package com.cs.commonview.chart.pieView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.cs.insure.view.MyGridView;
import com.cs.commonview.chart.base.AbsChartView;
import com.cs.commonview.chart.component.PieChartView;
import com.cs.commonview.R;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class TPieView extends AbsChartView<List<PieItem>> {
    protected PieChartView chartView;
    private LegendAdapter legendAdapter;
    private OnClickChartListener clickListener;

    public TPieView(Context context) {
        this(context, null);
    }

    public TPieView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPieView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View createContentView() {
        // Inflating with a null parent drops the root's layout parameters from the XML.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.chart_pie_chart_view, null);
        chartView = contentView.findViewById(R.id.pei_chart_view);
        MyGridView legendGridView = contentView.findViewById(R.id.legend_gridview);

        legendAdapter = new LegendAdapter(getContext());
        legendGridView.setAdapter(legendAdapter);
        legendGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (clickListener != null) {
                    clickListener.onPieItemClick(legendAdapter.getItem(position));
                }
            }
        });

        chartView.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The entry data is the PieItem attached in setValue, so the cast holds for
                // entries built there; entries without data are ignored.
                if (clickListener != null && e.getData() != null) {
                    clickListener.onPieItemClick((PieItem) e.getData());
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        return contentView;
    }

    @Override
    public void setValue(List<PieItem> value) {
        List<PieEntry> entries = new ArrayList<>();
        int size = value == null ? 0 : value.size();
        ArrayList<Integer> colors = chartView.getColors();

        for (int i = 0; i < size; i++) {
            PieItem item = value.get(i);
            // A color of 0 counts as unset, and item i then takes palette entry i, so items [0,
            // red] become [palette[0], red]. The color is written back into the item, so the
            // legend swatch matches its slice; ArrayList.get throws if i is past the end of the
            // palette.
            item.setColor(item.getColor() == 0 ? colors.get(i) : item.getColor());
            // The value text must parse as a float: "12.5" gives 12.5f, and anything else throws
            // NumberFormatException.
            float saleNumber = Float.parseFloat(item.getValue());

            entries.add(new PieEntry(saleNumber, item.getName(), item));
        }

        chartView.setChartData(entries);

        legendAdapter.setList(value);
        legendAdapter.notifyDataSetChanged();
    }

    public void setContentText(CharSequence text) {
        chartView.setContentText(text);
    }

    public void setOnClickChartListener(OnClickChartListener listener) {
        clickListener = listener;
    }

    interface OnClickChartListener {
        void onPieItemClick(PieItem item);
    }
}
