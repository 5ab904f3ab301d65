package com.cs.map;

import com.amap.api.maps2d.model.LatLng;

/**
 * 地图标记数据：位置、标题、描述，以及标记所代表的对象（点击标记时通过 Marker.getObject() 取回）
 */
public class MapMarkerItem {

    private LatLng position;
    private String title;
    private String snippet;
    private Object data;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
