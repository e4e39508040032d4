package com.melvitra.support.connectivity;

// Stand-in for the maker's support library (com.melvitra.support, not served): reads the
// platform's ConnectivityManager and its CONNECTIVITY_ACTION broadcasts.

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

public class ConnectivityOverwatch implements Connectivity {

  private static ConnectivityOverwatch overwatch;

  private final Context context;
  private final Map<String, BroadcastReceiver> receivers = new HashMap<>();

  private ConnectivityOverwatch(Context context) {
    this.context = context.getApplicationContext();
  }

  public static synchronized ConnectivityOverwatch getOverwatch(Context context) {
    // one watcher for each application (a new process has a new one)
    if (overwatch == null || overwatch.context != context.getApplicationContext()) {
      overwatch = new ConnectivityOverwatch(context);
    }
    return overwatch;
  }

  private NetworkInfo activeNetwork() {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    return manager.getActiveNetworkInfo();
  }

  @Override
  public boolean isOffline() {
    NetworkInfo info = activeNetwork();
    return info == null || !info.isConnected();
  }

  @Override
  public void registerConnectivityChangedReceiver(Context context, String tag, final OnConnectivityChanged listener) {
    unRegisterConnectivityChangedReceiver(context, tag);
    BroadcastReceiver receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // The sticky broadcast handed over on registering is the current state, not a change.
        if (isInitialStickyBroadcast()) {
          return;
        }
        NetworkInfo info = activeNetwork();
        NetworkInfo.State state = info == null ? NetworkInfo.State.DISCONNECTED : info.getState();
        if (isOffline()) {
          listener.onConnectionLost(state);
        } else {
          listener.onConnectionRestored(state);
        }
      }
    };
    receivers.put(tag, receiver);
    this.context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  @Override
  public void unRegisterConnectivityChangedReceiver(Context context, String tag) {
    BroadcastReceiver receiver = receivers.remove(tag);
    if (receiver != null) {
      this.context.unregisterReceiver(receiver);
    }
  }
}
