/*
 * Shows the insurance details panel for one organ on the map. The constructor inflates the layout,
 * wires the clicks and, when an organ is given, sends one request for its details keyed by the
 * organ id. The request's success callback fills the two summary counts and the title, then
 * appends one row per count entry to the recycler. Clicks on the company block, the all-risks
 * block and the list rows open other activities for the same organ, and the left icon posts a back
 * event through EventHelper. initViews must find the views before loadData runs, because the
 * callback writes into them.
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

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.callback.RequestCallback;
import com.cs.common.event.EventHelper;
import com.cs.common.loading.DataRequest;
import com.cs.common.loading.LoadingHandler;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.activity.CompanyAllRiskActivity;
import com.cs.insure.activity.PotentialCustomersDetailsActivity;
import com.cs.insure.activity.SafeFileDisplayActivity;
import com.cs.insure.adapter.item.MapInsureItem;
import com.cs.insure.entity.MapInsure;
import com.cs.insure.entity.Organ;
import com.cs.insure.entity.RiskCompany;
import com.cs.insure.request.MapInsureDetailLoader;
import com.cs.insure.view.customview.MapScollView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图保险物详情
 */
public class MapInsureInfoView extends MapScollView implements View.OnClickListener, FlexibleAdapter.OnItemClickListener {
    RecyclerView insureRecycler;
    TextView insureNumText;
    TextView safetyNumText;
    ItemAdapter<MapInsureItem> insureAdapter;
    ImageView leftIcon;
    TextView rightText;
    TextView titleText;
    LinearLayout titleLayout;
    private EventHelper eventLogger;
    /**
     * The organ this panel describes. It is set once in the constructor and never replaced. It
     * must be non-null for the title and every click handler to work; without it nothing is loaded.
     */
    Organ organ;

    /**
     * Passes a null organ to the two-argument constructor, so the panel is built and wired but no
     * request is made and no title is set.
     */
    public MapInsureInfoView(Context context) {
        this(context, null);
    }

    /**
     * Reports the recycler as this panel's scrolling view through the MapScollView override.
     */
    @Override
    public View getScollView() {
        return insureRecycler;
    }

    public MapInsureInfoView(Context context, Organ organ) {
        this(context, null, organ);
    }

    public MapInsureInfoView(Context context, AttributeSet attrs, Organ organ) {
        super(context, attrs);
        this.organ = organ;
        initViews();
        if (organ != null) {
            loadData();
        }
    }

    /**
     * Reports the title bar layout found in initViews as this panel's title view.
     */
    @Override
    public View getTitleView() {
        return titleLayout;
    }

    /**
     * Every field set here is read later by the request callback and the click handlers, so the
     * constructor runs this before loadData.
     */
    private void initViews() {
        eventLogger = new EventHelper();
        View parent = View.inflate(getContext(), R.layout.fragment_map_insure, this);
        insureNumText = (TextView) parent.findViewById(R.id.insure_num);
        safetyNumText = (TextView) parent.findViewById(R.id.safety_num);
        titleLayout = (LinearLayout) parent.findViewById(R.id.map_menu_title_layout);
        insureRecycler = (RecyclerView) parent.findViewById(R.id.insure_recyclerview);
        leftIcon = (ImageView) parent.findViewById(R.id.left);
        rightText = (TextView) parent.findViewById(R.id.right);
        titleText = (TextView) parent.findViewById(R.id.map_menu_title);
        // The adapter starts empty, and rows arrive only from showInsureList after the request
        // succeeds.
        insureAdapter = new ItemAdapter<>(getContext());
        insureRecycler.setAdapter(insureAdapter);
        insureRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        insureAdapter.addListener(this);
        parent.findViewById(R.id.company_layout).setOnClickListener(this);
        parent.findViewById(R.id.safety_layout).setOnClickListener(this);
        parent.findViewById(R.id.insure_layout).setOnClickListener(this);
        leftIcon.setOnClickListener(this);
    }

    private void loadData() {
        DataRequest request = new DataRequest(getContext());
        // The organ id is the only parameter, and onSuccess reads the reply under the "result" key
        // as a MapInsure.
        Map params = new HashMap<>();
        params.put("company_id", organ.getOrganID());
        // Turns off the loading display for this background fetch.
        request.setConfig(new LoadingHandler.LoadingConfig().setShowLoading(false));
        request.setParams(params, new MapInsureDetailLoader(getContext()));
        request.execute(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                MapInsure mapInsure = (MapInsure) result.get("result");
                showSummary(mapInsure);
                showInsureList(mapInsure.getList());
            }

            @Override
            public void onFailure(Map<String, Object> errorMap) {

            }
        });
    }

    private void showSummary(MapInsure mapInsure) {
        // Prefixing with "" makes each value a String, so setText takes it as text and not as an
        // int, which TextView would read as a resource id.
        insureNumText.setText("" + mapInsure.getHidden_total());
        safetyNumText.setText("" + mapInsure.getGmt_check_total());
        // The title comes from the organ passed to the constructor, not from the response.
        titleText.setText(organ.getOrganName());
    }

    private void showInsureList(List<MapInsure.InsureCount> counts) {
        // A null or empty list adds no rows, but notifyDataSetChanged still runs below.
        if (StringUtils.isNotEmpty(counts)) {
            int size = counts.size();
            for (int i = 0; i < size; i++) {
                MapInsure.InsureCount count = counts.get(i);
                // Rows are appended to what the adapter holds. loadData runs once, from the
                // constructor, so the adapter is empty before this loop.
                insureAdapter.addItem(new MapInsureItem(count));
            }
        }
        insureAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.company_layout:
                SafeFileDisplayActivity.launch(getContext(), organ);
                break;

            case R.id.insure_layout:
                // Opens the all-risks list for this organ's id with the feedback status and a
                // fixed title.
                CompanyAllRiskActivity.start(getContext(), organ.getOrganID(), RiskCompany.STATUS_FEEDBACK, "所有隐患");
                break;

            case R.id.left:
                // Posts the back event with an empty payload and leaves the handling to whatever
                // listens for that event name.
                eventLogger.post("event_map_back", "");
                break;
        }
    }

    @Override
    public boolean onItemClick(int i) {
        // Every row opens the same detail screen for this panel's organ, and the clicked position
        // i is not used.
        PotentialCustomersDetailsActivity.start(getContext(), organ.getOrganID());
        // Returning false tells FlexibleAdapter not to activate the clicked row.
        return false;
    }
}
