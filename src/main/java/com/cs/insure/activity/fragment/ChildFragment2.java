/*
 * Shows an AMap 2D map with three modes, each backed by a MapCallback stored in menuPresenters
 * under keys 0 to 2, and loads nearby markers for the checked mode around the last camera or
 * device position. initView builds the presenters and sets up the sliding panel. initData creates
 * the map overlays, asks for location permission, turns settled camera moves into a debounced
 * nearby search, and subscribes to four eventHelper events. searchNearby picks presenter from the
 * checked radio button's tag, closes any panel and hands the returned items to showMarkers. The
 * panel fields gate camera-driven searches, and the MapView's lifecycle calls are forwarded from
 * the fragment's own callbacks.
 */
package com.cs.insure.activity.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.cs.map.InsureMarkerManager;
import com.cs.map.LocationHelper;
import com.cs.map.MapMarkerItem;
import com.cs.map.MapMarkerOverlay;
import com.cs.common.base.BaseFragment;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.LoadingDialog;
import com.cs.common.util.DensityUtil2;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.activity.MapSearchInsureActivity;
import com.cs.insure.activity.MapSearchPotentialCustomerActivity;
import com.cs.insure.activity.MapSearchRiskActivity;
import com.cs.insure.activity.fragment.map.OrganMapAdapter;
import com.cs.insure.activity.fragment.map.PotentialCustomerMapAdapter;
import com.cs.insure.activity.fragment.map.RiskMapAdapter;
import com.cs.insure.app.App;
import com.cs.insure.entity.AccountOrgan;
import com.cs.insure.entity.action.MapInsureAction;
import com.cs.insure.entity.action.MarkerInfoAction;
import com.cs.insure.listener.MapCallback;
import com.cs.insure.view.customview.MapScollView;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implementing OnMarkerClickListener lets bindMapListeners register the fragment itself, so taps
 * on insure markers reach onMarkerClick.
 */
public class ChildFragment2 extends BaseFragment implements AMap.OnMarkerClickListener {

  @Bind(R.id.mapView)
  MapView mapView;
  @Bind(R.id.search)
  TextView search;
  @Bind(R.id.ll_search)
  LinearLayout llSearch;
  @Bind(R.id.map_menu1)
  RadioButton menu1;
  @Bind(R.id.map_menu2)
  RadioButton menu2;
  @Bind(R.id.map_menu3)
  RadioButton menu3;
  @Bind(R.id.radiogroup)
  RadioGroup radiogroup;
  @Bind(R.id.fragment_map)
  LinearLayout panelLayout;
  @Bind(R.id.sliding_layout)
  SlidingUpPanelLayout mSlidingUpLayout;
  @Bind(R.id.map_change)
  TextView mapChange;
  @Bind(R.id.current_local)
  ImageView currentLocal;
  @Bind(R.id.toolbar)
  Toolbar toolbar;
  @Bind(R.id.view_map_menu_layout)
  LinearLayout menuLayout;
  /**
   * Null until updateLocationMarker, searchNearby or the search event assigns it. The info window adapter,
   * closePanel and the event handlers dereference it without a check.
   */
  MapCallback presenter;
  /**
   * Set to true when searchNearby starts a request and back to false in either callback, so a
   * second search is dropped while one is in flight.
   */
  private boolean requesting;
  /**
   * Marks the device location; its marker's position is where the close event sends the pin back
   * to.
   */
  private MapMarkerOverlay locationMarker;
  /**
   * The pin held at the centre of the map view. Its marker is passed to presenter.onMarkerSelected
   * and hidden while a panel is open.
   */
  private MapMarkerOverlay pinMarker;
  private Circle locationInfoMarker;
  /**
   * The insure marker tapped last; onMarkerClick resets its icon to the default when another
   * marker is tapped.
   */
  private Marker selectedMarker;
  private AMap aMap;
  private LoadingDialog locatingDialog;
  /**
   * Latest camera target or located position. searchNearby does nothing while it is null.
   */
  private LatLng lastPosition;
  /**
   * A panel view is non-null while its panel is shown. isPanelClosed needs both to be null, and
   * closePanel clears both.
   */
  private MapScollView riskPanelView;
  private MapScollView insurePanelView;
  private InsureMarkerManager insureMarkers;
  /**
   * Keys 0, 1 and 2 must match the integer tags of the radio buttons that getMenuType reads.
   */
  private SparseArray<MapCallback> menuPresenters = new SparseArray<>();

  public static ChildFragment2 newInstance() {
    Bundle args = new Bundle();
    ChildFragment2 fragment = new ChildFragment2();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_main2;
  }

  /**
   * With an anchor of 0.45 the ANCHORED state opens the panel to 45% of the layout. A height of 0
   * hides the collapsed panel until a panel view sets it to 40dp.
   */
  @Override protected void initView() {
    setHasOptionsMenu(true);
    ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    menuPresenters.append(0, new OrganMapAdapter(getContext()));
    menuPresenters.append(1, new PotentialCustomerMapAdapter(getContext()));
    menuPresenters.append(2, new RiskMapAdapter(getContext()));
    mSlidingUpLayout.setAnchorPoint(0.45f);
    mSlidingUpLayout.setPanelHeight(0);
    AccountOrgan organ = App.getInstance().getAccount().getOrgan();
    // An organ of type 2 gets no mode menu, so the user cannot switch modes.
    if (organ != null && organ.getType() == 2) {
      menuLayout.setVisibility(View.GONE);
    }
  }

  /**
   * initMap must run before bindMapListeners, which uses aMap for its listeners and the permission
   * callback's location search.
   */
  @Override protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    initMap(savedInstanceState);
    bindMapListeners();
    registerSearchEvent();
    registerMarkerEvent();
    registerCloseEvent();
    registerBackEvent();
  }

  /**
   * Parses the checked button's tag as an int. For example, a tag of "2" gives 2, which maps to
   * the RiskMapAdapter entry. It returns 0 once radiogroup is null.
   */
  private int getMenuType() {
    int type = 0;
    if (radiogroup != null) {
      int selectedId = radiogroup.getCheckedRadioButtonId();
      View selectedView = radiogroup.findViewById(selectedId);
      type = Integer.parseInt(selectedView.getTag().toString());
    }
    return type;
  }

  private void initMap(Bundle savedInstanceState) {
    // The MapView needs onCreate with the saved state before getMap returns a usable map.
    mapView.onCreate(savedInstanceState);

    if (aMap == null) {
      aMap = mapView.getMap();
    }
    aMap.getUiSettings().setScaleControlsEnabled(true);

    // The null checks keep the existing overlays if this runs again, but their icons are set again
    // either way.
    if (locationMarker == null) {
      locationMarker = new MapMarkerOverlay(getActivity(), aMap);
    }
    locationMarker.setMarkerIcon(R.drawable.icon_map_current_location);

    if (pinMarker == null) {
      pinMarker = new MapMarkerOverlay(getActivity(), aMap);
    }
    pinMarker.setMarkerIcon(R.drawable.icon_map_pin);

    if (insureMarkers == null) {
      insureMarkers = new InsureMarkerManager(getActivity(), aMap);
      insureMarkers.setMarkerIcon(R.drawable.ic_map_insure_marker_default);
    }

    locatingDialog = new LoadingDialog(getContext(), "定位中...", false, false);
  }

  /**
   * A new LocationHelper is made for every request. The dialog shown here is dismissed only by the
   * callback's onLocationChanged or onLocationFailed.
   */
  private void requestLocation(final LocationHelper.LocationCallback callback) {
    if (locatingDialog != null) {
      locatingDialog.show();
    }
    LocationHelper locationInfoHelper = new LocationHelper(getActivity());
    locationInfoHelper.init();
    locationInfoHelper.start(callback);
  }

  /**
   * The permission request comes first, so a grant goes straight into locating the device.
   */
  private void bindMapListeners() {
    checkLocationPermission();

    // Camera changes are emitted here and reload the nearby markers once they settle
    Observable.create(new Observable.OnSubscribe<CameraPosition>() {
      // The camera listener is installed only when subscribe below runs. The map then feeds every
      // finished camera move into this stream.
      @Override public void call(final Subscriber<? super CameraPosition> subscriber) {
        ChildFragment2.this.aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
          @Override public void onCameraChange(CameraPosition cameraPosition) {
            // Each change updates lastPosition, so the debounced search uses the newest centre,
            // and the pin is hidden while a panel is open.
            ChildFragment2.this.lastPosition = cameraPosition.target;
            ChildFragment2.this.setSelectedMarkerVisible(ChildFragment2.this.isPanelClosed());
            if (ChildFragment2.this.isPanelClosed() && ChildFragment2.this.presenter != null) {
              ChildFragment2.this.presenter.onCameraChange(cameraPosition);
            }
          }

          @Override public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // debounce keeps only the last emission of a burst. For example, three finishes 100ms
            // apart produce one search, 300ms after the third, using the newest position.
            subscriber.onNext(cameraPosition);
            if (ChildFragment2.this.isPanelClosed() && ChildFragment2.this.presenter != null) {
              ChildFragment2.this.presenter.onCameraMove(cameraPosition);
            }
          }
        });
      }
    })
        .debounce(300L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<CameraPosition>() {
          // Runs on the main thread. Passing false reloads the markers without zooming or moving
          // the panel.
          @Override public void call(CameraPosition cameraPosition) {
            if (ChildFragment2.this.lastPosition != null && ChildFragment2.this.isPanelClosed()) {
              ChildFragment2.this.searchNearby(false);
            }
          }
        });

    aMap.setOnMarkerClickListener(this);
    // Both methods return the presenter's content view, so every marker's info window shows the
    // same view.
    aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
      @Override public View getInfoWindow(Marker marker) {
        return ChildFragment2.this.presenter.getContentView();
      }

      @Override public View getInfoContents(Marker marker) {
        return ChildFragment2.this.presenter.getContentView();
      }
    });
  }

  private void requestCurrentLocation() {
    requestLocation(new LocationHelper.LocationCallback() {
      @Override public void onLocationChanged(AMapLocation location) {
        // updateLocationMarker must run before updatePinMarker, because it assigns presenter and
        // updatePinMarker calls presenter.onMarkerSelected.
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        ChildFragment2.this.lastPosition = latLng;
        updateLocationMarker(latLng);
        updatePinMarker(latLng);
        searchNearby(true);
        if (ChildFragment2.this.locatingDialog != null) {
          ChildFragment2.this.locatingDialog.dismiss();
        }
      }

      @Override public void onLocationFailed() {
        if (ChildFragment2.this.locatingDialog != null) {
          ChildFragment2.this.locatingDialog.dismiss();
        }
      }
    });
  }

  /**
   * Acts on the pin's marker. The local variable shadows the selectedMarker field, which stays
   * unchanged.
   */
  private void setSelectedMarkerVisible(boolean visible) {
    Marker selectedMarker = pinMarker.getMarker();
    if (selectedMarker != null) {
      selectedMarker.setVisible(visible);
    }
  }

  private boolean isPanelClosed() {
    return riskPanelView == null && insurePanelView == null;
  }

  /**
   * Clears the old location marker and adds one item at latLng, then zooms to it. It then draws a
   * circle overlay at that position and picks the presenter for the current mode.
   */
  private void updateLocationMarker(LatLng latLng) {
    locationMarker.removeFromMap();
    locationMarker.addItem(this.buildMarkerOptions(latLng));
    locationMarker.addToMap();
    locationMarker.zoomToSpan();
    locationInfoMarker = pinMarker.addOverlay(getActivity(), locationMarker.getMarker().getPosition());

    presenter = menuPresenters.get(getMenuType());
  }

  private void updatePinMarker(LatLng latLng) {
    pinMarker.removeFromMap();
    MapMarkerItem options = this.buildMarkerOptions(latLng);
    pinMarker.setMarkerIcon(R.drawable.icon_map_pin);
    pinMarker.addItem(options);
    pinMarker.addToMap();

    // Keep the pin fixed in the centre of the map view
    Marker selectedMarker = pinMarker.getMarker();
    // An anchor y of 1.27 places the icon above its anchor point. setPositionByPixels then puts
    // that point at the view centre; for example, a 1080x1920 view gives (540, 960).
    selectedMarker.setAnchor(0.5f, 1.27f);
    int x = mapView.getWidth() / 2;
    int y = mapView.getHeight() / 2;
    selectedMarker.setPositionByPixels(x, y);

    presenter.onMarkerSelected(selectedMarker);
  }

  /**
   * Only the position varies between calls; the title and snippet are fixed text.
   */
  private MapMarkerItem buildMarkerOptions(LatLng latLng) {
    MapMarkerItem options = new MapMarkerItem();
    options.setTitle("title");
    options.setSnippet("snippet");
    options.setPosition(latLng);
    return options;
  }

  /**
   * closePanel runs before the request, so isPanelClosed is true when results arrive and camera
   * moves keep triggering searches. The presenter reads the items from the "result" entry of the
   * response.
   */
  private void searchNearby(final boolean openPanel) {
    if (lastPosition != null && !requesting) {
      requesting = true;
      presenter = menuPresenters.get(getMenuType());
      if (presenter != null) {
        search.setText("");
        closePanel();
        presenter.onMarkerSelected(pinMarker.getMarker());
        presenter.moveToLocation(lastPosition, new RequestCallback() {
          @Override public void onSuccess(Map<String, Object> data) {
            List<MapMarkerItem> list = presenter.fetchItems(data.get("result"));
            showMarkers(list, openPanel);
            requesting = false;
          }

          @Override public void onFailure(Map<String, Object> error) {
            // When the error carries ret equal to 20000, the old markers are removed and the map
            // is redrawn. Other errors leave the previous markers on screen.
            if (error.containsKey("ret")) {
              int ret = Integer.parseInt(error.get("ret").toString());
              if (ret == 20000) {
                insureMarkers.removeFromMap();
                aMap.invalidate();
                aMap.postInvalidate();
              }
            }
            // Released before bindData, so the guard no longer depends on the handler.
            requesting = false;
            presenter.bindData(error);
          }
        });
      }
    }
  }

  /**
   * Replaces every insure marker with the new list. With openPanel set, the camera zooms to cover
   * the results and the panel is set to COLLAPSED, showing only its current panel height.
   */
  private void showMarkers(List<MapMarkerItem> list, boolean openPanel) {
    insureMarkers.removeFromMap();
    insureMarkers.addItems(list);
    insureMarkers.addToMap();

    if (openPanel) {
      insureMarkers.zoomToSpan();
      mSlidingUpLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
  }

  /**
   * Modes 0 and 1 share the company hint. If a request is still in flight, the switch loads
   * nothing until a later camera move triggers a search.
   */
  @OnClick({ R.id.map_menu1, R.id.map_menu2, R.id.map_menu3 }) void OnClickMenu(RadioButton radioButton) {
    radioButton.setChecked(true);

    if (getMenuType() == 0) {
      search.setHint(R.string.hint_search_company);
    } else if (getMenuType() == 1) {
      search.setHint(R.string.hint_search_company);
    } else if (getMenuType() == 2) {
      search.setHint(R.string.hint_search_risk);
    }

    searchNearby(false);
  }

  @OnClick(R.id.search) void onClickSearch(View view) {
    if (getMenuType() == 0) {
      MapSearchInsureActivity.start(getContext());
    } else if (getMenuType() == 1) {
      MapSearchPotentialCustomerActivity.start(getContext());
    } else if (getMenuType() == 2) {
      MapSearchRiskActivity.start(getContext());
    }
  }

  /**
   * A tag of "true" switches to map type 2 and highlights the text. Any other tag counts as false
   * and sets type 1. The tag is then flipped; for example, "false" becomes true for the next
   * click.
   */
  @OnClick(R.id.map_change) void onClickMapChange(TextView textView) {
    boolean value = Boolean.parseBoolean(textView.getTag().toString());
    int resId = R.color.font_3;
    if (value) {
      aMap.setMapType(2);
      resId = R.color.primary_default;
    } else {
      aMap.setMapType(1);
    }

    mapChange.setTextColor(ContextCompat.getColor(getContext(), resId));
    textView.setTag(!value);
  }

  /**
   * A grant starts a location request. A denial does nothing, so lastPosition stays null until the
   * camera moves.
   */
  private void checkLocationPermission() {
    Acp.getInstance(getContext()).request(
        new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_FINE_LOCATION).build(),
        new AcpListener() {
          @Override public void onGranted() {
            requestCurrentLocation();
          }

          @Override public void onDenied(List<String> deniedPermissions) {
          }
        });
  }

  /**
   * Asking again also re-runs the location request once permission is granted, which re-centres on
   * the device.
   */
  @OnClick(R.id.current_local) void onClickCurrentLocal(View view) {
    checkLocationPermission();
  }

  /**
   * The previous selection goes back to the default icon and the tapped marker gets the checked
   * icon. A panel opens only if the marker carries an object. Returning false leaves the map's own
   * marker-click handling in place.
   */
  @Override public boolean onMarkerClick(Marker marker) {
    if (selectedMarker != null) {
      selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_insure_marker_default));
    }
    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_insure_marker_checked));
    if (marker.getObject() != null) {
      showInsurePanel(marker.getObject());
    }
    this.selectedMarker = marker;
    return false;
  }

  /**
   * Looks for an insure marker at exactly the event's position. If one is found, it is handled
   * like a tap and the pin moves onto it; otherwise the panel is built from the event's data.
   */
  private void registerMarkerEvent() {
    eventHelper.subscribe("event_map_marker_info", new Action1<MarkerInfoAction>() {
      @Override public void call(MarkerInfoAction action) {
        Marker marker = findMarkerAt(action.getLatLng());
        if (marker != null) {
          ChildFragment2.this.onMarkerClick(marker);
          ChildFragment2.this.pinMarker.moveTo(marker.getPosition());
        } else {
          showInsurePanel(action.getData());
        }
      }
    });
  }

  /**
   * Showing this panel makes isPanelClosed false, which hides the pin and stops camera-driven
   * searches until closePanel runs.
   */
  private void showInsurePanel(Object data) {
    panelLayout.removeAllViews();
    if (data != null) {
      insurePanelView = presenter.createScrollMap(panelLayout, data);
      panelLayout.addView(insurePanelView);
    }
    mSlidingUpLayout.setPanelHeight(DensityUtil2.dp2px(getActivity(), 40));
    mSlidingUpLayout.setScrollableView(insurePanelView.getScollView());
    mSlidingUpLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
  }

  /**
   * showRiskPanel anchors the panel with the list. showMarkers then zooms to the results and sets
   * the panel to COLLAPSED, which is the state that remains. The search text shows the query from
   * the event.
   */
  private void registerSearchEvent() {
    eventHelper.subscribe("event_map_search", new Action1<MapInsureAction>() {
      @Override public void call(MapInsureAction action) {
        presenter = menuPresenters.get(getMenuType());
        ChildFragment2.this.showRiskPanel(action.getList());
        List<MapMarkerItem> list = presenter.fetchItems(action.getList());
        showMarkers(list, true);
        search.setText(action.getContent());
      }
    });
  }

  private void showRiskPanel(Object data) {
    panelLayout.removeAllViews();
    if (data != null) {
      riskPanelView = presenter.createInfoView(panelLayout, data);
      panelLayout.addView(riskPanelView);
    }
    mSlidingUpLayout.setPanelHeight(DensityUtil2.dp2px(getActivity(), 40));
    mSlidingUpLayout.setScrollableView(riskPanelView.getScollView());
    mSlidingUpLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
  }

  /**
   * After closing, the pin goes back to the device-location marker.
   */
  private void registerCloseEvent() {
    eventHelper.subscribe("event_map_close_sliding", new Action1<String>() {
      @Override public void call(String action) {
        closePanel();
        pinMarker.moveTo(locationMarker.getMarker().getPosition());
      }
    });
  }

  /**
   * Clearing both panel views makes isPanelClosed true again, so camera moves resume searching.
   */
  private void closePanel() {
    mSlidingUpLayout.setPanelHeight(0);
    panelLayout.removeAllViews();
    riskPanelView = null;
    insurePanelView = null;
    mSlidingUpLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    this.presenter.clearMap();
  }

  /**
   * If the presenter still holds items, they reopen as a risk panel. Otherwise the close event is
   * posted and handled by registerCloseEvent.
   */
  private void registerBackEvent() {
    eventHelper.subscribe("event_map_back", new Action1<String>() {
      @Override public void call(String action) {
        if (presenter.getItems().size() > 0) {
          showRiskPanel(presenter.getItems());
        } else {
          eventHelper.post("event_map_close_sliding", "");
        }
      }
    });
  }

  /**
   * Matches positions by exact LatLng equality and returns the first match, or null if no insure
   * marker sits there.
   */
  private Marker findMarkerAt(LatLng latLng) {
    List<Marker> markers = insureMarkers.getMarkers();
    if (StringUtils.isNotEmpty(markers)) {
      int length = markers.size();
      for (int i = 0; i < length; i++) {
        Marker marker = markers.get(i);
        if (marker.getPosition().equals(latLng)) {
          return marker;
        }
      }
    }
    return null;
  }

  /**
   * The MapView does not follow the fragment lifecycle by itself, so pause, resume, destroy and
   * state saving are forwarded here.
   */
  @Override public void onPause() {
    mapView.onPause();
    super.onPause();
  }

  @Override public void onResume() {
    mapView.onResume();
    super.onResume();
  }

  @Override public void onDestroyView() {
    releaseMap();
    super.onDestroyView();
  }

  private void releaseMap() {
    mapView.onDestroy();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mapView.onSaveInstanceState(outState);
  }

  /**
   * Clearing first drops items added earlier, so the options menu holds only the search menu.
   */
  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    menu.clear();
    inflater.inflate(R.menu.search, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }
}
