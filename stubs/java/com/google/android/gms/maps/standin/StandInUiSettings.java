/*
 * Setters store flags for the matching getters; the view never reads them, so disabling gestures
 * or controls changes nothing on screen.
 */
package com.google.android.gms.maps.standin;

// Stand-in for Google Play services' map renderer (absent here): the map's UI settings, kept (the
// stand-in draws no controls and takes no gestures).

import android.os.IBinder;

import com.google.android.gms.maps.internal.IUiSettingsDelegate;

public class StandInUiSettings implements IUiSettingsDelegate {

  private boolean zoomControls;
  private boolean compass = true;
  private boolean myLocationButton = true;
  private boolean scrollGestures = true;
  private boolean zoomGestures = true;
  private boolean tiltGestures = true;
  private boolean rotateGestures = true;
  private boolean indoorLevelPicker = true;
  private boolean mapToolbar = true;
  private boolean scrollGesturesDuringRotateOrZoom = true;

  @Override
  public void setZoomControlsEnabled(boolean enabled) {
    zoomControls = enabled;
  }

  @Override
  public void setCompassEnabled(boolean enabled) {
    compass = enabled;
  }

  @Override
  public void setMyLocationButtonEnabled(boolean enabled) {
    myLocationButton = enabled;
  }

  @Override
  public void setScrollGesturesEnabled(boolean enabled) {
    scrollGestures = enabled;
  }

  @Override
  public void setZoomGesturesEnabled(boolean enabled) {
    zoomGestures = enabled;
  }

  @Override
  public void setTiltGesturesEnabled(boolean enabled) {
    tiltGestures = enabled;
  }

  @Override
  public void setRotateGesturesEnabled(boolean enabled) {
    rotateGestures = enabled;
  }

  @Override
  public void setAllGesturesEnabled(boolean enabled) {
    scrollGestures = enabled;
    zoomGestures = enabled;
    tiltGestures = enabled;
    rotateGestures = enabled;
  }

  @Override
  public boolean isZoomControlsEnabled() {
    return zoomControls;
  }

  @Override
  public boolean isCompassEnabled() {
    return compass;
  }

  @Override
  public boolean isMyLocationButtonEnabled() {
    return myLocationButton;
  }

  @Override
  public boolean isScrollGesturesEnabled() {
    return scrollGestures;
  }

  @Override
  public boolean isZoomGesturesEnabled() {
    return zoomGestures;
  }

  @Override
  public boolean isTiltGesturesEnabled() {
    return tiltGestures;
  }

  @Override
  public boolean isRotateGesturesEnabled() {
    return rotateGestures;
  }

  @Override
  public void setIndoorLevelPickerEnabled(boolean enabled) {
    indoorLevelPicker = enabled;
  }

  @Override
  public boolean isIndoorLevelPickerEnabled() {
    return indoorLevelPicker;
  }

  @Override
  public void setMapToolbarEnabled(boolean enabled) {
    mapToolbar = enabled;
  }

  @Override
  public boolean isMapToolbarEnabled() {
    return mapToolbar;
  }

  @Override
  public void setScrollGesturesEnabledDuringRotateOrZoom(boolean enabled) {
    scrollGesturesDuringRotateOrZoom = enabled;
  }

  @Override
  public boolean isScrollGesturesEnabledDuringRotateOrZoom() {
    return scrollGesturesDuringRotateOrZoom;
  }

  @Override
  public IBinder asBinder() {
    return null;
  }
}
