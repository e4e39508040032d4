/*
 * Covers stopping the running session from the charging tab. chargingTab stores a session as
 * running and shows ChargingFragment, and the stop button then waits for a location fix. A fix
 * near the start stops the session at once and reloads the log list, and a session the server no
 * longer runs is taken as already stopped. A fix far from the start asks to stop by QR code, after
 * which the camera is requested and the scanned code stops the session.
 */
package at.renrovia.autostrom.feature.charging;

import static at.renrovia.autostrom.feature.charging.ChargingScreens.STATION_LAT;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.STATION_LNG;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.chargingSince;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.dialogTitle;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.grantLocation;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.grantRequestedCamera;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.host;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.locate;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.login;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.qrFrame;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.scan;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.show;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.shown;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.startSession;
import static at.renrovia.autostrom.testing.AppScreens.click;
import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.PreferenceStorage;
import at.renrovia.autostrom.feature.charging.scanner.ChargingScannerFragment;
import at.renrovia.autostrom.testing.HostActivity;
import at.renrovia.autostrom.testing.StandIns;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Stopping the running session: near its start at once, else by the QR code of the charging point.
 */
@RunWith(RobolectricTestRunner.class)
public class StopChargingTest {

  /**
   * JUnit runs this before every test and close() after every test, so each test starts from what
   * StandIns.fresh() sets up and no screen stays open.
   */
  @Before
  public void setUp() throws Exception {
    StandIns.fresh();
  }

  @After
  public void close() {
    ChargingScreens.closeScreens();
  }

  private static PreferenceStorage.Util preferences() {
    return ETFMobilityApplication.get().preferenceStorage();
  }

  private ChargingFragment chargingTab(String evseId, String sessionId) {
    // The session is stored as running for five minutes (5 * 60 * 1000 = 300,000 ms). The tab is
    // returned once its progress view is gone, so its list is loaded.
    chargingSince(System.currentTimeMillis() - 5 * 60 * 1000, evseId, sessionId);
    ChargingFragment fragment = show(ChargingFragment.Companion.newInstance());
    waitUntil(() -> fragment.binding.containerChargingControlProgress.getVisibility() == View.GONE);
    return fragment;
  }

  @Test
  public void nearTheStartTheSessionStopsAndTheListReloads() {
    login();
    String sessionId = startSession("AT*KEL*E2001*1");
    grantLocation();
    host();
    ChargingFragment fragment = chargingTab("AT*KEL*E2001*1", sessionId);
    // While a session is stored, the first row of the list is the current charge; after the stop
    // it becomes a log entry.
    assertEquals(ChargingLogAdapterItem.CURRENT_CHARGING, fragment.adapter.getData().get(0).getType());

    click(fragment.binding.actionStopCharging);
    // about 20 m from where charging started
    locate(STATION_LAT + 0.0002, STATION_LNG);

    // The stop is confirmed by a toast and clears the stored session.
    waitUntil(() -> "Ladevorgang beendet".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(preferences().isCharging());
    waitUntil(() -> fragment.adapter.getData().get(0).getType() == ChargingLogAdapterItem.LOG);
  }

  @Test
  public void aSessionTheServerNoLongerRunsCountsAsStopped() {
    login();
    grantLocation();
    host();
    ChargingFragment fragment = chargingTab("AT*KEL*E2001*1", "a-session-the-server-does-not-run");

    click(fragment.binding.actionStopCharging);
    locate(STATION_LAT, STATION_LNG);

    // the server answers 400, which the app takes as already stopped
    waitUntil(() -> !preferences().isCharging());
    // The list reloads after the stop, and this path shows no toast.
    waitUntil(() -> fragment.binding.containerChargingControlProgress.getVisibility() == View.GONE);
    assertEquals(ChargingLogAdapterItem.LOG, fragment.adapter.getData().get(0).getType());
    assertNull(ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void awayFromTheStartTheCameraIsAskedForAndTheScannedCodeStops() {
    login();
    String sessionId = startSession("AT*KEL*E2001*2");
    grantLocation();
    ActivityController<HostActivity> host = host();
    ChargingFragment fragment = chargingTab("AT*KEL*E2001*2", sessionId);

    click(fragment.binding.actionStopCharging);
    // This fix is far from the station, so the app asks for the stop by QR code instead of
    // stopping at once.
    locate(47.07, 15.44);
    waitUntil(() -> "Ladevorgang per QR-Code beenden".equals(dialogTitle()));
    click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

    // Confirming the dialog asks for the camera, and the scanner is shown once the request is
    // granted.
    grantRequestedCamera(host.get());
    waitUntil(() -> shown(host.get(), ChargingScannerFragment.class) != null);
    ChargingScannerFragment scanner = shown(host.get(), ChargingScannerFragment.class);
    // the stop scanner tells that the location was not good enough
    assertEquals("Keine Standortdaten",
        ((TextView) scanner.getView().findViewById(R.id.out_offline_banner_text)).getText().toString());

    // The code carries the running session's number. After the stop the scanner closes and the
    // charging tab stays added.
    scan(scanner.getView(), qrFrame("https://autostrom.example/laden?evseid=AT*KEL*E2001*2"));

    waitUntil(() -> "Ladevorgang beendet".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(preferences().isCharging());
    waitUntil(() -> shown(host.get(), ChargingScannerFragment.class) == null);
    assertTrue(fragment.isAdded());
  }
}
