/*
 * Application subclass that builds the app-wide services once in onCreate and hands them out
 * through a static instance and getters: the repository, the preference helper, the Room database,
 * the Matomo tracker and the UI navigator. onCreate stores the instance first, so code reached
 * during setup can already call get(). Push is set up last, after the repository exists, because
 * the push registration config reads the user from repository(). The app registers for push at
 * startup only when the stored preference allows it, and later register, unregister and update
 * calls go through the same Push object. Incoming cloud messages become local notifications
 * through the nested parser.
 */
package at.renrovia.autostrom.application;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.room.Room;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.common.LocationProvider;
import at.renrovia.autostrom.common.NotificationsUtil;
import at.renrovia.autostrom.common.PreferenceStorage;
import at.renrovia.autostrom.data.Repository;
import at.renrovia.autostrom.data.RepositoryFactory;
import at.renrovia.autostrom.data.db.ETFMobilityDatabase;

import com.google.firebase.messaging.RemoteMessage;
import com.melvitra.push.MelvitraCloudMessageParser;
import com.melvitra.push.Push;
import com.melvitra.push.PushFactory;
import com.melvitra.support.application.CoreApplication;
import com.melvitra.support.application.analytics.Analytics;
import com.melvitra.support.connectivity.Connectivity;
import com.melvitra.support.connectivity.ConnectivityOverwatch;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;
import org.matomo.sdk.extra.TrackHelper;

public final class ETFMobilityApplication extends CoreApplication implements Push.PushRegistrationObserver {

  private static final String TAG = "EtfMobilityApplication";

  /**
   * Assigned in onCreate, so get() returns null until the application has been created.
   */
  private static ETFMobilityApplication instance;

  private Repository repository;
  private PreferenceStorage.Util preferenceStorage;
  private ETFMobilityDatabase database;
  private RenroviaUiNavigator navigator;

  private Push push;
  /**
   * Each call builds a new configuration, so the user id is read when the push library asks for it
   * rather than fixed at startup. With no logged-in user the id is null. Both coordinates are
   * null, so no location is sent.
   */
  private final Push.OnDemandRegistrationConfigProvider pushOnDemandConfiguration = () -> new Push.RegistrationConfiguration() {
    @Override
    public String userIdentification() {
      if (repository().etfUser() == null) {
        return null;
      } else {
        return repository().etfUser().userId();
      }
    }

    @Override
    public String userLanguage() {
      return Locale.getDefault().getLanguage();
    }

    @Override
    public Double latitude() {
      return null;
    }

    @Override
    public Double longitude() {
      return null;
    }
  };

  /**
   * Values are read from string resources on each call; platformId and clientId throw
   * NumberFormatException if those resources do not hold integers.
   */
  private final Push.PushWebserviceConfiguration pushWebserviceConfiguration = new Push.PushWebserviceConfiguration() {
    @Override
    public String baseUrl() {
      return getString(R.string.push_webservice_url);
    }

    @Override
    public Integer platformId() {
      return Integer.parseInt(getString(R.string.push_platform_id));
    }

    @Override
    public Integer clientId() {
      return Integer.parseInt(getString(R.string.push_client_id));
    }

    @Override
    public String appVersion() {
      try {
        // Reports the installed version name, or "none" if the package lookup fails.
        return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
      } catch (PackageManager.NameNotFoundException e) {
        return "none";
      }
    }
  };

  /**
   * get instance
   *
   * @return get application instance
   */
  public static ETFMobilityApplication get() {
    return instance;
  }

  private Tracker tracker;

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    repository = RepositoryFactory.get(this);
    preferenceStorage = new PreferenceStorage().util(this);
    // allowMainThreadQueries lets callers run queries on the UI thread without Room rejecting
    // them.
    database = Room.databaseBuilder(this, ETFMobilityDatabase.class, getString(R.string.app_database_name))
        .allowMainThreadQueries()
        .build();

    // Builds the tracker from the configured URL and site id, then records a download event with
    // it.
    tracker = TrackerBuilder.createDefault(getString(R.string.matomo_tracking_url), getResources().getInteger(R.integer.matomo_tracking_siteId)).build(Matomo.getInstance(this));
    TrackHelper.track()
        .download()
        .with(tracker);

    LocationProvider.init();
    // Must run after repository is assigned, because registering may ask pushOnDemandConfiguration
    // for the user id.
    setupPushLibrary();
  }

  /**
   * Relies on push being created in onCreate; a call before that throws NullPointerException.
   */
  public void registerPush() {
    push.registration().register();
  }

  public void unregisterPush() {
    push.registration().unregister();
  }

  /**
   * Reads the stored flag through a fresh preference helper and does nothing when push
   * registration is disabled.
   */
  public void updatePush() {
    PreferenceStorage.Util preferenceUtils = new PreferenceStorage().util(this);
    boolean isRegistrationEnabled = preferenceUtils.isPushRegistrationEnabled();
    if (isRegistrationEnabled) {
      push.registration().update();
    }
  }

  private void setupPushLibrary() {
    push = PushFactory.with(
        this,
        pushOnDemandConfiguration,
        pushWebserviceConfiguration,
        this,
        new EtfMobilityCloudMessageParser(this));

    PreferenceStorage.Util preferenceUtils = new PreferenceStorage().util(this);
    boolean isRegistrationEnabled = preferenceUtils.isPushRegistrationEnabled();
    if (isRegistrationEnabled) {
      registerPush();
    }

  }

  /**
   * Routes each cloud message by its "action" data value. "push_list" shows a notification that
   * opens the notification list. "open_app", any other value or a missing action shows the
   * open-app notification.
   */
  private static class EtfMobilityCloudMessageParser extends MelvitraCloudMessageParser<RemoteMessage> {

    private final Context context;

    EtfMobilityCloudMessageParser(Context context) {
      this.context = context;
    }

    @Override
    public void onCloudMessage(String title,
                               String text,
                               RemoteMessage message) {
      Map<String, String> keyValueStore = message.getData();

      String action = keyValueStore.get("action");
      if (action != null) {
        switch (action) {
          case "push_list":
            NotificationsUtil.showOpenNotificationListNotification(title, text, context);
            break;
          case "open_app":
          default:
            NotificationsUtil.showOpenAppNotification(title, text, context);
        }
      } else {
        NotificationsUtil.showOpenAppNotification(title, text, context);
      }

    }
  }

  /**
   * Keeps the created navigator so navigator() returns the same object.
   */
  @Override
  protected RenroviaUiNavigator setupUiNavigator() {
    navigator = new RenroviaNavigator();
    return navigator;
  }

  @Override
  protected Connectivity setupConnectivity() {
    return ConnectivityOverwatch.getOverwatch(this);
  }

  @Override
  protected List<Analytics> setupAnalytics() {
    // Matomo tracking is set up separately in onCreate rather than through this list.
    return null;
  }

  /**
   * Push registration state changes are only logged at verbose level.
   */
  @Override
  public void onStateChanged(String state) {
    Log.v(TAG, "[onStateChanged] " + state);
  }

  public RenroviaUiNavigator navigator() {
    return navigator;
  }

  public Repository repository() {
    return repository;
  }

  public PreferenceStorage.Util preferenceStorage() {
    return preferenceStorage;
  }

  public ETFMobilityDatabase db() {
    return database;
  }

  public Tracker tracker() {
    return tracker;
  }
}
