/*
 * Shows a potential customer's details in a map panel. The constructor inflates the layout, wires
 * two clicks and, when an organ is given, requests that organ's details by id. The success
 * callback fills the title, industry type, legal person and phone from the returned organ. Missing
 * values either leave a field as it is or blank it. Tapping the customer block opens the detail
 * activity for the organ's id, and the left icon posts a back event through EventHelper.
 */
package com.cs.insure.activity.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cs.common.callback.RequestCallback;
import com.cs.common.event.EventHelper;
import com.cs.common.loading.DataRequest;
import com.cs.common.loading.LoadingHandler;
import com.cs.insure.R;
import com.cs.insure.activity.PotentialCustomersDetailsActivity;
import com.cs.insure.entity.Organ;
import com.cs.insure.request.OrganDetailLoader;
import com.cs.insure.view.customview.MapScollView;

import java.util.HashMap;
import java.util.Map;

/**
 * 地图潜在客户详情
 */
public class MapPotentialCustomerInfoView extends MapScollView implements View.OnClickListener {
    TextView industryText;
    TextView personNameText;
    TextView personPhoneText;
    ImageView leftIcon;
    TextView rightText;
    TextView titleText;
    private EventHelper eventLogger;
    LinearLayout titleLayout;
    RelativeLayout potentialLayout;
    Organ organ;

    /**
     * Passes a null organ, so the panel is built and wired but no request is made.
     */
    public MapPotentialCustomerInfoView(Context context) {
        this(context, null);
    }

    /**
     * Returns null, so this panel reports no scroll view.
     */
    @Override
    public View getScollView() {
        return null;
    }

    public MapPotentialCustomerInfoView(Context context, Organ organ) {
        this(context, null, organ);
    }

    /**
     * initViews must run before loadData, since the callback writes into the text views found
     * there. organ's id keys both the request and the detail click; without an organ nothing is
     * loaded.
     */
    public MapPotentialCustomerInfoView(Context context, AttributeSet attrs, Organ organ) {
        super(context, attrs);
        this.organ = organ;
        initViews();
        if (organ != null) {
            loadData();
        }
    }

    @Override
    public View getTitleView() {
        return titleLayout;
    }

    /**
     * Only the left icon and the customer block get click listeners. The text views are filled
     * later by the request callback.
     */
    private void initViews() {
        eventLogger = new EventHelper();
        View parent = View.inflate(getContext(), R.layout.fragment_map_potential_customer, this);
        titleLayout = (LinearLayout) parent.findViewById(R.id.map_menu_title_layout);
        potentialLayout = (RelativeLayout) parent.findViewById(R.id.potential_relativeLayout);
        leftIcon = (ImageView) parent.findViewById(R.id.left);
        rightText = (TextView) parent.findViewById(R.id.right);
        titleText = (TextView) parent.findViewById(R.id.map_menu_title);
        industryText = (TextView) parent.findViewById(R.id.industy_type);
        personNameText = (TextView) parent.findViewById(R.id.person_name);
        personPhoneText = (TextView) parent.findViewById(R.id.person_phone);
        leftIcon.setOnClickListener(this);
        potentialLayout.setOnClickListener(this);
    }

    private void loadData() {
        DataRequest request = new DataRequest(getContext());
        Map params = new HashMap<>();
        // The organ id is the only parameter, and onSuccess reads the reply under the "result" key
        // as an Organ.
        params.put("company_id", organ.getOrganID());
        // Turns off the loading display for this background fetch.
        request.setConfig(new LoadingHandler.LoadingConfig().setShowLoading(false));
        request.setParams(params, new OrganDetailLoader(getContext()));
        request.execute(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                // This local organ is the fetched copy and hides the field inside the callback.
                // The click handler still uses the field's id.
                Organ organ = (Organ) result.get("result");
                // A null name leaves the title as it was, while the three detail texts below are
                // blanked instead.
                if (organ.getOrganName() != null) {
                    titleText.setText(organ.getOrganName());
                }
                Organ.Addon addon = organ.getAddon();
                // With no addon, the industry, person and phone texts keep their inflated content.
                if (addon != null) {
                    // Each null value becomes an empty string, so setText never gets null.
                    industryText.setText(addon.getTypeName() == null ? "" : addon.getTypeName());
                    personNameText.setText(addon.getLegalPerson() == null ? "" : addon.getLegalPerson());
                    personPhoneText.setText(addon.getLegalPhone() == null ? "" : addon.getLegalPhone());
                }
            }

            @Override
            public void onFailure(Map<String, Object> errorMap) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                // Posts the back event with an empty payload for whatever listens for that event
                // name.
                eventLogger.post("event_map_back", "");
                break;

            case R.id.potential_relativeLayout:
                // Opens the detail activity for this organ's id with a second argument of 1.
                PotentialCustomersDetailsActivity.start(getContext(), organ.getOrganID(), 1);
                break;
        }
    }
}
