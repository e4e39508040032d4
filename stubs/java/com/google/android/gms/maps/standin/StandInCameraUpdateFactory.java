/*
 * Unlike Play services' camera factory, which hands out updates from its remote renderer, each
 * update here is a lambda wrapped in ObjectWrapper. The lambda works out the next CameraPosition
 * from the StandInMap's own camera and projection when it is applied.
 */
package com.google.android.gms.maps.standin;

// Stand-in for Google Play services' map renderer (absent here): the camera updates of
// CameraUpdateFactory, each worked out against the map it is applied to.

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class StandInCameraUpdateFactory implements ICameraUpdateFactoryDelegate {

  /**
   * One camera update: the camera it leads to from the map's camera.
   */
  interface Update {
    CameraPosition apply(StandInMap map);
  }

  private static IObjectWrapper update(Update update) {
    return ObjectWrapper.wrap(update);
  }

  private static CameraPosition withTarget(CameraPosition camera, LatLng target, float zoom) {
    return new CameraPosition(target, zoom, camera.tilt, camera.bearing);
  }

  @Override
  public IObjectWrapper zoomIn() {
    return zoomBy(1);
  }

  @Override
  public IObjectWrapper zoomOut() {
    return zoomBy(-1);
  }

  @Override
  public IObjectWrapper scrollBy(float xPixel, float yPixel) {
    return update(map -> {
      StandInProjection projection = map.projection();
      android.graphics.Point center = projection.toScreen(map.camera().target);
      return withTarget(map.camera(), projection.fromScreen(center.x + xPixel, center.y + yPixel), map.camera().zoom);
    });
  }

  @Override
  public IObjectWrapper zoomTo(float zoom) {
    return update(map -> withTarget(map.camera(), map.camera().target, zoom));
  }

  @Override
  public IObjectWrapper zoomBy(float amount) {
    return update(map -> withTarget(map.camera(), map.camera().target, map.camera().zoom + amount));
  }

  @Override
  public IObjectWrapper zoomByWithFocus(float amount, int x, int y) {
    return update(map -> {
      // The point under the focus stays where it is on the screen.
      StandInProjection projection = map.projection();
      LatLng focus = projection.fromScreen(x, y);
      LatLng target = map.camera().target;
      double scale = Math.pow(2, -amount);
      double fx = StandInProjection.x(focus.longitude);
      double fy = StandInProjection.y(focus.latitude);
      LatLng next = StandInProjection.latLng(fx + (StandInProjection.x(target.longitude) - fx) * scale,
          fy + (StandInProjection.y(target.latitude) - fy) * scale);
      return withTarget(map.camera(), next, map.camera().zoom + amount);
    });
  }

  @Override
  public IObjectWrapper newCameraPosition(CameraPosition cameraPosition) {
    return update(map -> cameraPosition);
  }

  @Override
  public IObjectWrapper newLatLng(LatLng latLng) {
    return update(map -> withTarget(map.camera(), latLng, map.camera().zoom));
  }

  @Override
  public IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) {
    return update(map -> withTarget(map.camera(), latLng, zoom));
  }

  @Override
  public IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) {
    return update(map -> {
      if (map.width() == 0 || map.height() == 0) {
        throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. Most likely, layout has not yet occured for the map view.");
      }
      return fit(map, bounds, map.width(), map.height(), padding);
    });
  }

  @Override
  public IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding) {
    return update(map -> fit(map, bounds, width, height, padding));
  }

  /**
   * The camera that shows the bounds whole in width x height less the padding on each side.
   */
  private static CameraPosition fit(StandInMap map, LatLngBounds bounds, int width, int height, int padding) {
    double west = StandInProjection.x(bounds.southwest.longitude);
    double east = StandInProjection.x(bounds.northeast.longitude);
    if (east < west) {
      east += 1;
    }
    double north = StandInProjection.y(bounds.northeast.latitude);
    double south = StandInProjection.y(bounds.southwest.latitude);
    double zoom0 = StandInProjection.worldSize(0, map.density());
    double zoom = Math.min(
        Math.log((width - 2.0 * padding) / ((east - west) * zoom0)),
        Math.log((height - 2.0 * padding) / ((south - north) * zoom0))) / Math.log(2);
    LatLng center = StandInProjection.latLng((west + east) / 2 % 1, (north + south) / 2);
    return withTarget(map.camera(), center, (float) zoom);
  }

  /**
   * Gives null here, while the delegate Play services hands out is backed by a binder to its
   * renderer.
   */
  @Override
  public IBinder asBinder() {
    return null;
  }
}
