package com.melvitra.support.connectivity;

// Stand-in for the maker's support library (com.melvitra.support, not served): the network state
// and listeners to its changes, kept by tag.

import android.content.Context;
import android.net.NetworkInfo;

public interface Connectivity {

  boolean isOffline();

  /**
   * The listener hears later changes only; a listener registered again under the same tag
   * replaces the earlier one.
   */
  void registerConnectivityChangedReceiver(Context context, String tag, OnConnectivityChanged listener);

  void unRegisterConnectivityChangedReceiver(Context context, String tag);

  interface OnConnectivityChanged {
    void onConnectionRestored(NetworkInfo.State state);

    void onConnectionLost(NetworkInfo.State state);
  }
}
