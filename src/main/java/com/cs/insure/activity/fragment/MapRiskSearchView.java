/*
 * Lists the risk companies from a map search in a sliding panel. The constructor stores the
 * companies, then initViews wraps each one in a MapSearchRiskItem row and writes the row count
 * into the title. Tapping a row posts a marker-info event that carries the company and a LatLng
 * taken from the company's own latitude and longitude. The close icon posts a close-sliding event,
 * and both events go out through EventHelper. Rows are built once, at construction.
 */
package com.cs.insure.activity.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.cs.common.adapter.ItemAdapter;
import com.cs.common.event.EventHelper;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.adapter.item.MapSearchRiskItem;
import com.cs.insure.entity.RiskCompanyMap;
import com.cs.insure.entity.action.MarkerInfoAction;
import com.cs.insure.view.customview.MapScollView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图搜索隐患项
 */
public class MapRiskSearchView extends MapScollView implements View.OnClickListener, FlexibleAdapter.OnItemClickListener {
    RecyclerView recycler;
    ItemAdapter<MapSearchRiskItem> adapter;
    List<RiskCompanyMap> riskCompanies;
    ImageView leftIcon;
    TextView rightText;
    TextView titleText;
    EventHelper eventLogger;
    LinearLayout titleLayout;
    LinearLayout bodyLayout;

    /**
     * Passes a null list to the two-argument constructor.
     */
    public MapRiskSearchView(Context context) {
        this(context, null);
    }

    /**
     * Reports the recycler as this panel's scrolling view.
     */
    @Override
    public View getScollView() {
        return recycler;
    }

    public MapRiskSearchView(Context context, List<RiskCompanyMap> riskCompanies) {
        this(context, null, riskCompanies);
    }

    /**
     * The list holds the risk companies. A null or empty list gives no rows
     * and a title count of zero.
     */
    public MapRiskSearchView(Context context, AttributeSet attrs, List<RiskCompanyMap> riskCompanies) {
        super(context, attrs);
        this.riskCompanies = riskCompanies;
        initViews();
    }

    @Override
    public View getTitleView() {
        return titleLayout;
    }

    private void initViews() {
        eventLogger = new EventHelper();
        View parent = View.inflate(getContext(), R.layout.fragment_map_insure_list, this);
        recycler = (RecyclerView) parent.findViewById(R.id.recyclerview);
        leftIcon = (ImageView) parent.findViewById(R.id.left);
        rightText = (TextView) parent.findViewById(R.id.right);
        titleText = (TextView) parent.findViewById(R.id.map_menu_title);
        titleLayout = (LinearLayout) parent.findViewById(R.id.map_menu_title_layout);
        bodyLayout = (LinearLayout) parent.findViewById(R.id.body_layout);
        // The left icon shows a close image, matching the close-sliding event it posts.
        leftIcon.setImageResource(R.drawable.ic_map_close);
        adapter = new ItemAdapter<>(getContext());
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The rows go in at position 0, in the same order as the companies.
        adapter.addItems(0, getList());
        adapter.notifyDataSetChanged();
        // The count is read from the adapter after the rows are added. For example, four companies
        // put 4 into the title_map_search format string.
        titleText.setText(getContext().getString(R.string.title_map_search, adapter.getItemCount()));
        leftIcon.setOnClickListener(this);
        leftIcon.setOnClickListener(this);
        leftIcon.setOnClickListener(this);
        adapter.addListener(this);
    }

    private List<MapSearchRiskItem> getList() {
        List<MapSearchRiskItem> items = new ArrayList<>();
        // Null or empty input gives an empty list, not null, so addItems always gets a list.
        if (StringUtils.isNotEmpty(riskCompanies)) {
            int size = riskCompanies.size();
            for (int i = 0; i < size; i++) {
                // Despite the variable name, each entry is a RiskCompanyMap, not an Organ.
                RiskCompanyMap organ = riskCompanies.get(i);
                items.add(new MapSearchRiskItem(organ));
            }
        }
        return items;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                // Posts the close-sliding event with an empty payload for whatever listens for
                // that event name.
                eventLogger.post("event_map_close_sliding", "");
                break;
        }
    }

    @Override
    public boolean onItemClick(int i) {
        // The row at position i is mapped back to the risk company it was built from.
        MapSearchRiskItem item = adapter.getItem(i);
        RiskCompanyMap riskCompanyMap = item.getRiskCompanyMap();
        // Rows without a company post nothing.
        if (riskCompanyMap != null) {
            // Unlike the organ search panels, the coordinates are read directly from the company
            // and not from an addon.
            eventLogger.post("event_map_marker_info", new MarkerInfoAction(item.getRiskCompanyMap(), new LatLng(riskCompanyMap.getLat(), riskCompanyMap.getLng())));
        }
        // Returning false tells FlexibleAdapter not to activate the clicked row.
        return false;
    }
}
