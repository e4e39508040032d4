/*
 * Covers starting a charge from a QR code read by the scanner fragment: the nearby-spots screen's
 * QR button asks for the camera, the scanner opens once it is granted, and each test feeds the
 * scanner frames built by qrFrame. A code with a valid evseid parameter opens the confirm sheet
 * with the number filled in. Several codes in one frame, a code without an evseid and an invalid
 * number each show their own toast or dialog instead. The help button and the manual-input button
 * each start their activity.
 */
package at.renrovia.autostrom.feature.charging;

import static at.renrovia.autostrom.feature.charging.ChargingScreens.dialogTitle;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.grantRequestedCamera;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.host;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.qrFrame;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.scan;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.show;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.shown;
import static at.renrovia.autostrom.testing.AppScreens.click;
import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.feature.charging.confirm_start.ConfirmChargingStartBottomSheetDialogFragment;
import at.renrovia.autostrom.feature.charging.instructions.ChargingInstructionsActivity;
import at.renrovia.autostrom.feature.charging.manual_input.ManualInputActivity;
import at.renrovia.autostrom.feature.charging.nearby_spots.ChargingNearbySpotFragment;
import at.renrovia.autostrom.feature.charging.scanner.ChargingScannerFragment;
import at.renrovia.autostrom.testing.HostActivity;
import at.renrovia.autostrom.testing.StandIns;

import com.google.android.material.textfield.TextInputEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Starting charging by the QR code of a charging point, read from the camera's frames.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanToStartTest {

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

  /**
   * Returns the scanner opened through the nearby-spots screen. The check between the click and
   * the grant proves that the scanner waits for the permission. The idle lets the permission
   * result and the fragment transaction run before the lookup.
   */
  private ChargingScannerFragment openScanner(ActivityController<HostActivity> host) {
    ChargingNearbySpotFragment spots = show(ChargingNearbySpotFragment.Companion.newInstance());
    click(spots.binding.actionNearbySpotsQr);
    // Without the camera permission the button asks for it; the scanner opens once it is granted.
    assertNull(shown(host.get(), ChargingScannerFragment.class));
    grantRequestedCamera(host.get());
    shadowOf(Looper.getMainLooper()).idle();
    return shown(host.get(), ChargingScannerFragment.class);
  }

  @Test
  public void aScannedEvseIdOpensTheConfirmSheet() {
    ActivityController<HostActivity> host = host();
    ChargingScannerFragment scanner = openScanner(host);

    // The evseid in the URL is lowercase ("at*kel*e1001*2"), and the sheet shows it uppercased as
    // "AT*KEL*E1001*2".
    scan(scanner.getView(), qrFrame("https://autostrom.example/laden?evseid=at*kel*e1001*2"));

    // The frame is decoded asynchronously, so the test polls until the sheet appears.
    waitUntil(() -> shown(host.get(), ConfirmChargingStartBottomSheetDialogFragment.class) != null);
    ConfirmChargingStartBottomSheetDialogFragment sheet =
        shown(host.get(), ConfirmChargingStartBottomSheetDialogFragment.class);
    TextInputEditText number = sheet.getDialog().findViewById(R.id.input_charging_point_number_input);
    assertEquals("AT*KEL*E1001*2", number.getText().toString());
  }

  @Test
  public void severalCodesACodeWithoutEvseIdAndAnInvalidIdShowTheirMessages() {
    ActivityController<HostActivity> host = host();
    ChargingScannerFragment scanner = openScanner(host);
    // Two codes in one frame are refused as a whole, even though each holds a valid number.
    scan(scanner.getView(), qrFrame("evseid=AT*KEL*E1001*1", "evseid=AT*KEL*E1001*2"));
    waitUntil(() -> "Mehrere QR-Codes erkannt. Bitte nur einen QR-Code scannen.".equals(ShadowToast.getTextOfLatestToast()));

    // A URL without an evseid parameter counts as unreadable.
    scan(scanner.getView(), qrFrame("https://autostrom.example/"));
    waitUntil(() -> "Der QR-Code konnte nicht gelesen werden".equals(ShadowToast.getTextOfLatestToast()));

    // A code whose evseid is not a valid number shows the invalid-number dialog, and the confirm
    // sheet is not opened.
    scan(scanner.getView(), qrFrame("evseid=12345"));
    waitUntil(() -> "Ungültige Ladepunktnummer".equals(dialogTitle()));
    assertEquals(null, shown(host.get(), ConfirmChargingStartBottomSheetDialogFragment.class));
  }

  @Test
  public void helpOpensTheInstructionsAndTheStartScreenOffersTheManualInput() {
    ActivityController<HostActivity> host = host();
    ChargingScannerFragment scanner = openScanner(host);
    // Help starts the instructions activity; getNextStartedActivity consumes that intent, so the
    // next check sees only the manual-input start.
    click(scanner.getView().findViewById(R.id.action_help));
    assertEquals(ChargingInstructionsActivity.class.getName(),
        shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());

    // A new nearby-spots screen is shown, and its manual-input button starts ManualInputActivity.
    ChargingNearbySpotFragment spots = show(ChargingNearbySpotFragment.Companion.newInstance());
    click(spots.binding.actionNearbySpotsManualInput);
    assertEquals(ManualInputActivity.class.getName(),
        shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
  }
}
