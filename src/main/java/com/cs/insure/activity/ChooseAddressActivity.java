/*
 * Lets the user move a map until its centre sits on the wanted place, then returns that place as
 * text plus coordinates. onCreate reads the starting lat, lng and address, then calls initMap.
 * initMap passes the saved state to the MapView and installs a camera listener that calls
 * regeocode each time a move finishes. latitude, longitude and address are shared state: they are
 * seeded from the intent, replaced together only by a successful reverse-geocode, and returned by
 * the complete menu item. The lifecycle overrides pass resume, pause, saved state and destroy on
 * to the MapView.
 */
package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.util.ToastUtil;
import com.cs.insure.R;
import com.cs.map.LocationHelper;

/**
 * Picks an address on the map: the point under the map's centre is reverse-geocoded whenever the
 * map stops moving. It opens at the given point, or at the current location when none is given.
 * "complete" returns "address", "lat" and "lng" (request 10032).
 */
public class ChooseAddressActivity extends BaseToolbarActivity {

    /**
     * start uses this code, so the caller's onActivityResult gets the chosen address under 10032.
     */
    private static final int REQUEST_ADDRESS = 10032;
    /** AMap's success code for searches. */
    private static final int CODE_SUCCESS = 1000;
    /**
     * Zoom used for every camera move, both to the given point and to the device location.
     */
    private static final float ZOOM = 16;

    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.address)
    TextView addressView;

    private AMap aMap;
    private LocationHelper locationHelper;
    /**
     * Once a geocode succeeds, these three describe the same point; before that they hold whatever
     * the intent passed.
     */
    private double latitude;
    private double longitude;
    private String address;

    public static void start(Activity activity, double longitude, double latitude, String address) {
        Intent intent = new Intent(activity, ChooseAddressActivity.class);
        intent.putExtra("lng", longitude);
        intent.putExtra("lat", latitude);
        intent.putExtra("address", address);
        activity.startActivityForResult(intent, REQUEST_ADDRESS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getString(R.string.title_choose_address)));
        // Missing extras read as 0 for the coordinates and null for the address.
        latitude = getIntent().getDoubleExtra("lat", 0);
        longitude = getIntent().getDoubleExtra("lng", 0);
        address = getIntent().getStringExtra("address");
        // A null address leaves the label as the layout has it, and complete stays blocked until a
        // geocode succeeds.
        if (address != null) {
            addressView.setText(address);
        }
        locationHelper = new LocationHelper(this);
        initMap(savedInstanceState);
    }

    private void initMap(Bundle savedInstanceState) {
        // MapView needs its onCreate with the saved bundle before getMap is used, just as the
        // activity's other lifecycle calls are passed on further below.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                // Only a finished move is geocoded, not every intermediate position, so one search
                // runs per pan.
                regeocode(position.target);
            }
        });
        // A zero coordinate means none was given.
        if (latitude != 0 && longitude != 0) {
            // Both coordinates must be non-zero, so a starting point whose latitude or longitude
            // is exactly 0 counts as not given, and the device location is used instead.
            moveTo(latitude, longitude);
        } else {
            // locationHelper serves both the current position and reverse-geocoding, which is why
            // onCreate creates it before initMap.
            locationHelper.start(new LocationHelper.LocationCallback() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    moveTo(location.getLatitude(), location.getLongitude());
                }

                @Override
                public void onLocationFailed() {
                    ToastUtil.show(getApplicationContext(), R.string.location_fail);
                }
            });
        }
    }

    private void moveTo(double lat, double lng) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), ZOOM));
    }

    private void regeocode(final LatLng target) {
        // The callback captures target, so the stored coordinates are the map centre that was
        // searched, not values read from the result.
        locationHelper.setReverseGeocodeCallback(new LocationHelper.ReverseGeocodeCallback() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // A code other than 1000, or a result with no address, keeps the previous
                // latitude, longitude and address.
                if (rCode != CODE_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
                    return;
                }
                latitude = target.latitude;
                longitude = target.longitude;
                address = result.getRegeocodeAddress().getFormatAddress();
                addressView.setText(address);
            }
        });
        locationHelper.regeocode(target.latitude, target.longitude);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.complete) {
            // address is null only if the intent had none and no geocode has succeeded yet.
            if (address == null) {
                ToastUtil.show(getApplicationContext(), R.string.hint_choose_address);
            } else {
                Intent data = new Intent();
                // The reply uses the same keys as the start extras, so the caller can pass it back
                // into start to reopen at this point.
                data.putExtra("address", address);
                data.putExtra("lat", latitude);
                data.putExtra("lng", longitude);
                setResult(RESULT_OK, data);
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped first, then the map is torn down, and only then is
        // super.onDestroy called.
        locationHelper.stopLocation();
        mapView.onDestroy();
        super.onDestroy();
    }
}
