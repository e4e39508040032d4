package org.matomo.sdk;

// Stand-in for the Matomo Android SDK (org.matomo.sdk, not served): the SDK's entry point; the
// stand-in sends nothing.

import android.content.Context;

public class Matomo {

  private static Matomo instance;

  private Matomo() {
  }

  public static synchronized Matomo getInstance(Context context) {
    if (instance == null) {
      instance = new Matomo();
    }
    return instance;
  }
}
