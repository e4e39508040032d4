/*
 * Every camera move goes through moveTo. It applies the update at once and clamps the zoom. It
 * then tells the move-started, move and change listeners in that order, and posts onFinish and the
 * idle event to the main looper. Markers live in an insertion-ordered list, and StandInMapView
 * redraws from it after each change.
 */
package com.google.android.gms.maps.standin;

// Stand-in for Google Play services' map renderer (absent here): the map behind a GoogleMap. It
// keeps the camera and the markers where a test can read them (StandInMap.of(mapView)), moves the
// camera at once and then tells the camera listeners, and draws through StandInMapView. It raises
// no gesture, location or info window events and draws no shapes or overlays.

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.ILocationSourceDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class StandInMap implements IGoogleMapDelegate {

  private static final float MIN_ZOOM = 2;
  private static final float MAX_ZOOM = 21;

  private final StandInMapView view;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final StandInUiSettings uiSettings = new StandInUiSettings();
  private final List<StandInMarker> markers = new ArrayList<>();
  private final int[] padding = new int[4];
  private CameraPosition camera;
  private float minZoom = MIN_ZOOM;
  private float maxZoom = MAX_ZOOM;
  private int markerIds;
  private int mapType;
  private boolean myLocationEnabled;
  private boolean trafficEnabled;
  private boolean buildingsEnabled = true;
  private boolean ready;

  private com.google.android.gms.maps.internal.zzn onCameraIdle;
  private com.google.android.gms.maps.internal.zzt onCameraMoveStarted;
  private com.google.android.gms.maps.internal.zzr onCameraMove;
  private com.google.android.gms.maps.internal.zzl onCameraChange;
  private com.google.android.gms.maps.internal.zzar onMarkerClick;

  StandInMap(StandInMapView view, GoogleMapOptions options) {
    this.view = view;
    camera = options != null && options.getCamera() != null
        ? options.getCamera() : new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    mapType = options != null && options.getMapType() != -1 ? options.getMapType() : GoogleMap.MAP_TYPE_NORMAL;
  }

  /**
   * The stand-in map shown by the MapView, or null before its onCreate.
   */
  public static StandInMap of(MapView mapView) {
    for (int i = 0; i < mapView.getChildCount(); i++) {
      if (mapView.getChildAt(i) instanceof StandInMapView) {
        return ((StandInMapView) mapView.getChildAt(i)).map();
      }
    }
    return null;
  }

  /**
   * The markers on the map, the oldest first (cluster markers among them).
   */
  public List<StandInMarker> getMarkers() {
    return new ArrayList<>(markers);
  }

  /**
   * Clicks the marker as a tap on it would: the marker click listener hears it.
   *
   * @return whether the listener took the click
   */
  public boolean clickMarker(StandInMarker marker) {
    try {
      // Unlike a real map, a false or missing listener answer brings no default action here: the
      // camera does not move to the marker and no info window opens.
      return onMarkerClick != null && onMarkerClick.zza(marker);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  CameraPosition camera() {
    return camera;
  }

  int width() {
    return view.getWidth();
  }

  int height() {
    return view.getHeight();
  }

  float density() {
    return view.getResources().getDisplayMetrics().density;
  }

  StandInProjection projection() {
    return new StandInProjection(camera, width(), height(), padding.clone(), density());
  }

  void remove(StandInMarker marker) {
    markers.remove(marker);
    redraw();
  }

  void redraw() {
    view.invalidate();
  }

  /**
   * Hands the map to an OnMapReadyCallback; the first time, the camera listeners then hear that
   * the camera stands still, as after a real map's first load.
   */
  void deliver(zzap callback) {
    try {
      callback.zza(this);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
    if (!ready) {
      ready = true;
      mainHandler.post(this::cameraIdle);
    }
  }

  private void cameraIdle() {
    try {
      if (onCameraIdle != null) {
        onCameraIdle.onCameraIdle();
      }
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * Moves the camera at once; the idle listener hears of it on the main thread afterwards.
   */
  private void moveTo(IObjectWrapper update, com.google.android.gms.maps.internal.zzc callback) {
    CameraPosition next = ((StandInCameraUpdateFactory.Update) ObjectWrapper.unwrap(update)).apply(this);
    try {
      if (onCameraMoveStarted != null) {
        onCameraMoveStarted.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
      }
      camera = new CameraPosition(next.target, Math.max(minZoom, Math.min(maxZoom, next.zoom)), next.tilt, next.bearing);
      redraw();
      if (onCameraMove != null) {
        onCameraMove.onCameraMove();
      }
      if (onCameraChange != null) {
        onCameraChange.onCameraChange(camera);
      }
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
    mainHandler.post(() -> {
      try {
        if (callback != null) {
          callback.onFinish();
        }
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
      cameraIdle();
    });
  }

  @Override
  public CameraPosition getCameraPosition() {
    return camera;
  }

  @Override
  public float getMaxZoomLevel() {
    return maxZoom;
  }

  @Override
  public float getMinZoomLevel() {
    return minZoom;
  }

  @Override
  public void moveCamera(IObjectWrapper update) {
    moveTo(update, null);
  }

  @Override
  public void animateCamera(IObjectWrapper update) {
    moveTo(update, null);
  }

  @Override
  public void animateCameraWithCallback(IObjectWrapper update, com.google.android.gms.maps.internal.zzc callback) {
    moveTo(update, callback);
  }

  @Override
  public void animateCameraWithDurationAndCallback(IObjectWrapper update, int durationMs,
                                                   com.google.android.gms.maps.internal.zzc callback) {
    // durationMs is ignored and the move is instant, as for every animate call here; a real map
    // animates over time.
    moveTo(update, callback);
  }

  @Override
  public void stopAnimation() {
  }

  @Override
  public com.google.android.gms.internal.maps.zzt addMarker(MarkerOptions options) {
    StandInMarker marker = new StandInMarker(this, "m" + markerIds++, options);
    markers.add(marker);
    redraw();
    return marker;
  }

  @Override
  public com.google.android.gms.internal.maps.zzz addPolyline(PolylineOptions options) {
    // Throws where a real map would add the shape. The same holds for polygons, ground overlays,
    // tile overlays, circles and snapshots.
    throw new UnsupportedOperationException("The map stand-in draws no polylines");
  }

  @Override
  public com.google.android.gms.internal.maps.zzw addPolygon(PolygonOptions options) {
    throw new UnsupportedOperationException("The map stand-in draws no polygons");
  }

  @Override
  public com.google.android.gms.internal.maps.zzk addGroundOverlay(GroundOverlayOptions options) {
    throw new UnsupportedOperationException("The map stand-in draws no ground overlays");
  }

  @Override
  public com.google.android.gms.internal.maps.zzac addTileOverlay(TileOverlayOptions options) {
    throw new UnsupportedOperationException("The map stand-in draws no tile overlays");
  }

  @Override
  public com.google.android.gms.internal.maps.zzh addCircle(CircleOptions options) {
    throw new UnsupportedOperationException("The map stand-in draws no circles");
  }

  @Override
  public void clear() {
    markers.clear();
    redraw();
  }

  @Override
  public int getMapType() {
    return mapType;
  }

  @Override
  public void setMapType(int type) {
    mapType = type;
  }

  @Override
  public boolean isTrafficEnabled() {
    return trafficEnabled;
  }

  @Override
  public void setTrafficEnabled(boolean enabled) {
    trafficEnabled = enabled;
  }

  @Override
  public boolean isIndoorEnabled() {
    // Fixed at false, and setIndoorEnabled always reports failure, whatever the argument.
    return false;
  }

  @Override
  public boolean setIndoorEnabled(boolean enabled) {
    return false;
  }

  @Override
  public boolean isMyLocationEnabled() {
    return myLocationEnabled;
  }

  @Override
  public void setMyLocationEnabled(boolean enabled) {
    myLocationEnabled = enabled;
  }

  @Override
  public Location getMyLocation() {
    return null;
  }

  @Override
  public void setLocationSource(ILocationSourceDelegate source) {
  }

  @Override
  public IUiSettingsDelegate getUiSettings() {
    return uiSettings;
  }

  @Override
  public IProjectionDelegate getProjection() {
    return projection();
  }

  @Override
  public void setOnCameraChangeListener(com.google.android.gms.maps.internal.zzl listener) {
    onCameraChange = listener;
  }

  @Override
  public void setOnMapClickListener(com.google.android.gms.maps.internal.zzaj listener) {
  }

  @Override
  public void setOnMapLongClickListener(com.google.android.gms.maps.internal.zzan listener) {
  }

  @Override
  public void setOnMarkerClickListener(com.google.android.gms.maps.internal.zzar listener) {
    onMarkerClick = listener;
  }

  @Override
  public void setOnMarkerDragListener(com.google.android.gms.maps.internal.zzat listener) {
  }

  @Override
  public void setOnInfoWindowClickListener(com.google.android.gms.maps.internal.zzab listener) {
  }

  @Override
  public void setInfoWindowAdapter(com.google.android.gms.maps.internal.zzh adapter) {
  }

  @Override
  public void setOnMyLocationChangeListener(com.google.android.gms.maps.internal.zzax listener) {
  }

  @Override
  public void setOnMyLocationButtonClickListener(com.google.android.gms.maps.internal.zzav listener) {
  }

  @Override
  public void snapshot(com.google.android.gms.maps.internal.zzbs callback, IObjectWrapper bitmap) {
    throw new UnsupportedOperationException("The map stand-in takes no snapshots");
  }

  @Override
  public void setPadding(int left, int top, int right, int bottom) {
    padding[0] = left;
    padding[1] = top;
    padding[2] = right;
    padding[3] = bottom;
    redraw();
  }

  @Override
  public boolean isBuildingsEnabled() {
    return buildingsEnabled;
  }

  @Override
  public void setBuildingsEnabled(boolean enabled) {
    buildingsEnabled = enabled;
  }

  @Override
  public void setOnMapLoadedCallback(com.google.android.gms.maps.internal.zzal callback) {
  }

  @Override
  public com.google.android.gms.internal.maps.zzn getFocusedBuilding() {
    return null;
  }

  @Override
  public void setOnIndoorStateChangeListener(com.google.android.gms.maps.internal.zzz listener) {
  }

  @Override
  public void setWatermarkEnabled(boolean enabled) {
  }

  @Override
  public void getMapAsync(zzap callback) {
    mainHandler.post(() -> deliver(callback));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
  }

  @Override
  public void onResume() {
  }

  @Override
  public void onPause() {
  }

  @Override
  public void onDestroy() {
  }

  @Override
  public void onLowMemory() {
  }

  @Override
  public boolean useViewLifecycleWhenInFragment() {
    return false;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
  }

  @Override
  public void setContentDescription(String description) {
    view.setContentDescription(description);
  }

  @Override
  public void snapshotForTest(com.google.android.gms.maps.internal.zzbs callback) {
    throw new UnsupportedOperationException("The map stand-in takes no snapshots");
  }

  @Override
  public void setOnPoiClickListener(com.google.android.gms.maps.internal.zzbb listener) {
  }

  @Override
  public void onEnterAmbient(Bundle bundle) {
  }

  @Override
  public void onExitAmbient() {
  }

  @Override
  public void setOnGroundOverlayClickListener(com.google.android.gms.maps.internal.zzx listener) {
  }

  @Override
  public void setOnInfoWindowLongClickListener(com.google.android.gms.maps.internal.zzaf listener) {
  }

  @Override
  public void setOnPolygonClickListener(com.google.android.gms.maps.internal.zzbd listener) {
  }

  @Override
  public void setOnInfoWindowCloseListener(com.google.android.gms.maps.internal.zzad listener) {
  }

  @Override
  public void setOnPolylineClickListener(com.google.android.gms.maps.internal.zzbf listener) {
  }

  @Override
  public void setOnCircleClickListener(com.google.android.gms.maps.internal.zzv listener) {
  }

  @Override
  public void setMinZoomPreference(float zoom) {
    minZoom = zoom;
  }

  @Override
  public void setMaxZoomPreference(float zoom) {
    maxZoom = zoom;
  }

  @Override
  public void resetMinMaxZoomPreference() {
    minZoom = MIN_ZOOM;
    maxZoom = MAX_ZOOM;
  }

  /**
   * The bounds are ignored, so camera targets outside them stay as given; a real map constrains
   * the target.
   */
  @Override
  public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
  }

  @Override
  public void setOnCameraMoveStartedListener(com.google.android.gms.maps.internal.zzt listener) {
    onCameraMoveStarted = listener;
  }

  @Override
  public void setOnCameraMoveListener(com.google.android.gms.maps.internal.zzr listener) {
    onCameraMove = listener;
  }

  @Override
  public void setOnCameraMoveCanceledListener(com.google.android.gms.maps.internal.zzp listener) {
  }

  @Override
  public void setOnCameraIdleListener(com.google.android.gms.maps.internal.zzn listener) {
    onCameraIdle = listener;
  }

  @Override
  public boolean setMapStyle(MapStyleOptions style) {
    // Always reports success and applies nothing; a real map returns false when the style cannot
    // be parsed.
    return true;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }

  @Override
  public void setOnMyLocationClickListener(com.google.android.gms.maps.internal.zzaz listener) {
  }

  @Override
  public IBinder asBinder() {
    return null;
  }
}
