/*
 * Supplies risk-company markers to a map screen through the MapCallback contract, using
 * RiskCompanyMap entries loaded by RiskCompanyMapLoader. moveToLocation shows loading on the
 * shared MapBubbleView and requests entries around a point; fetchItems stores the returned list,
 * builds markers from each entry's own lat and lng and shows the count. bindData shows a status
 * from a ret code. A single entry opens a MapRiskView and a list opens a MapRiskSearchView, and
 * the bubble view doubles as the content view and the receiver of marker and camera events.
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
import com.cs.insure.activity.fragment.MapRiskSearchView;
import com.cs.insure.activity.fragment.MapRiskView;
import com.cs.insure.entity.RiskCompanyMap;
import com.cs.insure.listener.MapCallback;
import com.cs.insure.request.RiskCompanyMapLoader;
import com.cs.insure.view.customview.MapScollView;
import com.cs.insure.view.customview.mapview.MapBubbleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RiskMapAdapter implements MapCallback<RiskCompanyMap> {

  /**
   * Created in the constructor and used for loading and count text, as the content view and by the
   * marker and camera handlers.
   */
  MapBubbleView bubbleView;
  /**
   * The list given to fetchItems; null until that call. clearMap empties it in place, so getItems
   * keeps returning the same list.
   */
  List<RiskCompanyMap> risks;
  private Context context;

  public RiskMapAdapter(Context context) {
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

    // Longitude, latitude and a fixed distance value of 10000 are passed to RiskCompanyMapLoader.
    params.put("long", location.longitude);
    params.put("lat", location.latitude);
    params.put("distance", 10000);
    // Built-in loading and error UI are disabled; the bubble shows progress and outcome instead.
    dataRequest.setLoadingConfig(new LoadingHandler.LoadingConfig().setShowLoading(false).setShowError(false));
    dataRequest.setRequest(params, new RiskCompanyMapLoader(context));
    dataRequest.execute(callback);
  }

  @Override public void bindData(java.util.Map<String, Object> data) {
    if (data.containsKey("ret")) {
      // ret may be a number or a numeric string; other text makes Integer.parseInt throw
      // NumberFormatException.
      int ret = Integer.parseInt(data.get("ret").toString());
      if (bubbleView != null) {
        // A ret of 20000 shows "0个", other values "异常"; a map without ret leaves the loading state
        // in place.
        if (ret == 20000) {
          bubbleView.stopLoading("0个");
        } else {
          bubbleView.stopLoading("异常");
        }
      }
    }
  }

  @Override public List<MapMarkerItem> fetchItems(Object items) {
    // Unchecked cast; elements must be RiskCompanyMap instances, or the loop's assignment throws
    // ClassCastException.
    this.risks = (List) items;
    List<MapMarkerItem> temps = new ArrayList<MapMarkerItem>();
    int count = risks.size();
    for (int i = 0; i < count; i++) {
      RiskCompanyMap organ = risks.get(i);
      MapMarkerItem mapMarkerItem = new MapMarkerItem();
      mapMarkerItem.setData(organ);
      // Coordinates sit directly on the entry; a lat or lng of exactly 0.0 skips the marker but
      // keeps the entry, so 6 entries with 2 unlocated give 4 markers.
      if (organ.getLat() != 0.0d && organ.getLng() != 0.0d) {
        mapMarkerItem.setPosition(new LatLng(organ.getLat(), organ.getLng()));
        temps.add(mapMarkerItem);
      }
    }

    if (bubbleView != null) {
      // Counts all entries, so the example shows "6个" over 4 markers.
      bubbleView.stopLoading(risks.size() + "个");
    }

    return temps;
  }

  @Override public MapScollView createScrollMap(ViewGroup parent, Object data) {
    return new MapRiskView(context, (RiskCompanyMap) data);
  }

  @Override public MapScollView createInfoView(ViewGroup parent, Object data) {

    // data must be a List of RiskCompanyMap, while createScrollMap expects a single entry.
    return new MapRiskSearchView(context, (List<RiskCompanyMap>) data);
  }

  @Override public List<RiskCompanyMap> getItems() {
    return risks;
  }

  @Override public void clearMap() {
    if (risks != null) {
      risks.clear();
    }
  }

  @Override public View getContentView() {
    return bubbleView;
  }

  @Override public void onMarkerSelected(Marker marker) {
    // Forwards to the bubble built in the constructor; camera events go to it without change.
    bubbleView.setMarker(marker);
  }

  @Override public void onCameraChange(CameraPosition cameraPosition) {
    bubbleView.onCameraChange(cameraPosition);
  }

  @Override public void onCameraMove(CameraPosition cameraPosition) {
    bubbleView.onCameraChangeFinish(cameraPosition);
  }
}
