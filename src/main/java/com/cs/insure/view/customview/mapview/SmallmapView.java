/*
 * Compound view that stacks a title, an AMap map and a footer text, styled from the Smallmap
 * attributes, and keeps one current marker overlay. Map clicks, map loads and long presses arrive
 * on this view, which logs them and forwards them to optional host listeners. A long press starts
 * a reverse geocode whose result fills the footer. When a long-click listener is set, it also
 * drops a marker without moving the camera. showLocation, which location updates also reach,
 * replaces all overlays with one marker, flies the camera there and writes the address to the
 * footer.
 */
package com.cs.insure.view.customview.mapview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.cs.map.LocationHelper;
import com.cs.common.util.DensityUtil2;
import com.cs.common.util.LogUtil;
import com.cs.insure.R;

/**
 * <h>高德地图自定义View</h>
 * <ul>
 * <li>提供设置标题底部等方法
 * </ul>
 */
public class SmallmapView extends RelativeLayout implements com.amap.api.maps2d.AMap.OnMapClickListener, com.amap.api.maps2d.AMap.OnMapLoadedListener,
        com.amap.api.maps2d.AMap.OnMapLongClickListener, LocationHelper.ReverseGeocodeCallback, LocationHelper.LocationCallback {
    private Context context;
    private MapView mapView;
    private TextView titleView;
    private TextView footView;
    private RelativeLayout mapLayout;
    
    private String titleText;
    private float titleSize;
    private int titleColor;
    private String footText;
    private float footTextSize;
    private int footBackground;
    private int mapWidth;
    private int mapHeight;
    
    /**高德地图控制器*/
    private com.amap.api.maps2d.AMap aMap;
    private OverLayEntity overLay;
    private MapCameraController mapCameraController;
    private OnMapClickListener mapClickListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMapLongClickListener longClickListener;
    private LocationHelper.LocationCallback locationListener;
    private LocationHelper.ReverseGeocodeCallback geoSearchListener;
    /**
     * Created lazily by searchAddress and reused for later lookups.
     */
    private LocationHelper geocoder;

    public SmallmapView(Context context) {
        this(context, null);
    }
    
    public SmallmapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    @SuppressLint({ "ResourceAsColor", "Recycle" })
    private void initAttributes(AttributeSet attrs) {
        // The indexes read below are positions in R.styleable.Smallmap; reordering
        // that array changes which attribute each read returns.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Smallmap);

        titleText = typedArray.getString(7);
        titleColor = typedArray.getColor(5, getResources().getColor(R.color.font_3));
        // The default of 16 is taken as pixels, and the size is applied in pixels below.
        titleSize = typedArray.getDimension(6, 16);

        footText = typedArray.getString(2);
        footBackground = typedArray.getColor(0, getResources().getColor(R.color.alpha_70));
        // A default of 0 keeps the layout's own footer text size, because the size is only applied
        // when it is above 0.
        footTextSize = typedArray.getDimension(1, 0);

        int width = DensityUtil2.getScreenWidth(context);
        int height = context.getResources().getDimensionPixelSize(R.dimen.map_default_height);
        // Width and height are read as plain integers. They fall back to the screen width and to
        // the map_default_height dimension in pixels.
        mapWidth = typedArray.getInteger(4, width);
        mapHeight = typedArray.getInteger(3, height);

        View layout = LayoutInflater.from(context).inflate(R.layout.map_small, this, true);
        mapLayout = ((RelativeLayout) layout.findViewById(R.id.mapview_layout));
        titleView = ((TextView) layout.findViewById(R.id.title));
        footView = ((TextView) layout.findViewById(R.id.foot));
        mapView = ((MapView) layout.findViewById(R.id.mapView));
        aMap = mapView.getMap();
        // The map's click, load and long-click events all come to this view, so the host registers
        // its listeners here rather than on the AMap.
        aMap.setOnMapClickListener(this);
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMapLongClickListener(this);
        mapCameraController = new MapCameraController(aMap);
        
        titleView.setText(titleText);
        if (titleSize > 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }
        titleView.setTextColor(titleColor);
        footView.setBackgroundColor(footBackground);
        if (footTextSize > 0) {
            footView.setTextSize(TypedValue.COMPLEX_UNIT_PX, footTextSize);
        }
        footView.setText(footText);
        // Arguments go height first, matching applyMapSize.
        applyMapSize(mapHeight, mapWidth);
    }
    
    public com.amap.api.maps2d.AMap getAMap() {
        return aMap;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
    }

    public void setOnLocationListener(LocationHelper.LocationCallback listener) {
        this.locationListener = listener;
    }

    public void setOnGeoSearchLintener(LocationHelper.ReverseGeocodeCallback listener) {
        this.geoSearchListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
    
    /**
     * 设置地图的大小
     * 
     * @param h 地图高度
     * @param w 地图宽度
     */
    private LinearLayout.LayoutParams applyMapSize(int h, int w) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, h);
        // The size is also stored in the fields, so later reads see the applied values. Callers
        // here ignore the returned params.
        mapWidth = w;
        mapHeight = h;
        this.mapLayout.setLayoutParams(layoutParams);
        return layoutParams;
    }

    /** 地图点击坐标 */
    @Override
    public void onMapClick(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
        LogUtil.log("onMapClick", latLng.latitude + ":" + latLng.longitude);
    }

    /** 逆向搜索出地址,再将地址填写到下文本框 */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int errorCode) {
        // Only errorCode 0 updates the footer and reaches geoSearchListener; any other code is
        // dropped without notice.
        if (errorCode == 0) {
            String format_address = result.getRegeocodeAddress().getFormatAddress();
            setFootText(format_address);
            LogUtil.log("onRegeocodeSearched", format_address);
            if (geoSearchListener != null) {
                geoSearchListener.onRegeocodeSearched(result, errorCode);
            }
        }
    }

    /** 地图长按点 ,同时在地图上添加覆盖物 */
    @Override
    public void onMapLongClick(LatLng latLng) {
        double lat = latLng.latitude;
        double lng = latLng.longitude;
        // The reverse geocode runs on every long press, but a marker is placed only when a
        // long-click listener is set. The marker is added before the listener is called, so the
        // listener can already read getOverLay.
        searchAddress(lat, lng);
        LogUtil.log("onMapLongClick", latLng.latitude + ":" + latLng.longitude);
        if (longClickListener != null) {
            addMarker(lat, lng);
            longClickListener.onMapLongClick(latLng);
        }
    }

    /** 地图API加载完成回调 */
    @Override
    public void onMapLoaded() {
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
        LogUtil.log("onMapLoaded", "onMapLoaded");
    }

    /** 当地位成功后回调 */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        LogUtil.log("onReceiveLocation", aMapLocation.getLatitude() + ":" + aMapLocation.getLongitude());
        // showLocation runs before locationListener, so the listener sees the new overlay and
        // footer already in place.
        showLocation(aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation.getAddress());
        if (locationListener != null) {
            locationListener.onLocationChanged(aMapLocation);
        }
    }
    
    /** 定位失败后回调 */
    @Override
    public void onLocationFailed() {}
    
    /**
     * 添加覆盖物
     */
    private void addMarker(double lat, double lng) {
        overLay = createOverLay(lat, lng);
        // Unlike showLocation, this clears and re-adds the overlay without moving the camera.
        mapCameraController.showOverLay(overLay);
    }
    
    public void showLocation(double lat, double lng, String address) {
    	overLay = createOverLay(lat, lng);
        mapCameraController.replaceOverLay(overLay);
        if(address != null){
        	setFootText(address);
        }
    }
    
    private OverLayEntity createOverLay(double lat, double lng) {
        // Every overlay made here uses the checked insure marker resource and has no View, tag or
        // address.
        return new OverLayEntity(lat, lng, R.drawable.ic_map_insure_marker_checked);
    }

    public OverLayEntity getOverLay() {
        return overLay;
    }

    /**
     * Requires a prior showLocation or a listener-backed long press. Before that, overLay is null
     * and this throws NullPointerException.
     */
    public double getLat() {
        return overLay.getLat();
    }

    public double getLng() {
        return overLay.getLng();
    }
    
    
    
    public void searchAddress(double lat, double lng) {
        if(geocoder == null) {
            geocoder = new LocationHelper(context);
        }
        geocoder.setLatLng(lat, lng);
        // The cast picks the ReverseGeocodeCallback role, so the result comes back to
        // onRegeocodeSearched above, which then forwards it.
        geocoder.startRegeocode((LocationHelper.ReverseGeocodeCallback) this);
    }

    public void setTitleText(int resId) {
        setTitleText(getResources().getString(resId));
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        titleView.setText(this.titleText);
    }

    public void setTitleSize(int size) {
        this.titleSize = size;
        // The size is applied as raw pixels.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.titleSize);
    }

    public void setTitleColor(int resId) {
        // Takes a color resource id and resolves it, whereas setFootBackGround uses its argument
        // directly as a color value.
        this.titleColor = getResources().getColor(resId);
        titleView.setTextColor(this.titleColor);
    }

    public void setFootBackGround(int resId) {
        this.footBackground = resId;
        footView.setBackgroundColor(footBackground);
    }

    public void setFootText(int resId) {
        setFootText(getResources().getString(resId));
    }

    public void setFootText(String footText) {
        this.footText = footText;
        footView.setText(this.footText);
    }

    public void setFootTextSize(int size) {
        this.footTextSize = size;
        footView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.footTextSize);
    }
    
    public void setMapHeight(int height) {
        // Resets the width to the full screen width, replacing any width set through attributes.
        int width = DensityUtil2.getScreenWidth(context);
        applyMapSize(height, width);
    }

    /**
     * Host-facing listener types, separate from AMap's own, that this view forwards events to.
     */
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }
}
