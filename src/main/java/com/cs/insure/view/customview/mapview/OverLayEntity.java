/*
 * Serializable value object that describes one map overlay: its coordinates, an optional address,
 * a clear flag, and two icon sources (a View or a drawable resource id). It also carries an
 * arbitrary tag that MarkerManager attaches to the marker. Fields are set only through the
 * constructors.
 */
package com.cs.insure.view.customview.mapview;

import android.view.View;

import java.io.Serializable;

/**
 * <h>地图覆盖物实体类</h>
 */
public class OverLayEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private double lat;// 纬度
    private double lng;// 经度
    private String address; // 地址
    private boolean isClear;// 是否清除旧的覆盖物
    private int marker;// 标记
    private View markers;
    private Object tag;

    public OverLayEntity(double lat, double lng, String address, boolean isClear, View markers, int marker, Object tag) {
        this.lat = lat;
        this.lng = lng;
        this.address = address;
        this.isClear = isClear;
        this.markers = markers;
        this.marker = marker;
        this.tag = tag;
    }

    public OverLayEntity(double lat, double lng, int marker) {
        // Resource-icon shortcut with no address, View or tag, so MarkerManager draws the marker
        // from the resource id when it is above 0.
        this(lat, lng, null, false, null, marker, null);
    }

    public Object getTag() {
        return tag;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public View getMarkers() {
        return markers;
    }

    public int getMarker() {
        return marker;
    }

}
