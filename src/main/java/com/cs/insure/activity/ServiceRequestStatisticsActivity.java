/*
 * Shows service request statistics either for the signed-in user or with no follower filter, and
 * links each figure to a filtered list screen. applyConfig wires the views, click targets and
 * dropdown, and sets userId. createBodyParams then posts the current filters, writes the counters
 * from examine and gup_service into tagged TextViews, and rebuilds the pie chart and legend from
 * the allot array. The dropdown and two event-bus actions each rerun createBodyParams with the
 * current userId and timeType. Chart slices, legend cells and counter blocks open list screens
 * with those same filters.
 */
package com.cs.insure.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.insure.R;
import com.cs.insure.adapter.ChartLegendAdapter;
import com.cs.insure.app.App;
import com.cs.insure.entity.ChartLegendBean;
import com.cs.insure.entity.ServiceMainListBean;
import com.cs.insure.entity.action.RequestAction;
import com.cs.insure.request.StringRequest;
import com.cs.insure.utils.ServiceStartActionUtil;
import com.cs.insure.view.DropdownButton;
import com.cs.insure.view.MyGridView;
import com.cs.insure.view.chart.CircularChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class ServiceRequestStatisticsActivity extends BaseToolbarActivity implements View.OnClickListener
        , AdapterView.OnItemClickListener, DropdownButton.OnItemSelectListener {

    //团队切换
    @Bind(R.id.db_button)
    DropdownButton btnAbout;

    @Bind(R.id.parent_layout)
    View contentView;
    /**
     * Found by id in applyConfig rather than bound; drawChart reads its colour list.
     */
    private CircularChart chart;
    private ChartLegendAdapter legendAdapter;
    @Bind(R.id.mgv_legend)
    MyGridView mgvLegend;


    private List<ChartLegendBean> legendItems = new ArrayList<>();
    /**
     * 0 means no follow_id is sent and the request is not tied to a follower.
     */
    private long userId;
    /**
     * 0 leaves time_type out of the request; the same value is passed on to the list screens.
     */
    private int timeType = 0;
    /**
     * Holds the parsed allot items in server order; legend cells and pie entries are built in this
     * same order, so they share indexes.
     */
    private List<ServiceMainListBean> mainList = new ArrayList<>();
    private List<PieEntry> pieEntries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_service_request_content);
        // applyConfig must run first, because it sets userId and the chart reference that
        // createBodyParams and drawChart use.
        applyConfig();
        createBodyParams();
        registerActions();
    }

    private void applyConfig() {
        BaseToolbarActivity.ToolbarConfig config = new ToolbarConfig()
                .setTitle(getString(R.string.title_enterprise_service))
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setToolbarConfig(config);

        chart = (CircularChart) findViewById(R.id.pieChart);

        legendAdapter = new ChartLegendAdapter(this);
        mgvLegend.setAdapter(legendAdapter);
        mgvLegend.setOnItemClickListener(this);

        findViewById(R.id.layout_unaudit).setOnClickListener(this);
        findViewById(R.id.layout_audit_ok).setOnClickListener(this);
        findViewById(R.id.layout_audit_no).setOnClickListener(this);
        findViewById(R.id.layout_denial_perfected).setOnClickListener(this);
        findViewById(R.id.layout_denial_unaudit).setOnClickListener(this);
        findViewById(R.id.layout_denial_ok).setOnClickListener(this);
        findViewById(R.id.layout_denial_no).setOnClickListener(this);
        userId = App.getInstance().getAccount().getUserID();

        // The first title stands for the user's own data; onItemSelected treats any other position
        // as no follower filter.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.server_request_all));

        btnAbout.setData(titles);
        btnAbout.setOnDropItemSelectListener(this);

        if(!App.getInstance().isPersonal()){
            btnAbout.setVisibility(View.VISIBLE);
        }


    }

    private void createBodyParams() {
        Map<String, Object> paramMap = new HashMap<>();
        // Zero values are left out, so either filter can be absent from the request.
        if (timeType != 0) {
            paramMap.put("time_type", timeType);
        }
        if (userId != 0) {
            paramMap.put("follow_id", userId);
        }
        final StringRequest profile = new StringRequest(this, "/service_apply/examine_statistics");

        DataRequest dataRequest = new DataRequest(this);
        dataRequest.setRequest(paramMap, profile);
        dataRequest.execute(new RequestCallback() {

            @Override
            public void onSuccess(Map<String, Object> map) {
                try {
                    // The result is parsed as a JSON object. A missing key or wrong type throws
                    // JSONException, which stops processing at that point. Counters filled before
                    // that keep their new text, and the chart keeps its old data.
                    JSONObject json = new JSONObject(map.get("result").toString());
                    JSONObject examine = json.getJSONObject("examine");
                    fillStatistics(examine);

                    JSONObject gup_service = json.getJSONObject("gup_service");
                    fillStatistics(gup_service);

                    JSONArray arr = json.getJSONArray("allot");
                    Type itemType = new TypeToken<ServiceMainListBean>() {
                    }.getType();
                    // The list is cleared before the loop, so a reload replaces the previous items
                    // instead of appending to them.
                    mainList.clear();
                    for (int i = 0; i < arr.length(); i++) {
                        Object obj = arr.get(i);
                        ServiceMainListBean item = new Gson().fromJson(obj.toString(), itemType);
                        mainList.add(item);
                    }
                    drawChart(mainList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On failure nothing is changed, so the screen keeps whatever it showed before.
            @Override
            public void onFailure(Map<String, Object> map) {

            }

        });
    }

    /**
     * Each key names the tag of a TextView under contentView. For example, a key "a" with value 5
     * sets the view tagged "a" to "5". A null value leaves that view's text unchanged. The cast
     * assumes a view carries every key's tag.
     */
    public void fillStatistics(JSONObject json) throws JSONException {
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            String attr = it.next();
            TextView view = (TextView) contentView.findViewWithTag(attr);
            if (json.has(attr) && !json.isNull(attr)) {
                view.setText(json.getString(attr));
            }
        }
    }

    public void drawChart(final List<ServiceMainListBean> beans) {
        pieEntries.clear();
        legendItems.clear();
        // Sums the totals for the centre label while building one entry per bean, labelled with
        // its service type name.
        int total = 0;
        for (int i = 0; i < beans.size(); i++) {
            ServiceMainListBean bean = beans.get(i);
            pieEntries.add(new PieEntry(bean.getTotal(), bean.getService_type_name()));
            total += bean.getTotal();
        }
        for (int i = 0; i < pieEntries.size(); i++) {
            // The colour is taken by index from the chart's palette, which must have at least as
            // many colours as entries. The value is shown as a whole number, so 3.0 shows as "3".
            legendItems.add(new ChartLegendBean(chart.getColors().get(i), pieEntries.get(i).getLabel(), String.valueOf((int) pieEntries.get(i).getValue())));
        }
        legendAdapter.setData(legendItems);
        legendAdapter.notifyDataSetChanged();
        // The label takes indexes 0 to 3, the newline sits at index 4, and the count runs from 5
        // to the end. For total 12 the text length is 7, so the count span covers indexes 5 and 6.
        // The sizes are in pixels, because dip is false.
        String text = "服务总数\n" + total;
        SpannableString s = new SpannableString(text);
        s.setSpan(new AbsoluteSizeSpan(34, false), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(50, false), 5, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 5, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new StyleSpan(Typeface.BOLD), 5, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        chart.setContentText(s);
        chart.setChartData(pieEntries, true);
        // The listener is replaced on every draw. It captures beans, which is mainList, so index i
        // in pieEntries maps to the same service type.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e != null) {
                    for (int i = 0; i < pieEntries.size(); i++) {
                        // The slice is matched by its entry, so types with equal totals are told
                        // apart and the grey placeholder opens nothing.
                        if (pieEntries.get(i) == e) {
                            ServiceStartActionUtil.StartActionList(ServiceRequestStatisticsActivity.this, beans.get(i).getService_type_obj(), userId, timeType, true);
                            return;
                        }
                    }


                }
            }

            @Override
            public void onNothingSelected() {

            }

        });
    }

    @Override
    public void onClick(View v) {
        // The three request blocks open the request list with status 1, 3 or 2 plus timeType. The
        // four denial blocks open the denial list with 0 to 3. All seven pass the current userId.
        switch (v.getId()) {
            case R.id.layout_unaudit://待服务
                ServiceRequestListActivity.launch(this, 1, timeType, userId);
                break;
            case R.id.layout_audit_ok://服务通过
                ServiceRequestListActivity.launch(this, 3, timeType, userId);
                break;
            case R.id.layout_audit_no://服务未通过
                ServiceRequestListActivity.launch(this, 2, timeType, userId);
                break;
            case R.id.layout_denial_perfected:
                DenialOfServiceListActivity.launch(this, 0, userId);
                break;
            case R.id.layout_denial_unaudit:
                DenialOfServiceListActivity.launch(this, 1, userId);
                break;
            case R.id.layout_denial_ok:
                DenialOfServiceListActivity.launch(this, 2,userId);
                break;
            case R.id.layout_denial_no:
                DenialOfServiceListActivity.launch(this, 3,userId);
                break;
        }
    }

    /**
     * 注册事件
     */
    private void registerActions() {
        // Either event reruns createBodyParams with the current filters, refreshing the counters
        // and the chart.
        eventHelper.subscribe("ACTION_SERVICE_LIST", new Action1<RequestAction>() {
            @Override
            public void call(RequestAction requestAction) {
                createBodyParams();
            }
        });
        eventHelper.subscribe("ACTION_DENIAL_LIST", new Action1<RequestAction>() {
            @Override
            public void call(RequestAction requestAction) {
                createBodyParams();
            }
        });
    }

    @Override
    public void onItemSelected(View view, int position) {
        // Position 0 restores the signed-in user's id. Any other position sets 0, so the next
        // request omits follow_id.
        if (position == 0) {
            userId = App.getInstance().getAccount().getUserID();
        } else {
            userId = 0;
        }
        createBodyParams();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Legend cells were built in mainList order, so the clicked position indexes the matching
        // service type.
        ServiceStartActionUtil.StartActionList(this, mainList.get(position).getService_type_obj(), userId, timeType, true);
    }
}
