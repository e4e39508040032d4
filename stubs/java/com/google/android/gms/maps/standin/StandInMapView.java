/*
 * onDraw repaints from StandInMap's marker list in insertion order and ignores zIndex, rotation
 * and flat. It shows markers with no picture as 8 dp filled circles instead of the real SDK's pin.
 */
package com.google.android.gms.maps.standin;

// Stand-in for Google Play services' map renderer (absent here): the view a MapView shows. It
// draws a plain background and the visible markers where the camera puts them.

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.zzap;

public class StandInMapView extends View implements IMapViewDelegate {

  private final StandInMap map;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  StandInMapView(Context context, GoogleMapOptions options) {
    super(context);
    map = new StandInMap(this, options);
  }

  StandInMap map() {
    return map;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    canvas.drawColor(0xFFE8E4DC);
    StandInProjection projection = map.projection();
    for (StandInMarker marker : map.getMarkers()) {
      if (!marker.isVisible()) {
        continue;
      }
      Point point = projection.toScreen(marker.getPosition());
      StandInIcon icon = marker.getIcon();
      Bitmap picture = icon == null ? null : icon.picture(getContext());
      paint.setAlpha((int) (marker.getAlpha() * 255));
      if (picture != null) {
        canvas.drawBitmap(picture, point.x - marker.getAnchorU() * picture.getWidth(),
            point.y - marker.getAnchorV() * picture.getHeight(), paint);
      } else {
        paint.setColor(icon == null ? 0xFFFF0000 : icon.color());
        canvas.drawCircle(point.x, point.y, 8 * getResources().getDisplayMetrics().density, paint);
      }
    }
  }

  @Override
  public IGoogleMapDelegate getMap() {
    return map;
  }

  @Override
  public IObjectWrapper getView() {
    return ObjectWrapper.wrap(this);
  }

  /**
   * The callback hears of the map on the main thread, after this call returns.
   */
  @Override
  public void getMapAsync(zzap callback) {
    new Handler(Looper.getMainLooper()).post(() -> map.deliver(callback));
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
  public void onSaveInstanceState(Bundle outState) {
  }

  @Override
  public void onEnterAmbient(Bundle bundle) {
  }

  @Override
  public void onExitAmbient() {
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }

  @Override
  public IBinder asBinder() {
    return null;
  }
}
