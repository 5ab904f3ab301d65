/*
 * Contract for a map screen, generic over the item type T. Implementations bind task data, clear
 * the map and move it to a location, turn data into MapMarkerItem lists, react to marker selection
 * and camera changes, and build the scroll and info views shown with the map.
 */
package com.cs.insure.listener;

import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.cs.common.callback.RequestCallback;
import com.cs.insure.view.customview.MapScollView;
import com.cs.map.MapMarkerItem;

import java.util.List;
import java.util.Map;

/**
 * Map操作监听
 */
public interface MapCallback<T> {

    void bindData(Map<String, Object> taskMap);

    void clearMap();

    List<MapMarkerItem> fetchItems(Object items);

    void moveToLocation(LatLng position, RequestCallback callback);

    void onMarkerSelected(Marker marker);

    List<T> getItems();

    MapScollView createScrollMap(ViewGroup parent, Object data);

    MapScollView createInfoView(ViewGroup root, Object data);

    View getContentView();

    void onCameraChange(CameraPosition cameraPosition);

    void onCameraMove(CameraPosition cameraPosition);
}
