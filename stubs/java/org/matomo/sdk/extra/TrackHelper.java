package org.matomo.sdk.extra;

// Stand-in for the Matomo Android SDK (org.matomo.sdk, not served): builds one tracking call and
// hands it to a Tracker.

import org.matomo.sdk.Tracker;

public class TrackHelper {

  private TrackHelper() {
  }

  public static TrackHelper track() {
    return new TrackHelper();
  }

  public Download download() {
    return new Download();
  }

  public Screen screen(String path) {
    return new Screen(path);
  }

  public static class Download {
    public void with(Tracker tracker) {
      tracker.trackDownload();
    }
  }

  public static class Screen {
    private final String path;

    Screen(String path) {
      this.path = path;
    }

    public void with(Tracker tracker) {
      tracker.trackScreen(path);
    }
  }
}
