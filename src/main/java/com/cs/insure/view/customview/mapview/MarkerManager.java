/*
 * Turns OverLayEntity objects into AMap markers and routes marker clicks to its own
 * OnMarkerClickListener. addOverLay records the entity, picks an icon, adds the marker, tags it,
 * and installs a map-wide click handler. That handler forwards to whatever listener is set when
 * the click happens.
 */
package com.cs.insure.view.customview.mapview;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * <h>地图标记处理类</h>
 */
public class MarkerManager {
    private com.amap.api.maps2d.AMap aMap;
    private OnMarkerClickListener listener;
    private List<OverLayEntity> entities;
    private boolean clickable;// marker可点击

    public MarkerManager(com.amap.api.maps2d.AMap aMap) {
        this.aMap = aMap;
        entities = new ArrayList<OverLayEntity>();
    }

    public void addOverLay(OverLayEntity entity) {
        entities.add(entity);
        MarkerOptions markerOptions = null;
        Double lat = entity.getLat();
        Double lng = entity.getLng();
        // Only a positive latitude and a positive longitude get a marker. For example, lat 0 or
        // lng -73.9 leaves the entity in entities with nothing drawn.
        if (lat > 0 && lng > 0) {
            LatLng latLng = new LatLng(lat, lng);
            // Icon precedence: the entity's View comes first, then its drawable resource id when
            // above 0, and otherwise AMap's default marker.
            if (entity.getMarkers() != null) {
                markerOptions = new MarkerOptions().position(latLng).icon(com.amap.api.maps2d.model.BitmapDescriptorFactory.fromView(entity.getMarkers()));
            } else if (entity.getMarker() > 0) {
                markerOptions = new MarkerOptions().position(latLng).icon(com.amap.api.maps2d.model.BitmapDescriptorFactory.fromResource(entity.getMarker()));
            } else {
                markerOptions = new MarkerOptions().position(latLng);
            }

            Marker marker = aMap.addMarker(markerOptions);
            // Draggability follows clickable, which is not assigned in this class and so stays
            // false.
            marker.setDraggable(clickable);
            if (entity.getTag() != null) {
                marker.setObject(entity.getTag());
            }
            // The map holds a single marker-click listener, so this replaces any earlier one,
            // including one from another MarkerManager. Returning true marks the click as handled,
            // so the map's default click handling does not run.
            aMap.setOnMarkerClickListener(new com.amap.api.maps2d.AMap.OnMarkerClickListener() {// 点击标记事件

                @Override
                public boolean onMarkerClick(Marker marker) {
                    if (listener != null) {
                        listener.onMarkerClick(marker);
                    }
                    return true;
                }
            });
        }
    }

    public void setListener(OnMarkerClickListener listener) {
        this.listener = listener;
    }

    /**
     * <h>地图标记点击事件</h>
     */
    public interface OnMarkerClickListener {
        void onMarkerClick(Marker marker);
    }
}
