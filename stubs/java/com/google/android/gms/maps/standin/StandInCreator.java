/*
 * Unlike the creator Play services loads, this one ignores the init call, gives null from asBinder
 * and throws for map fragments and street view, serving only MapView delegates and one shared
 * camera and icon factory.
 */
package com.google.android.gms.maps.standin;

// Stand-in for Google Play services' map renderer (absent here): hands out the plain renderer's
// map views and factories; fragments and street view are not rendered.

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate;
import com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate;
import com.google.android.gms.maps.internal.zze;

public class StandInCreator implements zze {

  private final StandInCameraUpdateFactory cameraUpdateFactory = new StandInCameraUpdateFactory();
  private final StandInIconFactory iconFactory = new StandInIconFactory();

  @Override
  public IMapViewDelegate zza(IObjectWrapper context, GoogleMapOptions options) {
    return new StandInMapView((Context) ObjectWrapper.unwrap(context), options);
  }

  @Override
  public ICameraUpdateFactoryDelegate zze() {
    return cameraUpdateFactory;
  }

  @Override
  public com.google.android.gms.internal.maps.zze zzf() {
    return iconFactory;
  }

  @Override
  public void zza(IObjectWrapper resources, int version) {
  }

  @Override
  public IMapFragmentDelegate zzc(IObjectWrapper activity) {
    throw new UnsupportedOperationException("The map stand-in renders MapView only");
  }

  @Override
  public IStreetViewPanoramaViewDelegate zza(IObjectWrapper context, StreetViewPanoramaOptions options) {
    throw new UnsupportedOperationException("The map stand-in renders no street view");
  }

  @Override
  public IStreetViewPanoramaFragmentDelegate zzd(IObjectWrapper activity) {
    throw new UnsupportedOperationException("The map stand-in renders no street view");
  }

  @Override
  public IBinder asBinder() {
    return null;
  }
}
