/*
 * Shows insurance and compensation statistics for a selected year and administrative grid.
 * onCreate fills the year dropdown, hides the content and sends four requests. Their callbacks
 * fill the two titled grids, build two chart fragments and fill the area dropdown. The fields year
 * and gridId are shared filter state that buildParams reads: changing either dropdown updates it
 * and re-sends the three statistics requests. The radio buttons switch between the two chart
 * fragments, and grid taps open list screens with the current filters.
 */
package com.cs.insure.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.loading.LoadingHandler;
import com.cs.insure.R;
import com.cs.insure.activity.fragment.SafeInsureFragment;
import com.cs.insure.adapter.InsureItemAdapter;
import com.cs.insure.app.App;
import com.cs.insure.entity.Grid;
import com.cs.insure.entity.SafeInsureItemBean;
import com.cs.insure.request.JsonRequest;
import com.cs.insure.request.PathRequest;
import com.cs.insure.request.StringRequest;
import com.cs.insure.view.DropdownButton;
import com.cs.insure.view.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeInsureActivity extends BaseToolbarActivity implements View.OnClickListener{

    @Bind(R.id.grid_insure)
    MyGridView gridInsure;
    @Bind(R.id.grid_compensate)
    MyGridView gridCompensate;
    @Bind(R.id.tv_insure)
    TextView tvInsure;
    @Bind(R.id.tv_compensate)
    TextView tvCompensate;
    @Bind(R.id.db_time)
    DropdownButton dbTime;
    @Bind(R.id.db_areas)
    DropdownButton dbAreas;
    @Bind(R.id.radio_group)
    RadioGroup group;
    @Bind(R.id.rb_left)
    RadioButton rbLeft;
    @Bind(R.id.rb_right)
    RadioButton rbRight;
    @Bind(R.id.fragment)
    FrameLayout fragments;
    @Bind(R.id.ll_chart)
    LinearLayout llChart;
    @Bind(R.id.parent_layout)
    LinearLayout parent;

    /**
     * Zero means no grid filter, and buildParams then leaves out grid_id. applyConfig starts it at
     * the account organ's grid when there is one.
     */
    private long gridId = 0;
    /**
     * Null means all years, and buildParams then leaves out the year parameter.
     */
    private String year;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Holds the sub-grids in dropdown order after the leading all-areas entry, so dropdown
     * position p maps to index p - 1.
     */
    private List<com.cs.insure.entity.Grid> gridList = new ArrayList<>();
    /**
     * Index 0 holds the all-years label, so a dropdown position indexes this list directly.
     */
    List<String> yearList = new ArrayList<>();
    private InsureItemAdapter insureAdapter,compensateAdapter;

    /**
     * applyConfig runs before the first loadData so the first statistics requests already carry
     * the account's gridId. The content layout stays hidden until any request succeeds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safeinsure);
        applyConfig();
        createBodyParams();
        parent.setVisibility(View.GONE);
        loadData("/stm.data_statistics/insure_statistics",0);
        loadData("/stm.data_statistics/compensate_statistics",1);
        loadData("/stm.data_statistics/insure_business_by_grid",2);
        loadData("/base/grid/sub",3);
    }

    private void applyConfig() {
        String title = getIntent().getStringExtra("title");
        setToolbarConfig(new ToolbarConfig().setTitle(title)
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        rbLeft.setOnClickListener(this);
        rbRight.setOnClickListener(this);
        dbAreas.setOnDropItemSelectListener(areaSelectListener);
        dbTime.setOnDropItemSelectListener(yearSelectListener);
        insureAdapter = new InsureItemAdapter(this);
        gridInsure.setAdapter(insureAdapter);
        gridInsure.setOnItemClickListener(insureItemListener);
        compensateAdapter = new InsureItemAdapter(this);
        gridCompensate.setAdapter(compensateAdapter);
        gridCompensate.setOnItemClickListener(compensateItemListener);
        // With no organ on the account, gridId stays 0 and the statistics are not filtered by
        // grid.
        if (App.getInstance().getAccount().getOrgan() != null) {
            gridId = App.getInstance().getAccount().getOrgan().getGridID();
        }
    }
    /**
     * Position 0 opens the customer screen and positions 1 to 3 open the policy list, both with
     * the current year and gridId. Other positions do nothing.
     */
    private AdapterView.OnItemClickListener insureItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (position) {
                case 0:
                    CustomerSafeManageActivity.start(SafeInsureActivity.this, 0,year,gridId);
                    break;
                case 1:
                case 2:
                case 3:
                    SafeInsureListActivity.start(SafeInsureActivity.this,"保单管理",0,gridId,year);
                    break;
            }
        }
    };
    /**
     * Every position opens the same compensation list with type 0 and the current filters.
     */
    private AdapterView.OnItemClickListener compensateItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CompensateListActivity.start(SafeInsureActivity.this,0,gridId,year);
        }
    };

    /**
     * Position 0 is the all-areas entry and gives gridId 0; otherwise position 2, for example,
     * reads gridList.get(1). Only request types 0 to 2 are re-sent, because the sub-grid list
     * (type 3) is always requested for the account's grid.
     */
    private DropdownButton.OnItemSelectListener areaSelectListener = new DropdownButton.OnItemSelectListener() {
        @Override
        public void onItemSelected(View v, int position) {
            gridId = position == 0 ? 0 : gridList.get(position - 1).getGridID();
            loadData("/stm.data_statistics/insure_statistics",0);
            loadData("/stm.data_statistics/compensate_statistics",1);
            loadData("/stm.data_statistics/insure_business_by_grid",2);
        }
    };
    private DropdownButton.OnItemSelectListener yearSelectListener = new DropdownButton.OnItemSelectListener() {
        @Override
        public void onItemSelected(View v, int position) {
            // Position 0 clears the year filter; any other position reads its label from yearList
            // at the same index.
            year = position == 0 ? null : yearList.get(position);
            loadData("/stm.data_statistics/insure_statistics",0);
            loadData("/stm.data_statistics/compensate_statistics",1);
            loadData("/stm.data_statistics/insure_business_by_grid",2);
        }
    };

    /**
     * Replaces whatever is in the R.id.fragment container. commitAllowingStateLoss lets the commit
     * go through even after the activity's state has been saved, for example when a response
     * arrives late.
     */
    private void showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    // type: 0 insure statistics, 1 compensate statistics, 2 chart data, 3 sub grids
    private void loadData(String url,final int type) {
        // Type 3 (sub-grids) uses a PathRequest; the statistics and chart types use a
        // StringRequest.
        JsonRequest request = type == 3 ? new PathRequest(this,url) :new StringRequest(this, url);
        DataRequest dataRequest = new DataRequest(this);
        // Errors are not shown to the user, and onFailure leaves the screen unchanged.
        dataRequest.setConfig(new LoadingHandler.LoadingConfig().setShowError(false));
        dataRequest.load(buildParams(type), request);
        dataRequest.setRequestCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                // Any successful response reveals the content. The result entry "result" is turned
                // into a string and routed by the request type.
                parent.setVisibility(View.VISIBLE);
                String response = result.get("result").toString();
                switch (type){
                    case 0:
                        showStatisticsList(0,response);
                        break;
                    case 1:
                        showStatisticsList(1,response);
                        break;
                    case 2:
                        showChart(response);
                        break;
                    case 3:
                        showGridList(response);
                        break;
                }
            }

            @Override
            public void onFailure(Map<String, Object> error) {
            }
        });
    }
    /**
     * Expects a JSON object with a "title" string and a "list" array, which Gson turns into
     * SafeInsureItemBean items. Type 0 updates the insurance grid and any other type updates the
     * compensation grid. If the JSON cannot be read, the stack trace is printed and neither the
     * title nor the grid changes.
     */
    public void showStatisticsList(int type,String response){
        List<SafeInsureItemBean> list;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String resp = jsonObject.getString("list");
            Type safeInsureItemBean = new TypeToken<List<SafeInsureItemBean>>(){}.getType();
            list = new Gson().fromJson(resp,safeInsureItemBean);
            if (type == 0){
                tvInsure.setText(jsonObject.getString("title"));
                insureAdapter.setItems(list);
                insureAdapter.notifyDataSetChanged();
            }else {
                tvCompensate.setText(jsonObject.getString("title"));
                compensateAdapter.setItems(list);
                compensateAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Clears and rebuilds fragmentList on every chart response, so index 0 and index 1 always
     * belong to the latest data. It then shows the first fragment.
     */
    private void showChart(String response) {
        llChart.setVisibility(View.VISIBLE);
        fragmentList.clear();
        // Both fragments get the same response with different labels and the numbers 0 and 2.
        SafeInsureFragment f = new SafeInsureFragment("保费（万元）",response,0);
        SafeInsureFragment f1 = new SafeInsureFragment("实际赔付（万元）",response,2);
        fragmentList.add(0,f);
        fragmentList.add(1,f1);
        showFragment(fragmentList.get(0));
    }
    /**
     * Builds yearList from the current year Y, counting down while i > 2015. The first pass adds
     * the all-years label, and each later pass adds i + 1. The list is therefore: all-years label,
     * Y, Y - 1, ..., down to 2017 (from i = 2016).
     */
    private void createBodyParams() {
        Date date = new Date();
        SimpleDateFormat formatYear = new SimpleDateFormat("yyyy");
        int currentYear = Integer.valueOf(formatYear.format(date));
        for (int i = currentYear;i > 2015;i--){
            if (i == currentYear){
                yearList.add("全部" );
            } else {
                String years = i + "";
                int year = Integer.valueOf(years) + 1;
                yearList.add(year + "");
            }
        }
        dbTime.setText("时间");
        dbTime.setData(yearList);
        dbTime.setVisibility(View.VISIBLE);
    }
    /**
     * Parses a JSON array of Grid and replaces gridList. An all-areas entry goes first so that
     * each grid name sits at its index plus one, which matches areaSelectListener.
     */
    private void showGridList(String response) {
        Type gridListType = new TypeToken<List<Grid>>(){}.getType();
        gridList = new Gson().fromJson(response,gridListType);
        List<String> list = new ArrayList<>();
        list.add("全部");
        for (int i=0;i<gridList.size();i++){
            list.add(i+1,gridList.get(i).getGridName());
        }
        dbAreas.setText("行政区域");
        dbAreas.setData(list);
        dbAreas.setVisibility(View.VISIBLE);
    }
    /**
     * Types 0 to 2 add only the filters that are set, and an empty map means no filtering. Type 3
     * asks for one level of sub-grids under the account organ's grid, no matter which area is
     * selected, and uses the key gridID rather than grid_id.
     */
    private Map<String, Object> buildParams(int type) {
        Map<String, Object> params = new HashMap<>();
        switch (type){
            case 0:
            case 1:
            case 2:
                if (year != null) {
                    params.put("year", year);
                }
                if (gridId != 0) {
                    params.put("grid_id", gridId);
                }
                break;
            case 3:
                params.put("oneLevel", true);
                if (App.getInstance().getAccount().getOrgan() != null) {
                    params.put("gridID", App.getInstance().getAccount().getOrgan().getGridID());
                }
                break;
        }
        return params;
    }

    /**
     * fragmentList is empty until showChart runs, so the size check makes radio clicks before the
     * chart data arrives do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rb_left:
                if (fragmentList.size() != 0 && fragmentList != null) {
                    showFragment(fragmentList.get(0));
                }
                break;
            case R.id.rb_right:
                if (fragmentList.size() != 0 && fragmentList != null) {
                    showFragment(fragmentList.get(1));
                }
                break;
        }
    }
}
