/*
 * Wraps an AMap to place an OverLayEntity as a marker and to fly the camera to it. replaceOverLay
 * and showOverLay both clear every overlay first and then add the entity through addOverLay. Only
 * replaceOverLay also animates the camera.
 */
package com.cs.insure.view.customview.mapview;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;

/**
 * <h>地图控制器类</h>
 */
public class MapCameraController {
    /**
     * 地图控制器
     */
    private com.amap.api.maps2d.AMap aMap;

    public MapCameraController(com.amap.api.maps2d.AMap aMap) {
        this.aMap = aMap;
    }

	public void moveCamera(OverLayEntity entity) {
        Double lat = entity.getLat();
        Double lng = entity.getLng();
        LatLng latLng = new LatLng(lat, lng);
        // Zooms to level 14 at the entity's position over 50 ms, with no callback when the move
        // ends.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0F), 50L, null);
    }

    public void replaceOverLay(OverLayEntity entity) {
        aMap.clear();// 清楚地图上全部overly
        addOverLay(entity, null);
        moveCamera(entity);
    }

    public void showOverLay(OverLayEntity entity) {
        aMap.clear();// 清楚地图上全部overly
        addOverLay(entity, null);
    }

    public void addOverLay(OverLayEntity entity, MarkerManager.OnMarkerClickListener listener) {
        // A fresh MarkerManager is made on each call. Setting the listener after adding still
        // works, because its click handler reads the listener only when a click happens.
        MarkerManager markerManager = new MarkerManager(aMap);
        markerManager.addOverLay(entity);
        if (listener != null) {
            markerManager.setListener(listener);
        }
    }

}
