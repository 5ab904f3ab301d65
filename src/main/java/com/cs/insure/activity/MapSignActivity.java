/*
 * Handles the visit sign-in for a client organization: once fine-location permission is granted it
 * locates the device, puts a current-location marker and a pin with an address bubble on the map,
 * reverse-geocodes the fix and lists nearby places in a paged list whose first entry is the
 * located position itself. The chosen entry is posted as the sign-in; on success, if the
 * organization lacks coordinates or an address, a dialog offers to save the sign-in place as its
 * address before the screen finishes. The asynchronous callbacks share state through fields such
 * as selectedIndex, currentLocation, bubbleView and the two overlays. The MapView must be handed
 * every lifecycle call the activity gets.
 */
package com.cs.insure.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.cs.map.LocationHelper;
import com.cs.map.MapMarkerItem;
import com.cs.map.MapMarkerOverlay;
import com.cs.common.adapter.ItemAdapter;
import com.cs.common.adapter.item.LoadMoreItem;
import com.cs.common.base.BaseEditActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.util.DialogUtils;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.insure.R;
import com.cs.insure.adapter.item.AddressItem;
import com.cs.insure.entity.Organ;
import com.cs.insure.entity.Record;
import com.cs.insure.request.SignInCompanyWishRequest;
import com.cs.insure.request.UpdateOrganAddressRequest;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapSignActivity extends BaseEditActivity {

    @Bind(R.id.sliding_layout)
    SlidingUpPanelLayout slidingPaneLayout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Last fix from the location helper; null until the first fix arrives, and reused by the
     * endless-scroll listener to fetch further result pages around the same point.
     */
    private AMapLocation currentLocation;
    /**
     * Organization from the "organ" extra; its ID and name go into the sign-in request and its
     * addon decides whether the save-address prompt appears.
     */
    private Organ organ;
    private MapView mapView;
    private AMap aMap;
    private Marker pinMarker;
    /**
     * latitude, longitude and address start from the intent extras, are replaced by each
     * successful reverse geocode, and are what the submit menu item returns to the caller.
     */
    private double latitude;
    private double longitude;
    private String address;
    /**
     * Latest info-window view inflated by the map's adapter; null until the map first asks for an
     * info window, and while it is null the bubble update methods do nothing.
     */
    private View bubbleView;
    private ItemAdapter poiAdapter;
    /**
     * Adapter position of the place that will be submitted; reset to 0 (the located position) on
     * every location fix and read by both submitSign and submitAddress.
     */
    private int selectedIndex;
    private boolean autoLocate = true;
    private MapMarkerOverlay locationOverlay;
    private MapMarkerOverlay pinOverlay;
    private AnimationDrawable loadingAnimation;
    private boolean needLocation = true;

    /**
     * The caller gets request code 10033 back, with RESULT_OK plus a "record" extra on a plain
     * success, or RESULT_OK without it when the save-address prompt path finishes the screen.
     */
    public static void startForResult(Activity context, Organ organ){
        Intent intent = new Intent(context, MapSignActivity.class);
        intent.putExtra("organ", organ);
        context.startActivityForResult(intent, 10033);
    }

    @Override
    protected String getExitHint() {
        // Text shown when the user tries to leave, asking them to confirm abandoning this sign-in.
        return "确认放弃此次签到？";
    }

    public void createBodyParams(){
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle("拜访签到"));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_sign);
        // Order matters: initViews creates poiAdapter and initMap creates aMap and the overlays,
        // and setListeners uses all of them, so it must run last.
        createBodyParams();
        initViews();
        initMap(savedInstanceState);
        setListeners();

    }

    private void initViews() {
        Intent intent = getIntent();
        // Missing coordinates default to 0, which onOptionsItemSelected treats as having no
        // position.
        latitude = intent.getDoubleExtra("lat" , 0d);
        longitude = intent.getDoubleExtra("lng" , 0d);
        // A passed-in address also clears needLocation; the coordinates and address stay in place
        // until a reverse geocode overwrites them.
        if(intent.hasExtra("address")){
            address = intent.getStringExtra("address");
            needLocation = false;
        }
        organ = intent.getParcelableExtra("organ");
        poiAdapter = new ItemAdapter<>(this);
        recyclerView.setAdapter(poiAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        slidingPaneLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
            }
        });
    }

    /**
     * Marks as selected every item equal to the one at position and clears the flag on all others,
     * then redraws the whole list so only the chosen row shows as selected.
     */
    private void selectItem(int position) {
        AddressItem selectItem = (AddressItem)poiAdapter.getItem(position);
        for(int i=0;i<poiAdapter.getItemCount(); i++){
            AddressItem mapItem = (AddressItem)poiAdapter.getItem(i);
            if(mapItem.equals(selectItem)){
                mapItem.setSelected(true);
            }else{
                mapItem.setSelected(false);
            }
        }
        poiAdapter.notifyDataSetChanged();
    }

    /**
     * The MapView must receive onCreate with the saved state before getMap is used. Both overlays
     * share the same map and differ only in icon, one marking the device position and one marking
     * the pin.
     */
    private void initMap(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        locationOverlay = new MapMarkerOverlay(this, aMap);
        locationOverlay.setMarkerIcon(R.drawable.icon_map_current_location);
        pinOverlay = new MapMarkerOverlay(this, aMap);
        pinOverlay.setMarkerIcon(R.drawable.icon_map_pin);
    }

    private void setListeners() {
        // Both adapter methods inflate a fresh bubble on each call and keep it in bubbleView, so
        // later bubble updates change the view the map is currently showing.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                bubbleView = LayoutInflater.from(MapSignActivity.this).inflate(R.layout.layout_location_bubble, null);
                return bubbleView;
            }

            @Override
            public View getInfoContents(Marker marker) {
                bubbleView = LayoutInflater.from(MapSignActivity.this).inflate(R.layout.layout_location_bubble, null);
                return bubbleView;
            }
        });
        // Starts the permission, location, geocode and search chain; if permission is denied the
        // callback does nothing, so no markers or places appear.
        requestLocationPermission();
        poiAdapter.initializeListeners(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                selectItem(position);
                selectedIndex = position;
                return false;
            }
        });
        // Loads the next page of nearby places when the list is scrolled to its end
        poiAdapter.setEndlessScrollListener(new FlexibleAdapter.EndlessScrollListener(){
            @Override
            public void onLoadMore() {
                // Example: with page 1 loaded and more pages available, scrolling to the end
                // requests page 2 around currentLocation; once the last page is reached, the
                // load-more state is closed with no new items.
                if(!poiAdapter.isLastPage()){
                    poiAdapter.setRefresh(false);
                    poiAdapter.setPage(poiAdapter.getPage()+1);
                    searchNearbyPois(currentLocation, poiAdapter.getPage());
                }else{
                    poiAdapter.onLoadMoreComplete(null);
                }
            }
        }, new LoadMoreItem());
    }

    @OnClick(R.id.btn_sign)
    public void sign(){
        submitSign();
    }

    /**
     * Posts the place at selectedIndex as the sign-in. Its snippet is sent as the address, falling
     * back to its title when the snippet is empty, along with its own coordinates rather than the
     * device fix.
     */
    private void submitSign() {
        DataRequest dataRequest = new DataRequest(this);
        Map<String, Object> params = new HashMap<>();
        PoiItem poiItem = ((AddressItem)poiAdapter.getItem(selectedIndex)).getPoiItem();
        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
        params.put("company_id", organ.getOrganID());
        params.put("company_name", organ.getOrganName());
        if(StringUtils.isNotEmpty(poiItem.getSnippet())){
            params.put("address", poiItem.getSnippet());
        }else{
            params.put("address", poiItem.getTitle());
        }
        params.put("lat", latLonPoint.getLatitude());
        params.put("lng", latLonPoint.getLongitude());
        dataRequest.load(params, new SignInCompanyWishRequest(this));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                Record record = (Record) data.get("result");
                Organ.Addon addon = organ.getAddon();
                // Three outcomes: if the organization's addon has a zero longitude or latitude,
                // the user is prompted; if it has coordinates but an empty address, the user is
                // prompted with different wording; otherwise a success toast is shown and the
                // record is returned with RESULT_OK.
                if(addon.getLng() == 0 || addon.getLat() == 0){
                    showSaveAddressPrompt("当前客户未填写地址，是否需要将签到地址添加为客户所在地址？");
                }else{
                    if(!StringUtils.isNotEmpty(addon.getAddress())){
                        showSaveAddressPrompt("当前客户未进行地图定位，是否需要将签到地址添加为客户所在地址？");
                    }else{
                        ToastUtil.show(getApplicationContext(), "签到成功！");
                        Intent result = new Intent();
                        result.putExtra("record", record);
                        setResult(RESULT_OK, result);
                        finish();
                    }
                }

            }

            @Override
            public void onFailure(Map<String, Object> data) {
                showSignFailed();
            }
        });
    }

    /**
     * Shows a dialog whose OK button saves the sign-in place as the organization's address, while
     * cancel finishes with RESULT_OK and no record. Touching outside only closes the dialog and
     * keeps the screen open.
     */
    private void showSaveAddressPrompt(String content) {
        View contentView = View.inflate(this,R.layout.layout_sign_success,null );
        TextView cancle =(TextView) contentView.findViewById(R.id.cancle);
        TextView ok =(TextView) contentView.findViewById(R.id.ok);
        TextView contentTextView =(TextView) contentView.findViewById(R.id.content);
        contentTextView.setText(content);
        final me.drakeet.materialdialog.MaterialDialog dialog = DialogUtils.showDialog(this, "温馨提示", contentView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });
        dialog.setCanceledOnTouchOutside(true);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAddress();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Uses the same place and the same snippet-or-title address rule as submitSign, but keyed by
     * "organID". Success and failure both finish with RESULT_OK, so only the toast tells the user
     * whether the save worked.
     */
    private void submitAddress(){
        DataRequest dataRequest = new DataRequest(this);
        Map<String, Object> params = new HashMap<>();
        PoiItem poiItem = ((AddressItem)poiAdapter.getItem(selectedIndex)).getPoiItem();
        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
        params.put("organID", organ.getOrganID());
        if(StringUtils.isNotEmpty(poiItem.getSnippet())){
            params.put("address", poiItem.getSnippet());
        }else{
            params.put("address", poiItem.getTitle());
        }
        params.put("lat", latLonPoint.getLatitude());
        params.put("lng", latLonPoint.getLongitude());
        dataRequest.load(params, new UpdateOrganAddressRequest(this));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                hideLoading();
                ToastUtil.show(getApplicationContext(), "添加成功！");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(Map<String, Object> data) {
                ToastUtil.show(getApplicationContext(), "添加失败！");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void showSignFailed() {
        ToastUtil.show(getApplicationContext(), "签到失败！");
    }

    /**
     * Fine location is the only permission requested; on grant, locating starts immediately.
     */
    private void requestLocationPermission(){
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .build(), new AcpListener(){
            @Override
            public void onGranted() {
                startLocating();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {

            }
        });
    }

    /**
     * showBubbleLoading runs right after locating starts, but it only takes effect if the map has
     * already inflated a bubble.
     */
    private void startLocating(){
        final LocationHelper helper = new LocationHelper(this);
        helper.startLocation();
        showBubbleLoading();
        helper.setLocationCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                addLocationMarker(location.getLatitude(), location.getLongitude());
                addPinMarker(location.getLatitude(), location.getLongitude());
                reverseGeocode(helper, location.getLatitude(), location.getLongitude());
                currentLocation = location;
                selectedIndex = 0;
                poiAdapter.setPage(1);
                searchNearbyPois(location, poiAdapter.getPage());
            }

            @Override
            public void onLocationFailed() {
            }
        });
    }

    /**
     * A null result leaves the previous coordinates and address in place and the bubble still
     * loading. A non-null result stores the geocoded point and its formatted address and shows
     * them in the bubble.
     */
    private void reverseGeocode(final LocationHelper helper, final double lat, final double lng){
        helper.regeocode(lat, lng);
        helper.setReverseGeocodeCallback(new LocationHelper.ReverseGeocodeCallback() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                if(result != null){
                    latitude = lat;
                    longitude = lng;
                    address = result.getRegeocodeAddress().getFormatAddress();
                    showBubbleAddress();
                }
            }
        });
    }

    private void searchNearbyPois(final AMapLocation location, final int pageNum){
        // The keyword, type and city are all empty, so the search returns any kind of place inside
        // a 500 m circle around the fix, 20 per page.
        final PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(20);
        query.setPageNum(pageNum);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setBound(new PoiSearch.SearchBound(
                new LatLonPoint(location.getLatitude(), location.getLongitude()), 500));
        poiSearch.searchPOIAsyn();
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                List<AddressItem> addressItems = new ArrayList<>();
                // A failed search (no result) still lists the located position below
                ArrayList<PoiItem> pois = poiResult != null ? poiResult.getPois() : new ArrayList<PoiItem>();
                LatLonPoint point = new LatLonPoint(location.getLatitude(), location.getLongitude());
                // An entry built from the device fix and its address, so the user can sign in at
                // the exact located point.
                PoiItem poiItem = new PoiItem("", point, location.getAddress(), "");
                // The first page starts with the located position itself, preselected
                if(pageNum == 1){
                    poiAdapter.clear();
                    pois.add(0, poiItem);
                }
                for(int j=0;j<pois.size(); j++){
                    PoiItem item = pois.get(j);
                    AddressItem addressItem = new AddressItem(item);
                    // Only the located entry on page 1 starts selected, matching selectedIndex
                    // being reset to 0 on each fix.
                    if(j == 0 && pageNum == 1){
                        addressItem.setSelected(true);
                    }
                    addressItems.add(addressItem);
                }
                // New items are inserted ahead of the last item currently in the adapter rather
                // than appended after it.
                poiAdapter.addItems(poiAdapter.getItemCount() - 1, addressItems);
                poiAdapter.notifyDataSetChanged();
                // A page is the last one when it holds fewer entries than the adapter's page size;
                // on page 1 the inserted located entry is counted too.
                poiAdapter.setLastPage(pois.size() < poiAdapter.getPageSize());
                poiAdapter.onLoadMoreComplete(addressItems);
                // The sign button is enabled once any search callback has filled the list,
                // including a failed search that lists only the located entry.
                findViewById(R.id.btn_sign).setEnabled(true);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
    }

    private void addLocationMarker(double latitude, double longitude){
        MapMarkerItem mapMarkerItem = new MapMarkerItem();
        // The title and snippet are fixed placeholders; the displayed bubble comes from the
        // info-window adapter instead.
        mapMarkerItem.setTitle("title");
        mapMarkerItem.setSnippet("snippet");
        LatLng position = new LatLng(latitude, longitude);
        mapMarkerItem.setPosition(position);
        locationOverlay.setItem(mapMarkerItem);
        locationOverlay.addToMap();
    }

    private void addPinMarker(double latitude, double longitude){
        MapMarkerItem mapMarkerItem = new MapMarkerItem();
        mapMarkerItem.setTitle("title");
        mapMarkerItem.setSnippet("snippet");
        LatLng position = new LatLng(latitude, longitude);
        mapMarkerItem.setPosition(position);
        pinOverlay.setItem(mapMarkerItem);
        pinOverlay.addToMap();
        // The marker is kept for showPinInfoWindow and replaced on every fix.
        pinMarker = pinOverlay.getMarker();
        // A vertical anchor above 1 places the marker image entirely above the geographic point,
        // with a gap below the image.
        pinMarker.setAnchor(0.5f, 1.27f);
        pinOverlay.refresh();
        showPinInfoWindow();
    }

    private void showPinInfoWindow() {
        // The info window is shown only after the location marker exists; onLocationChanged adds
        // that marker before the pin, so on that path the check passes.
        if(isLocationReady()){
            pinOverlay.getMarker().setVisible(true);
            if(!pinMarker.isInfoWindowShown()){
                pinMarker.showInfoWindow();
            }
        }
    }

    /**
     * Requires the location overlay to have a marker and getPosition() on it to return non-null. This holds
     * once addLocationMarker has run.
     */
    private boolean isLocationReady() {
        return locationOverlay.getMarker() != null && locationOverlay.getMarker().getPosition() != null;
    }

    /**
     * Shows the spinner, hides the address label and starts the bubble image's frame animation if
     * it is not already running. This relies on the image's drawable being an AnimationDrawable.
     */
    private void showBubbleLoading(){
        if(bubbleView != null){
            ImageView bubbleLoading = (ImageView) bubbleView.findViewById(R.id.bubble_loading);
            TextView report = (TextView) bubbleView.findViewById(R.id.report);
            bubbleLoading.setVisibility(View.VISIBLE);
            report.setVisibility(View.GONE);
            loadingAnimation = (AnimationDrawable) bubbleLoading.getDrawable();
            Marker marker = pinOverlay.getMarker();
            if(!marker.isInfoWindowShown()){
                marker.showInfoWindow();
            }
            if(loadingAnimation != null && !loadingAnimation.isRunning()){
                loadingAnimation.start();
            }
        }
    }

    /**
     * The reverse of showBubbleLoading: hides the spinner, shows the label with the stored address
     * and stops the animation if it is running.
     */
    private void showBubbleAddress(){
        if(bubbleView != null){
            ImageView bubbleLoading = (ImageView) bubbleView.findViewById(R.id.bubble_loading);
            TextView address_ = (TextView) bubbleView.findViewById(R.id.address);
            TextView report = (TextView) bubbleView.findViewById(R.id.report);
            loadingAnimation = (AnimationDrawable) bubbleLoading.getDrawable();
            bubbleLoading.setVisibility(View.GONE);
            report.setText(R.string.current_address);
            report.setVisibility(View.VISIBLE);
            address_.setText(address);
            Marker marker = pinOverlay.getMarker();
            if(!marker.isInfoWindowShown()){
                marker.showInfoWindow();
            }
            if(loadingAnimation != null && loadingAnimation.isRunning()){
                loadingAnimation.stop();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.submit){
            // Example: a latitude of exactly 0 with any longitude shows the empty-address snackbar
            // instead of returning. Both branches still pass the item on to the superclass.
            if(latitude != 0 && longitude != 0){
                Intent data = new Intent();
                data.putExtra("lat", latitude);
                data.putExtra("lng", longitude);
                data.putExtra("address", address);
                setResult(RESULT_OK, data);
                finish();
            }else{
                Snackbar.make(mapView, R.string.empty_address, Snackbar.LENGTH_SHORT).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The MapView needs the pause, resume, destroy and save-state calls forwarded to it;
        // without them it keeps drawing or leaks its resources.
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
        destroyMap();
        super.onDestroy();
    }

    private void destroyMap(){
        mapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This state is what initMap hands back to mapView.onCreate when the activity is
        // recreated.
        mapView.onSaveInstanceState(outState);
    }
}
