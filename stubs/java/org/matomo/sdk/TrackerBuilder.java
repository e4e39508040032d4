package org.matomo.sdk;

// Stand-in for the Matomo Android SDK (org.matomo.sdk, not served): builds a Tracker; the server
// address and site id go unused, as the stand-in sends nothing.
public class TrackerBuilder {

  private TrackerBuilder() {
  }

  public static TrackerBuilder createDefault(String apiUrl, int siteId) {
    return new TrackerBuilder();
  }

  public Tracker build(Matomo matomo) {
    return new Tracker();
  }
}
