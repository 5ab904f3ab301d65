package com.cs.map;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

/**
 * 单个地图标记（当前位置、选点图钉等）：持有一个 MapMarkerItem 和它在地图上的 Marker
 */
public class MapMarkerOverlay {

    /**
     * 定位范围圈的半径（米）
     */
    private static final double OVERLAY_RADIUS = 100;
    private static final float ZOOM_LEVEL = 14.0F;

    private Context context;
    private AMap aMap;
    private MapMarkerItem item;
    private Marker marker;
    private Circle overlay;
    private int iconRes;

    public MapMarkerOverlay(Context context, AMap aMap) {
        this.context = context;
        this.aMap = aMap;
    }

    /**
     * 标记图标，在 addToMap / refresh 时生效
     */
    public void setMarkerIcon(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setIconRes(int iconRes) {
        setMarkerIcon(iconRes);
    }

    public void setItem(MapMarkerItem item) {
        this.item = item;
    }

    public void addItem(MapMarkerItem item) {
        setItem(item);
    }

    /**
     * 把当前的 item 画到地图上；已画过的标记先移除，所以地图上始终只有一个
     */
    public void addToMap() {
        if (item == null || item.getPosition() == null) {
            return;
        }
        if (marker != null) {
            marker.remove();
        }
        MarkerOptions options = new MarkerOptions()
                .position(item.getPosition())
                .title(item.getTitle())
                .snippet(item.getSnippet());
        if (iconRes != 0) {
            options.icon(BitmapDescriptorFactory.fromResource(iconRes));
        }
        marker = aMap.addMarker(options);
        marker.setObject(item.getData());
    }

    /**
     * 把 item 和图标的当前值重新应用到已画出的标记上
     */
    public void refresh() {
        if (marker == null || item == null) {
            return;
        }
        if (item.getPosition() != null) {
            marker.setPosition(item.getPosition());
        }
        marker.setTitle(item.getTitle());
        marker.setSnippet(item.getSnippet());
        if (iconRes != 0) {
            marker.setIcon(BitmapDescriptorFactory.fromResource(iconRes));
        }
        marker.setObject(item.getData());
    }

    public void removeFromMap() {
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    /**
     * null 表示还没有 addToMap，或已 removeFromMap
     */
    public Marker getMarker() {
        return marker;
    }

    /**
     * 以标记为中心缩放地图
     */
    public void zoomToSpan() {
        if (marker != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), ZOOM_LEVEL));
        }
    }

    /**
     * 把地图中心移到 latLng（固定在屏幕中心的图钉随之落在该点）
     */
    public void moveTo(LatLng latLng) {
        if (latLng != null) {
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
        }
    }

    /**
     * 在 latLng 处画一个半透明的范围圈，替换上一次画的圈
     */
    public Circle addOverlay(Context context, LatLng latLng) {
        if (overlay != null) {
            overlay.remove();
        }
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics());
        overlay = aMap.addCircle(new CircleOptions()
                .center(latLng)
                .radius(OVERLAY_RADIUS)
                .fillColor(Color.argb(40, 3, 145, 255))
                .strokeColor(Color.argb(120, 3, 145, 255))
                .strokeWidth(strokeWidth));
        return overlay;
    }
}
