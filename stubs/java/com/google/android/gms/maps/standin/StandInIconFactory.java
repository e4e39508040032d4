/*
 * Each factory call wraps a StandInIcon that only records where the picture comes from (resource,
 * asset, file, path, bitmap or hue); nothing is loaded at this point.
 */
package com.google.android.gms.maps.standin;

// Stand-in for Google Play services' map renderer (absent here): the icons of
// BitmapDescriptorFactory.

import android.graphics.Bitmap;
import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public class StandInIconFactory implements zze {

  @Override
  public IObjectWrapper zza(int resourceId) {
    return ObjectWrapper.wrap(new StandInIcon(null, resourceId, null, null, null, 0));
  }

  @Override
  public IObjectWrapper zza(String asset) {
    return ObjectWrapper.wrap(new StandInIcon(null, 0, asset, null, null, 0));
  }

  @Override
  public IObjectWrapper zzb(String file) {
    return ObjectWrapper.wrap(new StandInIcon(null, 0, null, file, null, 0));
  }

  @Override
  public IObjectWrapper zzi() {
    return zza(BitmapDescriptorFactory.HUE_RED);
  }

  @Override
  public IObjectWrapper zza(float hue) {
    return ObjectWrapper.wrap(new StandInIcon(null, 0, null, null, null, hue));
  }

  @Override
  public IObjectWrapper zza(Bitmap bitmap) {
    return ObjectWrapper.wrap(new StandInIcon(bitmap, 0, null, null, null, 0));
  }

  @Override
  public IObjectWrapper zzc(String path) {
    return ObjectWrapper.wrap(new StandInIcon(null, 0, null, null, path, 0));
  }

  @Override
  public IBinder asBinder() {
    return null;
  }
}
