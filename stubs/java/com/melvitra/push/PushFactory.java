package com.melvitra.push;

// Stand-in for the maker's push library (com.melvitra.push, not served): builds the Push client.

import android.content.Context;
import android.os.Handler;

public final class PushFactory {

  private PushFactory() {
  }

  public static Push with(Context context,
                          Push.OnDemandRegistrationConfigProvider configProvider,
                          Push.PushWebserviceConfiguration webserviceConfiguration,
                          Push.PushRegistrationObserver observer,
                          MelvitraCloudMessageParser<?> parser) {
    Push push = new Push(new Handler(context.getMainLooper()), configProvider,
        webserviceConfiguration, observer, parser);
    Push.current = push;
    return push;
  }
}
