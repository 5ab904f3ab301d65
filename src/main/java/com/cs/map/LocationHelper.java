package com.cs.map;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * 高德定位（单次定位）与逆地理编码（坐标 -> 地址）
 */
public class LocationHelper implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * 逆地理编码的搜索半径（米）
     */
    private static final float REGEOCODE_RADIUS = 200;

    private Context context;
    private AMapLocationClient locationClient;
    private LocationCallback locationCallback;
    private GeocodeSearch geocodeSearch;
    private ReverseGeocodeCallback reverseGeocodeCallback;
    private double latitude;
    private double longitude;

    public LocationHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 创建定位客户端；start/startLocation 会按需调用
     */
    public void init() {
        if (locationClient == null) {
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            locationClient = new AMapLocationClient(context);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(this);
        }
    }

    public void setLocationCallback(LocationCallback callback) {
        this.locationCallback = callback;
    }

    public void setCallback(LocationCallback callback) {
        setLocationCallback(callback);
    }

    /**
     * 开始定位，结果交给 setLocationCallback 设的回调（回调也可在开始后再设）
     */
    public void startLocation() {
        init();
        locationClient.startLocation();
    }

    public void start() {
        startLocation();
    }

    public void start(LocationCallback callback) {
        setLocationCallback(callback);
        startLocation();
    }

    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // 单次定位：拿到结果（成功或失败）后释放客户端
        stopLocation();
        if (locationCallback == null) {
            return;
        }
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            locationCallback.onLocationChanged(location);
        } else {
            locationCallback.onLocationFailed();
        }
    }

    public void setReverseGeocodeCallback(ReverseGeocodeCallback callback) {
        this.reverseGeocodeCallback = callback;
    }

    /**
     * 逆地理编码的坐标，供 startRegeocode 使用
     */
    public void setLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * 对 setLatLng 设的坐标做逆地理编码，结果交给 callback
     */
    public void startRegeocode(ReverseGeocodeCallback callback) {
        setReverseGeocodeCallback(callback);
        regeocode(latitude, longitude);
    }

    /**
     * 异步逆地理编码，结果交给 setReverseGeocodeCallback 设的回调
     */
    public void regeocode(double latitude, double longitude) {
        setLatLng(latitude, longitude);
        if (geocodeSearch == null) {
            geocodeSearch = new GeocodeSearch(context);
            geocodeSearch.setOnGeocodeSearchListener(this);
        }
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), REGEOCODE_RADIUS, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (reverseGeocodeCallback != null) {
            reverseGeocodeCallback.onRegeocodeSearched(result, rCode);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    public interface LocationCallback {
        void onLocationChanged(AMapLocation location);

        void onLocationFailed();
    }

    public interface ReverseGeocodeCallback {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }
}
