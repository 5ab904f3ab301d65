package com.cs.map;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组企业标记：先 addItems，再 addToMap；每个 Marker 的 object 是对应 item 的数据
 */
public class InsureMarkerManager {

    private Context context;
    private AMap aMap;
    private int iconRes;
    private List<MapMarkerItem> items = new ArrayList<>();
    private List<Marker> markers = new ArrayList<>();

    public InsureMarkerManager(Context context, AMap aMap) {
        this.context = context;
        this.aMap = aMap;
    }

    public void setMarkerIcon(int iconRes) {
        this.iconRes = iconRes;
    }

    public void addItems(List<MapMarkerItem> list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    /**
     * 画出还没画的 item（有位置的才画）
     */
    public void addToMap() {
        for (int i = markers.size(); i < items.size(); i++) {
            MapMarkerItem item = items.get(i);
            if (item.getPosition() == null) {
                markers.add(null);
                continue;
            }
            MarkerOptions options = new MarkerOptions()
                    .position(item.getPosition())
                    .title(item.getTitle())
                    .snippet(item.getSnippet());
            if (iconRes != 0) {
                options.icon(BitmapDescriptorFactory.fromResource(iconRes));
            }
            Marker marker = aMap.addMarker(options);
            marker.setObject(item.getData());
            markers.add(marker);
        }
    }

    /**
     * 地图上的标记，按 item 顺序
     */
    public List<Marker> getMarkers() {
        List<Marker> list = new ArrayList<>();
        for (Marker marker : markers) {
            if (marker != null) {
                list.add(marker);
            }
        }
        return list;
    }

    /**
     * 移除全部标记并清空 item，之后可重新 addItems
     */
    public void removeFromMap() {
        for (Marker marker : markers) {
            if (marker != null) {
                marker.remove();
            }
        }
        markers.clear();
        items.clear();
    }

    /**
     * 缩放地图使全部标记可见；只有一个标记时以它为中心
     */
    public void zoomToSpan() {
        List<Marker> list = getMarkers();
        if (list.isEmpty()) {
            return;
        }
        if (list.size() == 1) {
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(list.get(0).getPosition()));
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (Marker marker : list) {
            LatLng position = marker.getPosition();
            builder.include(position);
        }
        int padding = (int) (50 * context.getResources().getDisplayMetrics().density);
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
    }
}
