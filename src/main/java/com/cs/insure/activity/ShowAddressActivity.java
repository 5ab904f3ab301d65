/*
 * Shows one location on an AMap 2D map with a bubble giving the address, built from the lat, lng
 * and optional address extras. When the submit menu item is pressed, it returns these values to
 * the caller. onCreate reads the extras, creates the map and two marker overlays, then sets the
 * info window adapter before placing the marker, so the window that appears uses the address
 * bubble. The map view is given the activity's create, pause, resume, destroy and save-state
 * calls.
 */
package com.cs.insure.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.cs.map.MapMarkerItem;
import com.cs.map.MapMarkerOverlay;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;

public class ShowAddressActivity extends BaseToolbarActivity {
    private MapView mapView;
    private AMap aMap;
    private MapMarkerOverlay startMarkerHelper;
    private MapMarkerOverlay endMarkerHelper;
    private Marker addressMarker;
    private View bubbleView;
    private String address;
    private double latitude;
    private double longitude;
    private AnimationDrawable loadingAnimation;

    private boolean locationPending = true;
    /**
     * Becomes false only when the launching intent carries an "address" extra.
     */
    private boolean addressAbsent = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_address);
        applyConfig();
        createBodyParams();
        initMap(savedInstanceState);
        initMapListeners();
    }

    public void applyConfig() {
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle("显示地标"));
    }

    private void createBodyParams() {
        Intent intent = getIntent();
        // Missing coordinates default to 0, which later code treats as no location.
        latitude = intent.getDoubleExtra("lat", 0);
        longitude = intent.getDoubleExtra("lng", 0);
        if (intent.hasExtra("address")) {
            address = intent.getStringExtra("address");
            addressAbsent = false;
        }
    }

    private void initMap(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.mapView);
        // Passing the saved bundle lets the map restore the state it wrote in onSaveInstanceState.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        // Each overlay draws its items with the icon set just below it.
        startMarkerHelper = new MapMarkerOverlay(this, aMap);
        startMarkerHelper.setIconRes(R.drawable.icon_map_current_location);

        endMarkerHelper = new MapMarkerOverlay(this, aMap);
        endMarkerHelper.setIconRes(R.drawable.ic_map_insure_marker_checked);
    }

    private void initMapListeners() {
        // Both callbacks inflate the same bubble and store it in bubbleView, replacing the
        // previous one, so hideBubbleLoading edits the latest bubble. The text is the address
        // field, which is null when no address extra was given.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {

                bubbleView = LayoutInflater.from(ShowAddressActivity.this).inflate(R.layout.layout_location_bubble, null);
                TextView textView = (TextView) bubbleView.findViewById(R.id.address);
                textView.setText(address);
                return bubbleView;
            }

            @Override
            public View getInfoContents(Marker marker) {
                bubbleView = LayoutInflater.from(ShowAddressActivity.this).inflate(R.layout.layout_location_bubble, null);
                TextView textView = (TextView) bubbleView.findViewById(R.id.address);
                textView.setText(address);
                return bubbleView;
            }
        });

        // Both coordinates must be non-zero to place a marker. A point with latitude 0 and
        // longitude 116 is therefore not shown.
        if (latitude != 0 && longitude != 0) {
            addMarker(latitude, longitude);
            hideBubbleLoading();
        }

    }

    private void addMarker(double latitude, double longitude) {
        MapMarkerItem endMarker = new MapMarkerItem();
        // Title and snippet are fixed, because the visible text comes from the info window
        // adapter.
        endMarker.setTitle("title");
        endMarker.setSnippet("snippet");
        endMarker.setPosition(new LatLng(latitude, longitude));
        endMarkerHelper.addItem(endMarker);
        endMarkerHelper.addToMap();
        addressMarker = endMarkerHelper.getMarker();
        // An anchor of 0.5 centres the icon horizontally, and 1.27 puts the coordinate below the
        // icon's bottom edge, so the icon and bubble sit above the point.
        addressMarker.setAnchor(0.5f, 1.27f);
        endMarkerHelper.refresh();
        showMarkerInfo();
    }

    private void showMarkerInfo() {
        // Runs only when the end helper holds a marker whose getPosition() is non-null.
        if (hasMarkerLocation()) {
            endMarkerHelper.getMarker().setVisible(true);
            if (!addressMarker.isInfoWindowShown()) {
                addressMarker.showInfoWindow();
            }
        }
    }

    private boolean hasMarkerLocation() {
        return endMarkerHelper.getMarker() != null && endMarkerHelper.getMarker().getPosition() != null;
    }

    /**
     * Does nothing until the info window adapter has inflated bubbleView. It then hides the
     * loading image, shows the report label and the address, reopens the window if it is closed,
     * and stops the animation if it is running.
     */
    private void hideBubbleLoading() {
        if (bubbleView != null) {
            ImageView loading = (ImageView) bubbleView.findViewById(R.id.bubble_loading);
            TextView addressText = (TextView) bubbleView.findViewById(R.id.address);
            TextView reportText = (TextView) bubbleView.findViewById(R.id.report);
            loadingAnimation = (AnimationDrawable) loading.getDrawable();
            loading.setVisibility(View.GONE);
            reportText.setText(R.string.current_address);
            reportText.setVisibility(View.VISIBLE);
            addressText.setText(address);
            Marker marker = endMarkerHelper.getMarker();
            if (!marker.isInfoWindowShown()) {
                marker.showInfoWindow();
            }
            if (loadingAnimation != null && loadingAnimation.isRunning()) {
                loadingAnimation.stop();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.submit) {
            // Uses the same non-zero test as on load. Without a location, a Snackbar is shown and
            // the screen stays open; the item is passed to super in either case.
            if (latitude != 0 && longitude != 0) {
                Intent intent = new Intent();
                intent.putExtra("lat", latitude);
                intent.putExtra("lng", longitude);
                intent.putExtra("address", address);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Snackbar.make(mapView, R.string.empty_address, Snackbar.LENGTH_SHORT).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Every activity lifecycle step is forwarded to mapView, paired with the
     * mapView.onCreate(savedInstanceState) call in initMap.
     */
    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The map view is torn down before the activity's own destroy step runs.
        destroyMap();
        super.onDestroy();
    }

    private void destroyMap() {
        mapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map writes its state into the same bundle that later reaches mapView.onCreate in
        // initMap.
        mapView.onSaveInstanceState(outState);
    }

}
