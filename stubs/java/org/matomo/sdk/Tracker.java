package org.matomo.sdk;

// Stand-in for the Matomo Android SDK (org.matomo.sdk, not served): records what is tracked
// instead of sending it to the Matomo server.

import java.util.ArrayList;
import java.util.List;

public class Tracker {

  private final List<String> screens = new ArrayList<>();
  private int downloads;

  Tracker() {
  }

  /**
   * The paths of the screens tracked so far, oldest first.
   */
  public synchronized List<String> getTrackedScreens() {
    return new ArrayList<>(screens);
  }

  /**
   * How often the app download was tracked.
   */
  public synchronized int getTrackedDownloads() {
    return downloads;
  }

  public synchronized void trackScreen(String path) {
    screens.add(path);
  }

  public synchronized void trackDownload() {
    downloads++;
  }
}
