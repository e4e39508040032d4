package com.google.android.gms.maps.standin;

// Stand-in for Google Play services' map renderer (absent here): the Web Mercator projection of
// one camera onto the map view, as it stood when the projection was asked for.

import android.graphics.Point;
import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public class StandInProjection implements IProjectionDelegate {

  private final double worldSize;
  private final double centerX;
  private final double centerY;
  private final double targetX;
  private final double targetY;
  private final int width;
  private final int height;

  /**
   * @param padding left, top, right, bottom; the camera target sits in the middle of the rest
   */
  StandInProjection(CameraPosition camera, int width, int height, int[] padding, float density) {
    this.width = width;
    this.height = height;
    worldSize = worldSize(camera.zoom, density);
    centerX = padding[0] + (width - padding[0] - padding[2]) / 2.0;
    centerY = padding[1] + (height - padding[1] - padding[3]) / 2.0;
    targetX = x(camera.target.longitude);
    targetY = y(camera.target.latitude);
  }

  /**
   * The width of the whole world in pixels at this zoom (256 dp at zoom 0).
   */
  static double worldSize(float zoom, float density) {
    return 256 * density * Math.pow(2, zoom);
  }

  /**
   * Longitude to the share of the world's width, 0 to 1 from west to east.
   */
  static double x(double longitude) {
    return (longitude + 180) / 360;
  }

  /**
   * Latitude to the share of the world's height, 0 to 1 from north to south.
   */
  static double y(double latitude) {
    double sin = Math.sin(Math.toRadians(latitude));
    return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
  }

  static LatLng latLng(double x, double y) {
    return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
  }

  public Point toScreen(LatLng latLng) {
    return new Point((int) Math.round(centerX + (x(latLng.longitude) - targetX) * worldSize),
        (int) Math.round(centerY + (y(latLng.latitude) - targetY) * worldSize));
  }

  public LatLng fromScreen(double screenX, double screenY) {
    return latLng(targetX + (screenX - centerX) / worldSize, targetY + (screenY - centerY) / worldSize);
  }

  @Override
  public LatLng fromScreenLocation(IObjectWrapper point) {
    Point screen = ObjectWrapper.unwrap(point);
    return fromScreen(screen.x, screen.y);
  }

  @Override
  public IObjectWrapper toScreenLocation(LatLng latLng) {
    return ObjectWrapper.wrap(toScreen(latLng));
  }

  @Override
  public VisibleRegion getVisibleRegion() {
    LatLng nearLeft = fromScreen(0, height);
    LatLng nearRight = fromScreen(width, height);
    LatLng farLeft = fromScreen(0, 0);
    LatLng farRight = fromScreen(width, 0);
    return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
  }

  @Override
  public IBinder asBinder() {
    return null;
  }
}
