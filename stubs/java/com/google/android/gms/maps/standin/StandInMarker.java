/*
 * Setters store values for the getters; those that change drawing (position, visibility, icon,
 * anchor, alpha, zIndex) ask the map to redraw.
 */
package com.google.android.gms.maps.standin;

// Stand-in for Google Play services' map renderer (absent here): one marker on the map, with all
// that was set on it.

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class StandInMarker implements zzt {

  private final StandInMap map;
  private final String id;
  private LatLng position;
  private String title;
  private String snippet;
  private boolean draggable;
  private boolean visible;
  private boolean flat;
  private float rotation;
  private float anchorU;
  private float anchorV;
  private float alpha;
  private float zIndex;
  private StandInIcon icon;
  private Object tag;
  private boolean infoWindowShown;

  StandInMarker(StandInMap map, String id, MarkerOptions options) {
    this.map = map;
    this.id = id;
    position = options.getPosition();
    title = options.getTitle();
    snippet = options.getSnippet();
    draggable = options.isDraggable();
    visible = options.isVisible();
    flat = options.isFlat();
    rotation = options.getRotation();
    anchorU = options.getAnchorU();
    anchorV = options.getAnchorV();
    alpha = options.getAlpha();
    zIndex = options.getZIndex();
    zzg(options.getIcon() == null ? null : options.getIcon().zzb());
  }

  /**
   * The icon last set, or null for the default marker.
   */
  public StandInIcon getIcon() {
    return icon;
  }

  float getAnchorU() {
    return anchorU;
  }

  float getAnchorV() {
    return anchorV;
  }

  @Override
  public void remove() {
    map.remove(this);
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public void setPosition(LatLng position) {
    this.position = position;
    map.redraw();
  }

  @Override
  public LatLng getPosition() {
    return position;
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public void setSnippet(String snippet) {
    this.snippet = snippet;
  }

  @Override
  public String getSnippet() {
    return snippet;
  }

  @Override
  public void setDraggable(boolean draggable) {
    this.draggable = draggable;
  }

  @Override
  public boolean isDraggable() {
    return draggable;
  }

  @Override
  public void showInfoWindow() {
    // Only flips the flag that isInfoWindowShown reads; no info window is drawn.
    infoWindowShown = true;
  }

  @Override
  public void hideInfoWindow() {
    infoWindowShown = false;
  }

  @Override
  public boolean isInfoWindowShown() {
    return infoWindowShown;
  }

  @Override
  public void setVisible(boolean visible) {
    this.visible = visible;
    map.redraw();
  }

  @Override
  public boolean isVisible() {
    return visible;
  }

  /**
   * Marker.equals
   */
  @Override
  public boolean zzj(zzt other) {
    return this == other;
  }

  /**
   * Marker.hashCode
   */
  @Override
  public int zzj() {
    return id.hashCode();
  }

  /**
   * Marker.setIcon
   */
  @Override
  public void zzg(IObjectWrapper icon) {
    this.icon = icon == null ? null : (StandInIcon) ObjectWrapper.unwrap(icon);
    map.redraw();
  }

  @Override
  public void setAnchor(float anchorU, float anchorV) {
    this.anchorU = anchorU;
    this.anchorV = anchorV;
    map.redraw();
  }

  @Override
  public void setFlat(boolean flat) {
    // Stored only; drawing does not use it.
    this.flat = flat;
  }

  @Override
  public boolean isFlat() {
    return flat;
  }

  @Override
  public void setRotation(float rotation) {
    // Stored only; StandInMapView draws markers unrotated.
    this.rotation = rotation;
  }

  @Override
  public float getRotation() {
    return rotation;
  }

  @Override
  public void setInfoWindowAnchor(float anchorU, float anchorV) {
  }

  @Override
  public void setAlpha(float alpha) {
    this.alpha = alpha;
    map.redraw();
  }

  @Override
  public float getAlpha() {
    return alpha;
  }

  @Override
  public void setZIndex(float zIndex) {
    this.zIndex = zIndex;
    map.redraw();
  }

  @Override
  public float getZIndex() {
    return zIndex;
  }

  /**
   * Marker.setTag
   */
  @Override
  public void zze(IObjectWrapper tag) {
    this.tag = tag == null ? null : ObjectWrapper.unwrap(tag);
  }

  /**
   * Marker.getTag
   */
  @Override
  public IObjectWrapper zzk() {
    return ObjectWrapper.wrap(tag);
  }

  @Override
  public IBinder asBinder() {
    return null;
  }
}
