/*
 * Tests ChargingFragment's list and session check against the servers that StandIns.fresh returns.
 * Setup goes through ChargingScreens: log in, start a real session, and store charging parameters
 * with a start time in the past. Only then is the host built and the fragment shown, so the
 * fragment's first load sees that state. Stopping the session on the server, then pausing and
 * resuming, makes the tab check again; isCharging in the preference storage shows whether the
 * check ended the session. One test stops and restarts the servers to show that a failed check is
 * retried only while the host is resumed.
 */
package at.renrovia.autostrom.feature.charging;

import static at.renrovia.autostrom.feature.charging.ChargingScreens.EVSE_ID;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.chargingSince;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.host;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.login;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.show;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.startSession;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.stopSession;
import static at.renrovia.autostrom.testing.AppScreens.click;
import static at.renrovia.autostrom.testing.AppScreens.settle;
import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.PreferenceStorage;
import at.renrovia.autostrom.feature.charging.instructions.ChargingInstructionsActivity;
import at.renrovia.autostrom.testing.HostActivity;
import at.renrovia.autostrom.testing.StandIns;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubs.server.StandInServers;

/**
 * The charging tab: my chargings, the running session, the empty state, the offline banner.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingTabTest {

  /**
   * Stopped and started again by the retry test to make the session check fail and then succeed.
   */
  private StandInServers servers;

  @Before
  public void setUp() throws Exception {
    servers = StandIns.fresh();
  }

  @After
  public void close() {
    ChargingScreens.closeScreens();
  }

  @Test
  public void listsMyChargingsAndEndsTheSessionOnceTheServerHasItsRecord() {
    login();
    String sessionId = startSession(EVSE_ID);
    // The stored start is 20 minutes ago and the session is still running on the server.
    chargingSince(System.currentTimeMillis() - 20 * 60 * 1000, EVSE_ID, sessionId);
    ActivityController<HostActivity> host = host();
    ChargingFragment fragment = show(ChargingFragment.Companion.newInstance());

    // More than one entry means the current charging item plus at least one log.
    waitUntil(() -> fragment.adapter.getData().size() > 1);
    RecyclerView list = fragment.binding.listChargings;
    assertEquals(View.VISIBLE, list.getVisibility());
    assertEquals(ChargingLogAdapterItem.CURRENT_CHARGING, fragment.adapter.getData().get(0).getType());
    // the server's charging details of the user's contracts follow, named by their station
    assertEquals(ChargingLogAdapterItem.LOG, fragment.adapter.getData().get(1).getType());
    assertTrue(fragment.adapter.getData().stream()
        .anyMatch(log -> "Heiligengeistplatz".equals(log.getLogTitle())));
    // Measuring and laying out the list creates its row views, which are not built on their own
    // without a window.
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    TextView since = list.getChildAt(0).findViewById(R.id.out_current_charging_start);
    assertTrue(since.getText().toString().startsWith("Lädt seit"));

    stopSession(EVSE_ID, sessionId);
    // The session is stopped on the server first; the resume then makes the tab check again, which
    // clears isCharging and turns the first entry into a log.
    host.pause().resume();
    PreferenceStorage.Util preferences = ETFMobilityApplication.get().preferenceStorage();
    waitUntil(() -> !preferences.isCharging()
        && fragment.adapter.getData().get(0).getType() == ChargingLogAdapterItem.LOG);
  }

  @Test
  public void aFailedSessionCheckIsRetriedOnlyWhileTheTabIsShown() throws Exception {
    login();
    String sessionId = startSession(EVSE_ID);
    chargingSince(System.currentTimeMillis() - 20 * 60 * 1000, EVSE_ID, sessionId);
    // The session has already ended on the server, and then the servers are stopped, so the tab's
    // first check fails.
    stopSession(EVSE_ID, sessionId);
    servers.stop();
    ActivityController<HostActivity> host = host();
    ChargingFragment fragment = show(ChargingFragment.Companion.newInstance());
    // The progress container going away marks the end of the failed first check.
    waitUntil(() -> fragment.binding.containerChargingControlProgress.getVisibility() == View.GONE);

    host.pause();
    servers.start();
    // a check while the tab is away would find the session ended
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
    // Lets pending work finish, so a still-true isCharging shows that no check ended the session
    // while the tab was away.
    settle();
    PreferenceStorage.Util preferences = ETFMobilityApplication.get().preferenceStorage();
    assertTrue(preferences.isCharging());
    // Resuming runs the check again, and it now reaches the server and ends the session.
    host.resume();
    waitUntil(() -> !preferences.isCharging());
  }

  @Test
  public void showsTheEmptyStateAndTheOfflineBanner() {
    ConnectivityManager connectivity = (ConnectivityManager) ETFMobilityApplication.get()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null active network makes the app count as offline, which brings up the banner.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    host();
    ChargingFragment fragment = show(ChargingFragment.Companion.newInstance());

    // nobody is logged in, so there are no contracts and no chargings
    waitUntil(() -> fragment.binding.groupChargingsEmpty.getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, fragment.binding.listChargings.getVisibility());
    assertEquals(View.VISIBLE, fragment.binding.containerOfflineBanner.getRoot().getVisibility());
    assertFalse(ETFMobilityApplication.get().preferenceStorage().isCharging());
  }

  @Test
  public void aSessionOlderThanTwoDaysCountsAsEnded() {
    login();
    // the server does not know the session, so only its age ends it
    chargingSince(System.currentTimeMillis() - 3L * 24 * 60 * 60 * 1000, EVSE_ID, "an-old-session");
    host();
    ChargingFragment fragment = show(ChargingFragment.Companion.newInstance());

    waitUntil(() -> !fragment.adapter.getData().isEmpty());
    // The stored session is dropped, and so no current charging entry heads the list.
    assertEquals(ChargingLogAdapterItem.LOG, fragment.adapter.getData().get(0).getType());
    assertFalse(ETFMobilityApplication.get().preferenceStorage().isCharging());
  }

  @Test
  public void helpOpensTheInstructions() {
    ActivityController<HostActivity> host = host();
    ChargingFragment fragment = show(ChargingFragment.Companion.newInstance());
    click(fragment.binding.actionHelp);

    // Robolectric only records started activities, so the instructions screen is built by hand
    // from the recorded intent and registered through opened() so it gets closed.
    Intent instructions = shadowOf(host.get()).getNextStartedActivity();
    assertEquals(ChargingInstructionsActivity.class.getName(), instructions.getComponent().getClassName());
    ChargingInstructionsActivity screen = ChargingScreens.opened(
        Robolectric.buildActivity(ChargingInstructionsActivity.class, instructions).setup()).get();
    assertEquals("So funktioniert das Laden",
        ((TextView) screen.findViewById(R.id.out_title)).getText().toString());
  }
}
