package com.google.android.gms.maps.internal;

// Stand-in for the lookup of Google Play services' map renderer (absent here): answers with the
// plain renderer of com.google.android.gms.maps.standin, so MapView, GoogleMap and the
// factories of the served play-services-maps run on it.

import android.content.Context;

import com.google.android.gms.maps.standin.StandInCreator;

public class zzbz {

  private static zze creator;

  public static synchronized zze zza(Context context) {
    if (creator == null) {
      creator = new StandInCreator();
    }
    return creator;
  }
}
