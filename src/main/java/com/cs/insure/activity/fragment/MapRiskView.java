/*
 * Shows the insurance summary panel for one risk company on the map. It uses the same layout and
 * loader as the organ insurance panel, but the request is keyed by the company's id. The
 * constructor inflates the views, wires the clicks and calls loadData, which returns at once when
 * no company was given. On success the two counts and the company name fill the header, and each
 * count entry becomes a list row. The company, all-risks and row clicks open activities for the
 * company id, and the left icon posts a back event.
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
import com.cs.insure.entity.RiskCompanyMap;
import com.cs.insure.request.MapInsureDetailLoader;
import com.cs.insure.view.customview.MapScollView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapRiskView extends MapScollView implements View.OnClickListener, FlexibleAdapter.OnItemClickListener {
    RecyclerView recycler;
    TextView insureNumText;
    TextView safetyNumText;
    ItemAdapter<MapInsureItem> adapter;
    ImageView leftIcon;
    TextView rightText;
    TextView titleText;
    LinearLayout titleLayout;
    /**
     * Set once in the constructor and never replaced. It must be non-null, since the title and
     * every click read it; loading is skipped when it is null.
     */
    RiskCompanyMap riskCompany;
    private EventHelper eventLogger;


    /**
     * Passes a null company, so the panel is built and wired, but loadData returns without a
     * request.
     */
    public MapRiskView(Context context) {
        this(context, null);
    }

    /**
     * Reports the recycler as this panel's scrolling view.
     */
    @Override
    public View getScollView() {
        return recycler;
    }

    public MapRiskView(Context context, RiskCompanyMap riskCompanyMap) {
        this(context, null, riskCompanyMap);
    }

    public MapRiskView(Context context, AttributeSet attrs, RiskCompanyMap companyMap) {
        super(context, attrs);
        this.riskCompany = companyMap;
        initViews();
        // Called without a null check because loadData does its own check. It must follow
        // initViews, since the callback writes into the views found there.
        loadData();
    }

    @Override
    public View getTitleView() {
        return titleLayout;
    }

    private void initViews() {
        eventLogger = new EventHelper();
        View parent = View.inflate(getContext(), R.layout.fragment_map_insure, this);
        insureNumText = (TextView) parent.findViewById(R.id.insure_num);
        safetyNumText = (TextView) parent.findViewById(R.id.safety_num);
        titleLayout = (LinearLayout) parent.findViewById(R.id.map_menu_title_layout);
        recycler = (RecyclerView) parent.findViewById(R.id.insure_recyclerview);
        leftIcon = (ImageView) parent.findViewById(R.id.left);
        rightText = (TextView) parent.findViewById(R.id.right);
        titleText = (TextView) parent.findViewById(R.id.map_menu_title);
        // The adapter starts empty, and rows arrive only from showInsureList after the request
        // succeeds.
        adapter = new ItemAdapter<>(getContext());
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.addListener(this);
        parent.findViewById(R.id.company_layout).setOnClickListener(this);
        parent.findViewById(R.id.safety_layout).setOnClickListener(this);
        parent.findViewById(R.id.insure_layout).setOnClickListener(this);
        leftIcon.setOnClickListener(this);
    }

    private void loadData() {
        // With no company there is no id to send, so nothing is requested and the title stays
        // unset.
        if (riskCompany == null) {
            return;
        }
        DataRequest request = new DataRequest(getContext());
        Map params = new HashMap<>();
        // The company's id is the only parameter, and onSuccess reads the reply under the "result"
        // key as a MapInsure.
        params.put("company_id", riskCompany.getCompany_id());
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
        // Prefixing with "" makes each value a String, so setText shows text and does not take an
        // int as a resource id.
        insureNumText.setText("" + mapInsure.getHidden_total());
        safetyNumText.setText("" + mapInsure.getGmt_check_total());
        // The title comes from the company passed in, not from the response.
        titleText.setText(riskCompany.getCompany_name());
    }

    private void showInsureList(List<MapInsure.InsureCount> counts) {
        // A null or empty list adds no rows, but the adapter is still notified.
        if (StringUtils.isNotEmpty(counts)) {
            int size = counts.size();
            for (int i = 0; i < size; i++) {
                MapInsure.InsureCount count = counts.get(i);
                // Rows are appended. loadData runs once, from the constructor, so the adapter is
                // empty before this loop.
                adapter.addItem(new MapInsureItem(count));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.company_layout:
                // SafeFileDisplayActivity.launch takes an Organ, so a new one is built that holds
                // only the company id and leaves its other fields at their defaults.
                Organ organ = new Organ();
                organ.setOrganID(riskCompany.getCompany_id());
                SafeFileDisplayActivity.launch(getContext(), organ);
                break;

            case R.id.insure_layout:
                // Opens the all-risks list for this company's id with the feedback status and a
                // fixed title.
                CompanyAllRiskActivity.start(getContext(), riskCompany.getCompany_id(), RiskCompany.STATUS_FEEDBACK, "所有隐患");
                break;

            case R.id.left:
                // Posts the back event with an empty payload for whatever listens for that event
                // name.
                eventLogger.post("event_map_back", "");
                break;
        }
    }

    @Override
    public boolean onItemClick(int i) {
        // Every row opens the detail screen for this company's id, and the clicked position i is
        // not used.
        PotentialCustomersDetailsActivity.start(getContext(), riskCompany.getCompany_id());
        // Returning false tells FlexibleAdapter not to activate the clicked row.
        return false;
    }
}
