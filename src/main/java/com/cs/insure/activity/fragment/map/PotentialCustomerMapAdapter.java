/*
 * Supplies potential-customer markers to a map screen through the MapCallback contract, using
 * Organ entries fetched by OrganI2cLoader. moveToLocation puts the shared MapBubbleView into
 * loading and requests entries around a point; fetchItems receives the list, builds markers for
 * entries that have coordinates and shows the count. bindData puts a status on the bubble from a
 * ret code. The bubble view is also the content view and the receiver of marker and camera events,
 * and a single Organ opens a MapPotentialCustomerInfoView.
 */
package com.cs.insure.activity.fragment.map;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.cs.map.MapMarkerItem;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.loading.LoadingHandler;
import com.cs.insure.activity.fragment.MapInsureSearchView;
import com.cs.insure.activity.fragment.MapPotentialCustomerInfoView;
import com.cs.insure.entity.Organ;
import com.cs.insure.listener.MapCallback;
import com.cs.insure.request.OrganI2cLoader;
import com.cs.insure.view.customview.MapScollView;
import com.cs.insure.view.customview.mapview.MapBubbleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PotentialCustomerMapAdapter implements MapCallback<Organ> {

  /**
   * Built once in the constructor and shared by loading feedback, the content view and the marker
   * and camera handlers.
   */
  MapBubbleView bubbleView;
  /**
   * Set by fetchItems and null before its first call; clearMap empties this same list rather than
   * dropping it.
   */
  List<Organ> organs;
  private Context context;

  public PotentialCustomerMapAdapter(Context context) {
    this.context = context;
    if (bubbleView == null) {
      bubbleView = new MapBubbleView(context);
    }
  }


  @Override public void moveToLocation(LatLng location, RequestCallback callback) {

    if (bubbleView != null) {
      bubbleView.startLoading("");
    }

    DataRequest dataRequest = new DataRequest(context);

    Map<String, Object> params = new HashMap<String, Object>();

    // Longitude, latitude and a fixed distance value of 10000 are the parameters OrganI2cLoader
    // receives.
    params.put("long", location.longitude);
    params.put("lat", location.latitude);
    params.put("distance", 10000);
    // DataRequest's loading and error displays are turned off because the bubble carries the
    // loading and result text.
    dataRequest.setLoadingConfig(new LoadingHandler.LoadingConfig().setShowLoading(false).setShowError(false));

    dataRequest.setRequest(params, new OrganI2cLoader(context));
    dataRequest.execute(callback);
  }

  @Override public void bindData(java.util.Map<String, Object> data) {
    if (data.containsKey("ret")) {
      // Parsed via toString, so both numeric and string ret values work; a non-numeric value
      // throws NumberFormatException.
      int ret = Integer.parseInt(data.get("ret").toString());
      if (bubbleView != null) {
        // Only a ret of 20000 yields "0个"; every other code shows "异常", and a map without ret
        // leaves the bubble loading.
        if (ret == 20000) {
          bubbleView.stopLoading("0个");
        } else {
          bubbleView.stopLoading("异常");
        }
      }
    }
  }

  @Override public List<MapMarkerItem> fetchItems(Object items) {
    // Unchecked cast; each element must be an Organ, or the assignment below throws
    // ClassCastException.
    this.organs = (List) items;
    List<MapMarkerItem> temps = new ArrayList<MapMarkerItem>();
    int count = organs.size();
    for (int i = 0; i < count; i++) {
      Organ organ = organs.get(i);
      MapMarkerItem mapMarkerItem = new MapMarkerItem();
      // Every marker gets the same fixed title and snippet strings, whatever the entry holds.
      mapMarkerItem.setTitle("title");
      mapMarkerItem.setSnippet("snippet");
      mapMarkerItem.setData(organ);
      if (organ.getAddon() != null) {
        Organ.Addon addon = organ.getAddon();
        // An entry without an addon, or with lat or lng equal to 0.0, gets no marker but still
        // counts; 4 entries with 1 unlocated give 3 markers.
        if (addon.getLat() != 0.0d && addon.getLng() != 0.0d) {
          mapMarkerItem.setPosition(new LatLng(addon.getLat(), addon.getLng()));
          temps.add(mapMarkerItem);
        }
      }
    }

    if (bubbleView != null) {
      // The text uses organs.size(), so the example above shows "4个" beside 3 markers.
      bubbleView.stopLoading(organs.size() + "个");
    }

    return temps;
  }

  @Override public MapScollView createScrollMap(ViewGroup parent, Object data) {
    return new MapPotentialCustomerInfoView(context, (Organ) data);
  }

  @Override public MapScollView createInfoView(ViewGroup parent, Object data) {
    // data must be a List of Organ, while createScrollMap expects one Organ.
    return new MapInsureSearchView(context, (List<Organ>) data);
  }

  @Override public List<Organ> getItems() {
    return organs;
  }

  @Override public void clearMap() {
    if (organs != null) {
      organs.clear();
    }
  }

  @Override public View getContentView() {
    return bubbleView;
  }

  @Override public void onMarkerSelected(Marker marker) {
    // Uses the bubble from the constructor without a null check and passes marker and camera
    // events straight to it.
    bubbleView.setMarker(marker);
  }

  @Override public void onCameraChange(CameraPosition cameraPosition) {
    bubbleView.onCameraChange(cameraPosition);
  }

  @Override public void onCameraMove(CameraPosition cameraPosition) {
    bubbleView.onCameraChangeFinish(cameraPosition);
  }
}
