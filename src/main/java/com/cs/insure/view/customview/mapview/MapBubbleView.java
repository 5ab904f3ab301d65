/*
 * Info-window bubble for an AMap marker that shows either a running loading image or a count text,
 * and hides the marker's info window while the map camera moves. initViews inflates the content
 * and takes the loading image's drawable as the animation. startLoading and stopLoading switch
 * between the two states. setMarker must be called first; until then every marker step is skipped.
 */
package com.cs.insure.view.customview.mapview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.Marker;
import com.cs.insure.R;

/**
 * <h>地图气泡自定义View</h>
 */
public class MapBubbleView extends LinearLayout implements AMap.OnCameraChangeListener {
    @Bind(R.id.bubble_loading) ImageView bubbleLoading;
    @Bind(R.id.bubble_num) TextView bubbleNum;
    @Bind(R.id.bubble_near) TextView bubbleNear;

    private Marker marker;
    private AnimationDrawable loadingAnimation;

    public MapBubbleView(Context context) {
        this(context, null);
    }

    public MapBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    private void initViews() {
        setBackgroundResource(R.drawable.map_bg_bubble);
        View view = inflate(getContext(), R.layout.layout_map_bubble_content, this);
        bubbleLoading = (ImageView) view.findViewById(R.id.bubble_loading);
        bubbleNum = (TextView) view.findViewById(R.id.bubble_num);
        bubbleNear = (TextView) view.findViewById(R.id.bubble_near);
        // The cast requires the loading image's drawable in the layout to be an AnimationDrawable;
        // any other drawable throws ClassCastException here.
        loadingAnimation = (AnimationDrawable) bubbleLoading.getDrawable();
    }

    public void startLoading(String address) {
        if (marker != null) {
            // Hiding and then showing again makes the marker display its info window afresh.
            marker.hideInfoWindow();
            marker.showInfoWindow();
        }

        // Guarded by isRunning, so a second startLoading while loading changes nothing.
        if (!loadingAnimation.isRunning()) {
            bubbleLoading.setVisibility(View.VISIBLE);
            bubbleNum.setText("加载中...");
            bubbleNum.setVisibility(View.GONE);
            loadingAnimation.start();
        }
    }

    public void stopLoading(String num) {
        // When no loading animation is running, this call does nothing and num is not shown.
        if (loadingAnimation.isRunning()) {
            bubbleLoading.setVisibility(View.GONE);
            bubbleNum.setVisibility(View.VISIBLE);
            bubbleNum.setText(num);
            loadingAnimation.stop();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Hides the bubble for the duration of a camera move; onCameraChangeFinish below shows it
        // again.
        if (marker != null && marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (marker != null && !marker.isInfoWindowShown()) {
            marker.showInfoWindow();
        }
    }
}
