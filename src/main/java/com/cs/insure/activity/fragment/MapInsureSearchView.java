/*
 * Lists the organs from a map search in a sliding panel. The constructor stores the list, then
 * initViews turns each organ into a MapSearchInsureItem row and puts the row count into the title.
 * Tapping a row posts a marker-info event that carries the organ and its coordinates, and the
 * close icon on the left posts a close-sliding event. Both go out through EventHelper, and the
 * panel itself changes nothing else. The organs are copied into rows once at construction, so
 * later changes to the list do not reach the rows.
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
import com.cs.insure.adapter.item.MapSearchInsureItem;
import com.cs.insure.entity.Organ;
import com.cs.insure.entity.action.MarkerInfoAction;
import com.cs.insure.view.customview.MapScollView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险物地图搜索项
 */
public class MapInsureSearchView extends MapScollView implements View.OnClickListener, FlexibleAdapter.OnItemClickListener {
    RecyclerView recycler;
    ItemAdapter<MapSearchInsureItem> adapter;
    List<Organ> organs;
    ImageView leftIcon;
    TextView rightText;
    TextView titleText;
    EventHelper eventLogger;
    LinearLayout titleLayout;
    LinearLayout bodyLayout;

    /**
     * Passes a null list, which gives no rows and a title count of zero.
     */
    public MapInsureSearchView(Context context) {
        this(context, null);
    }

    /**
     * Reports the recycler as this panel's scrolling view.
     */
    @Override
    public View getScollView() {
        return recycler;
    }

    public MapInsureSearchView(Context context, List<Organ> organs) {
        this(context, null, organs);
    }

    public MapInsureSearchView(Context context, AttributeSet attrs, List<Organ> organs) {
        super(context, attrs);
        this.organs = organs;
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
        // The left icon shows a close image here, which fits the close-sliding event it posts.
        leftIcon.setImageResource(R.drawable.ic_map_close);
        adapter = new ItemAdapter<>(getContext());
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The rows go in at position 0, in the same order as the organs.
        adapter.addItems(0, getList());
        adapter.notifyDataSetChanged();
        // The count is read from the adapter after the rows are added. For example, three organs
        // put 3 into the title_map_search format string.
        titleText.setText(getContext().getString(R.string.title_map_search, adapter.getItemCount()));
        leftIcon.setOnClickListener(this);
        leftIcon.setOnClickListener(this);
        leftIcon.setOnClickListener(this);
        adapter.addListener(this);
    }

    private List<MapSearchInsureItem> getList() {
        List<MapSearchInsureItem> items = new ArrayList<>();
        // Null or empty organs give an empty list, not null, so addItems always gets a list.
        if (StringUtils.isNotEmpty(organs)) {
            int size = organs.size();
            for (int i = 0; i < size; i++) {
                Organ organ = organs.get(i);
                items.add(new MapSearchInsureItem(organ));
            }
        }
        return items;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                eventLogger.post("event_map_close_sliding", "");
                break;
        }
    }

    @Override
    public boolean onItemClick(int i) {
        // The row at position i is mapped back to the organ it was built from.
        MapSearchInsureItem item = adapter.getItem(i);
        Organ organ = item.getOrgan();
        // Rows without an organ post nothing.
        if (organ != null) {
            Organ.Addon addon = organ.getAddon();
            // The LatLng is built from the latitude and longitude in the organ's addon and is sent
            // with the organ in one MarkerInfoAction.
            eventLogger.post("event_map_marker_info", new MarkerInfoAction(item.getOrgan(), new LatLng(addon.getLat(), addon.getLng())));
        }
        // Returning false tells FlexibleAdapter not to activate the clicked row.
        return false;
    }
}
