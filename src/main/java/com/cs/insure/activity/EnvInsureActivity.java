/*
 * Shows insurance and compensation statistics as two item grids and a pair of charts, filtered by
 * year and by area. onCreate wires the listeners, fills the year dropdown and sends four requests.
 * Each success callback routes its result by type: 0 and 1 fill the grids, 2 builds the charts and
 * 3 fills the area dropdown. selectedYear and selectedGridId are shared state. buildParams reads
 * them for every request, the two dropdown listeners change them and reload types 0 to 2, and the
 * item click listeners pass them to the list screens.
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

public class EnvInsureActivity extends BaseToolbarActivity implements View.OnClickListener {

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

    private InsureItemAdapter insureAdapter;
    private InsureItemAdapter compensateAdapter;

    /**
     * Zero means no area filter, and buildParams then leaves out grid_id.
     */
    private long selectedGridId = 0;
    /**
     * Null means all years, and buildParams then leaves out the year parameter.
     */
    private String selectedYear;
    /**
     * Empty until the first type-2 success. After that it holds exactly two fragments: index 0 is
     * the premium chart and index 1 the actual-payout chart. It is rebuilt on every type-2
     * success.
     */
    private List<Fragment> chartFragments = new ArrayList<>();
    /**
     * Areas from the type-3 response. Dropdown position p maps to grids.get(p - 1) because
     * position 0 is the "全部" (all) entry.
     */
    private List<Grid> grids = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safeinsure);

        applyConfig();
        createBodyParams();
        loadStatistics("/stm.env_data_statistics/insure_statistics", 0);
        loadStatistics("/stm.env_data_statistics/compensate_statistics", 1);
        loadStatistics("/stm.env_data_statistics/insure_business_by_grid", 2);
        loadStatistics("/base/grid/sub", 3);

        // The whole layout stays hidden until some request succeeds. Errors are not shown and
        // onFailure is empty, so if every request fails the screen stays blank.
        parent.setVisibility(View.GONE);
    }

    private void applyConfig() {
        // The toolbar title comes from the launching intent's "title" extra.
        String title = getIntent().getStringExtra("title");
        setToolbarConfig(new BaseToolbarActivity.ToolbarConfig().setTitle(title).setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));

        rbLeft.setOnClickListener(this);
        rbRight.setOnClickListener(this);
        dbAreas.setOnDropItemSelectListener(gridSelectListener);
        dbTime.setOnDropItemSelectListener(yearSelectListener);

        insureAdapter = new InsureItemAdapter(this);
        gridInsure.setAdapter(insureAdapter);
        gridInsure.setOnItemClickListener(insureItemClickListener);

        compensateAdapter = new InsureItemAdapter(this);
        gridCompensate.setAdapter(compensateAdapter);
        gridCompensate.setOnItemClickListener(compensateItemClickListener);
    }

    /**
     * Swaps the given fragment into the FrameLayout and ignores null. commitAllowingStateLoss lets
     * the swap go through even after the activity state is saved, for example when a network
     * callback lands late.
     */
    private void showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fragment, fragment);
            ft.commitAllowingStateLoss();
        }
    }

    private void loadStatistics(String url, final int type) {
        // Only type 3, the area list, uses PathRequest. Types 0 to 2 use StringRequest.
        JsonRequest request = type == 3 ? new PathRequest(this, url) : new StringRequest(this, url);
        DataRequest dataRequest = new DataRequest(this);
        dataRequest.setOptions(new LoadingHandler.LoadingConfig().setShowError(false));
        dataRequest.setRequest(buildParams(type), request);
        dataRequest.execute(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                // Any single success makes the layout visible, whichever type it is.
                parent.setVisibility(View.VISIBLE);
                String result = data.get("result").toString();
                switch (type) {
                    case 0:
                        updateList(0, result);
                        break;
                    case 1:
                        updateList(1, result);
                        break;
                    case 2:
                        showCharts(result);
                        break;
                    case 3:
                        showGrids(result);
                        break;
                }
            }

            @Override
            public void onFailure(Map<String, Object> data) {
            }
        });
    }

    /**
     * Expects result to be a JSON object holding a "title" string and a "list" array. getString
     * returns the array's JSON text, which Gson then parses into SafeInsureItemBean items.
     * whichList 0 fills the insure grid, and any other value fills the compensate grid. On a
     * JSONException the grid and title keep their previous content.
     */
    public void updateList(int whichList, String result) {
        try {
            JSONObject json = new JSONObject(result);
            String _result = json.getString("list");
            Type listType = new TypeToken<List<SafeInsureItemBean>>() {
            }.getType();
            List<SafeInsureItemBean> dataList = new Gson().fromJson(_result, listType);
            if (whichList == 0) {
                tvInsure.setText(json.getString("title"));
                insureAdapter.setItems(dataList);
                insureAdapter.notifyDataSetChanged();
            } else {
                tvCompensate.setText(json.getString("title"));
                compensateAdapter.setItems(dataList);
                compensateAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 图表页
     */
    private void showCharts(String result) {
        // Both charts are built from the same response. The titles read premium and actual payout,
        // in units of ten thousand yuan. After each rebuild the first chart is shown, whichever
        // radio button is checked.
        llChart.setVisibility(View.VISIBLE);
        chartFragments.clear();
        Fragment first = new SafeInsureFragment("保费（万元）", result, 0);
        Fragment second = new SafeInsureFragment("实际赔付（万元）", result, 2);
        chartFragments.add(0, first);
        chartFragments.add(1, second);
        showFragment(chartFragments.get(0));
    }

    /**
     * 创建下拉菜单数据
     */
    private void createBodyParams() {
        // Builds the year list from the current year Y. The first pass adds "全部" and each later
        // pass adds year + 1, so the entries run Y, Y-1 and so on. The last entry is 2017, added
        // when year is 2016, and the loop stops once year reaches 2015. For Y = 2018 the list is
        // "全部", "2018", "2017". If Y is 2015 or earlier the list stays empty.
        Date myDate = new Date();
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(myDate));
        int maxYear = year;
        while (year > 2015) {
            if (year == maxYear) {
                years.add("全部");
            } else {
                String y = String.valueOf(year + 1);
                years.add(y);
            }
            year--;
        }
        dbTime.setText("时间");
        dbTime.setData(years);
        dbTime.setVisibility(View.VISIBLE);
    }

    /**
     * Shares its indices with the time dropdown: index 0 is "全部" and every later index is a year
     * string. The field is initialised at construction, so it already exists when onCreate calls
     * createBodyParams.
     */
    List<String> years = new ArrayList<>();

    private Map<String, Object> buildParams(int type) {
        Map<String, Object> params = new HashMap<String, Object>();
        switch (type) {
            case 0:
            case 1:
            case 2:
                // Types 0 to 2 share the same optional year and area filters.
                if (selectedYear != null) {
                    params.put("year", selectedYear);
                }
                if (selectedGridId != 0) {
                    params.put("grid_id", selectedGridId);
                }
                break;
            case 3:
                // Type 3 always sends oneLevel = true. It adds gridID only when the account has an
                // organ, and otherwise returns early with just that flag.
                params.put("oneLevel", true);
                if (App.getInstance().getAccount().getOrgan() == null)
                    return params;
                params.put("gridID", App.getInstance().getAccount().getOrgan().getGridID());
                break;
        }
        return params;
    }

    private AdapterView.OnItemClickListener insureItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 opens CustomerSafeManageActivity, and positions 1 to 3 open
            // SafeInsureListActivity titled "保单管理" (policy management). Any other position does
            // nothing. The two start methods take year and area id in opposite orders.
            switch (position) {
                case 0:
                    CustomerSafeManageActivity.start(EnvInsureActivity.this, 1, selectedYear, selectedGridId);
                    break;
                case 1:
                case 2:
                case 3:
                    SafeInsureListActivity.start(EnvInsureActivity.this, "保单管理", 1, selectedGridId, selectedYear);
                    break;
            }
        }
    };

    private AdapterView.OnItemClickListener compensateItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Every compensate item opens the same list, carrying the current area and year
            // filters.
            CompensateListActivity.start(EnvInsureActivity.this, 1, selectedGridId, selectedYear);
        }
    };

    private DropdownButton.OnItemSelectListener gridSelectListener = new DropdownButton.OnItemSelectListener() {
        @Override
        public void onItemSelected(View view, int position) {
            // Position 0 ("全部") clears the area filter. The area list itself is not fetched again,
            // so only types 0 to 2 reload.
            selectedGridId = position == 0 ? 0 : grids.get(position - 1).getGridID();
            loadStatistics("/stm.env_data_statistics/insure_statistics", 0);
            loadStatistics("/stm.env_data_statistics/compensate_statistics", 1);
            loadStatistics("/stm.env_data_statistics/insure_business_by_grid", 2);
        }
    };

    private DropdownButton.OnItemSelectListener yearSelectListener = new DropdownButton.OnItemSelectListener() {
        @Override
        public void onItemSelected(View view, int position) {
            // Position 0 clears the year filter. Any other position reads the year string straight
            // from years at that index.
            selectedYear = position == 0 ? null : years.get(position);
            loadStatistics("/stm.env_data_statistics/insure_statistics", 0);
            loadStatistics("/stm.env_data_statistics/compensate_statistics", 1);
            loadStatistics("/stm.env_data_statistics/insure_business_by_grid", 2);
        }
    };

    /**
     * Expects a JSON array of Grid. Names are added in the same order after "全部", so dropdown
     * index i + 1 matches grids index i. grids is replaced as a whole.
     */
    private void showGrids(String _result) {
        Type type = new TypeToken<List<Grid>>() {
        }.getType();
        grids = new Gson().fromJson(_result, type);
        List<String> items = new ArrayList<>();
        items.add("全部");
        for (int i = 0; i < grids.size(); i++) {
            items.add(i + 1, grids.get(i).getGridName());
        }
        dbAreas.setText("行政区域");
        dbAreas.setData(items);
        dbAreas.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Switches the chart area between the premium chart (left) and the payout chart (right).
        switch (v.getId()) {
            case R.id.rb_left:
                // Returns early until showCharts has filled the list.
                if (chartFragments.size() == 0 || chartFragments == null)
                    return;
                showFragment(chartFragments.get(0));
                break;
            case R.id.rb_right:
                if (chartFragments.size() == 0 || chartFragments == null)
                    return;
                showFragment(chartFragments.get(1));
                break;
        }
    }
}
