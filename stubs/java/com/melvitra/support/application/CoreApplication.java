package com.melvitra.support.application;

// Stand-in for the maker's support library (com.melvitra.support, not served): the base
// Application that builds the navigator, the connectivity watcher and the analytics once.

import android.app.Application;

import com.melvitra.support.application.analytics.Analytics;
import com.melvitra.support.application.navigation.UiNavigator;
import com.melvitra.support.connectivity.Connectivity;

import java.util.List;

public abstract class CoreApplication extends Application {

  private UiNavigator navigator;
  private Connectivity connectivity;
  private List<Analytics> analytics;

  @Override
  public void onCreate() {
    super.onCreate();
    navigator = setupUiNavigator();
    connectivity = setupConnectivity();
    analytics = setupAnalytics();
  }

  protected abstract UiNavigator setupUiNavigator();

  protected abstract Connectivity setupConnectivity();

  /**
   * May return null when the app tracks nothing through this class.
   */
  protected abstract List<Analytics> setupAnalytics();

  public UiNavigator navigator() {
    return navigator;
  }

  public Connectivity connectivity() {
    return connectivity;
  }
}
