/*
 * Immutable event pairing an untyped data object with a map position. Receivers must decide the
 * data's type with instanceof before using it.
 */
package com.cs.insure.entity.action;

import com.amap.api.maps2d.model.LatLng;

/**
 * Posted as "event_map_marker_info" when a search row is picked: the row's data (an Organ or a
 * RiskCompanyMap) and the position of its marker.
 */
public class MarkerInfoAction {
    private Object data;

    private LatLng latLng;

    public MarkerInfoAction(Object data, LatLng latLng) {
        this.data = data;
        this.latLng = latLng;
    }

    public Object getData() {
        return data;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
