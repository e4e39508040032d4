package at.renrovia.autostrom.push;

import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.feature.main.BaseMainActivity;
import at.renrovia.autostrom.feature.main.MainActivity;
import at.renrovia.autostrom.testing.AppScreens;
import at.renrovia.autostrom.testing.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import stubs.server.StandInServers;

/**
 * Push: the registration at start and on login and logout as the stored preference says, and the
 * notification a received message shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

  /**
   * ShadowLog keeps these lines for the whole test, so the waits below compare against a running
   * total: 1 after the logout, 2 after the next login.
   */
  private static long registeredStates() {
    return ShadowLog.getLogsForTag("EtfMobilityApplication").stream()
        .filter(log -> log.msg.equals("[onStateChanged] registered")).count();
  }

  /** Hands a message in as the platform does: to the messaging service the manifest names. */
  private static void receive(RemoteMessage message) throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // Looks up the service by the action Firebase delivers messages with, limited to this package;
    // if the manifest declares none, resolveService gives null and the next line fails.
    ResolveInfo service = context.getPackageManager().resolveService(
        new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
    // get() returns the instance without running onCreate, so only onMessageReceived runs, on the
    // test thread.
    Robolectric.buildService(Class.forName(service.serviceInfo.name).asSubclass(FirebaseMessagingService.class))
        .get().onMessageReceived(message);
  }

  private static Notification shownNotification(String title) {
    NotificationManager notificationManager = (NotificationManager)
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    // The first posted notification whose title extra matches wins; the titles in these tests
    // differ, so each lookup finds the notification of its own message.
    for (Notification notification : shadowOf(notificationManager).getAllNotifications()) {
      if (title.equals(notification.extras.getString(Notification.EXTRA_TITLE))) return notification;
    }
    throw new AssertionError("no notification " + title);
  }

  /** The screen the notification's tap opens. */
  private static MainActivity tap(Notification notification) {
    // Reads the intent held in the content PendingIntent instead of sending it, then starts that
    // activity with it through setup(), so the intent's extras decide the screen.
    Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
  }

  private static int selectedTab(MainActivity main) {
    return ((BottomNavigationView) main.findViewById(R.id.navigation)).getSelectedItemId();
  }

  @Test
  public void registrationAtStartFollowsTheStoredPreference() throws Exception {
    StandInServers servers = StandIns.fresh();
    AppScreens.settle();
    // With the stored preference still off, starting up sends no registration.
    assertTrue(servers.push().registrations().isEmpty());

    ETFMobilityApplication.get().preferenceStorage().setPushRegistrationEnabled(true);
    // The app starts again with the stored preference.
    ETFMobilityApplication.get().onCreate();
    waitUntil(() -> !servers.push().registrations().isEmpty());

    JsonObject registration = servers.push().registrations().get(0);
    assertEquals("17", registration.get("client_id").getAsString());
    assertEquals("2", registration.get("platform_id").getAsString());
    assertEquals("5.0.0 (417)", registration.get("app_version").getAsString());
  }

  @Test
  public void registrationIsUpdatedOnLoginAndLogoutOnlyWhenEnabled() throws Exception {
    StandInServers servers = StandIns.fresh();
    // The login and logout callbacks are ignored; the test waits on isLoggedIn and the log
    // instead.
    Robolectric.buildActivity(MainActivity.class).setup();
    ETFMobilityApplication.get().repository().mobilityLogin("anna.berger@example.at", "Strom-2024", r -> { });
    waitUntil(() -> ETFMobilityApplication.get().repository().isLoggedIn());
    AppScreens.settle();
    // Logging in while the preference is off leaves the server with no registration.
    assertTrue(servers.push().registrations().isEmpty());

    ETFMobilityApplication.get().preferenceStorage().setPushRegistrationEnabled(true);
    ETFMobilityApplication.get().repository().logout(null, null, info -> { });
    waitUntil(() -> registeredStates() == 1);
    assertFalse(ETFMobilityApplication.get().repository().isLoggedIn());

    ETFMobilityApplication.get().repository().mobilityLogin("anna.berger@example.at", "Strom-2024", r -> { });
    waitUntil(() -> registeredStates() == 2);
    assertEquals(1, servers.push().registrations().size());
  }

  @Test
  public void eachNotificationOpensTheScreenOfItsOwnMessage() throws Exception {
    StandIns.fresh();
    receive(new RemoteMessage.Builder("app").addData("action", "open_app")
        .addData("title", "Neue Rechnung").addData("text", "Deine Rechnung steht bereit.").build());
    // Moves the clock 5 ms so the two messages arrive at different clock times; the checks below
    // then need each notification to keep its own tap intent.
    ShadowSystemClock.advanceBy(Duration.ofMillis(5));
    receive(new RemoteMessage.Builder("app").addData("action", "push_list")
        .addData("title", "Wartungsarbeiten").addData("text", "Villach Süd am Samstag außer Betrieb").build());

    // A push_list message opens MainActivity with the notifications extra and the info tab
    // selected.
    MainActivity list = tap(shownNotification("Wartungsarbeiten"));
    assertTrue(list.getIntent().hasExtra(BaseMainActivity.KEY_OPEN_NOTIFICATIONS));
    assertEquals(R.id.action_info, selectedTab(list));

    // An open_app message opens MainActivity without that extra, on the charge tab, even though
    // the push_list notification was posted after it.
    MainActivity main = tap(shownNotification("Neue Rechnung"));
    assertFalse(main.getIntent().hasExtra(BaseMainActivity.KEY_OPEN_NOTIFICATIONS));
    assertEquals(R.id.action_charge, selectedTab(main));
  }
}
