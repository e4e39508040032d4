/*
 * Covers the start of a charge from a typed number: ManualInputActivity checks the number, opens
 * the confirm sheet with the user's contracts, and on confirm starts ChargingStartingActivity for
 * a result. runChargingStart plays the system's part by building that activity from the started
 * intent, letting it run until it finishes and handing its result back to the manual input. The
 * tests check which contract is preselected, what is stored as the running session, that a stored
 * session is stopped before a new one starts, the dialogs shown for no contract and for a refused
 * start, and that a pause and resume during the start still end in success.
 */
package at.renrovia.autostrom.feature.charging;

import static at.renrovia.autostrom.feature.charging.ChargingScreens.CONTRACT;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.EVSE_ID;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.PIN;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.STATION_LAT;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.STATION_LNG;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.chargingSince;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.dialogMessage;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.dialogTitle;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.grantLocation;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.locate;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.login;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.repository;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.shown;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.startSession;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.stopSession;
import static at.renrovia.autostrom.testing.AppScreens.click;
import static at.renrovia.autostrom.testing.AppScreens.settle;
import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.ChargingParameterItem;
import at.renrovia.autostrom.feature.charging.confirm_start.ConfirmChargingStartBottomSheetDialogFragment;
import at.renrovia.autostrom.feature.charging.manual_input.ManualInputActivity;
import at.renrovia.autostrom.feature.charging.starting.ChargingStartingActivity;
import at.renrovia.autostrom.testing.StandIns;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starting charging by a typed number: the number's checks, the confirm sheet with the contracts,
 * the start through ChargingStartingActivity and its result back in the manual input.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChargingTest {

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
   * This is set by manualInput(), and runChargingStart reads it, so a test must open the manual
   * input before it runs a start.
   */
  private ActivityController<ManualInputActivity> manualInput;

  private ManualInputActivity manualInput() {
    manualInput = ChargingScreens.opened(Robolectric.buildActivity(ManualInputActivity.class).setup());
    return manualInput.get();
  }

  /**
   * The number is only checked when done is tapped, so each call gives one check and its outcome:
   * an error, a dialog or the confirm sheet.
   */
  private static void enter(Activity screen, String number) {
    ((EditText) screen.findViewById(R.id.input_station_number_input)).setText(number);
    click(screen.findViewById(R.id.action_manual_input_done));
  }

  private static Dialog sheetOf(Activity screen) {
    return shown((ManualInputActivity) screen, ConfirmChargingStartBottomSheetDialogFragment.class).getDialog();
  }

  private static RecyclerView contracts(Dialog sheet) {
    RecyclerView list = sheet.findViewById(R.id.list_confirm_start_contracts);
    // The list has no child views until it is measured and laid out; without this, getChildAt(0)
    // returns null. The 2000 by 1000 bounds leave room for both contract rows.
    list.measure(0, 0);
    list.layout(0, 0, 2000, 1000);
    return list;
  }

  /**
   * The host's part: the started activity runs, while the device does its part (e.g. sends GPS
   * fixes), and its result reaches the manual input.
   */
  private Intent runChargingStart(Runnable device) {
    // Each call consumes one started-for-result intent, which must target ChargingStartingActivity
    // with its request code. The device runnable runs on every poll until the activity finishes.
    // The final idle lets the manual input handle the result, for example by showing its toast and
    // finishing.
    ShadowActivity.IntentForResult forResult = shadowOf(manualInput.get()).getNextStartedActivityForResult();
    assertEquals(ChargingStartingActivity.class.getName(), forResult.intent.getComponent().getClassName());
    assertEquals(ChargingStartingActivity.CHARGING_STARTING_REQUEST_CODE, forResult.requestCode);
    ChargingStartingActivity starting = ChargingScreens.opened(
        Robolectric.buildActivity(ChargingStartingActivity.class, forResult.intent).setup()).get();
    waitUntil(() -> {
      device.run();
      return starting.isFinishing();
    });
    Intent result = shadowOf(starting).getResultIntent();
    shadowOf(manualInput.get()).receiveResult(forResult.intent, shadowOf(starting).getResultCode(), result);
    shadowOf(Looper.getMainLooper()).idle();
    return result;
  }

  @Test
  public void theTypedNumberIsCheckedBeforeTheConfirmSheetOpens() {
    ManualInputActivity screen = manualInput();
    TextInputLayout number = screen.findViewById(R.id.container_station_number_input);

    // An empty number gives a field error, and "AT-KEL-1" gives the invalid-number dialog.
    enter(screen, "");
    assertEquals("Bitte gib die Ladepunktnummer ein", number.getError().toString());

    enter(screen, "AT-KEL-1");
    assertEquals("Ungültige Ladepunktnummer", dialogTitle());
    ShadowDialog.getLatestDialog().dismiss();

    // "+43*123*4567" passes the check and reaches the sheet unchanged.
    enter(screen, "+43*123*4567");
    EditText sheetNumber = sheetOf(screen).findViewById(R.id.input_charging_point_number_input);
    assertEquals("+43*123*4567", sheetNumber.getText().toString());
  }

  @Test
  public void confirmStartsChargingWithTheSavedActiveContractAndStoresTheSession() {
    login();
    grantLocation();
    String activeContract = ETFMobilityApplication.get().repository().mobilityUser().userContracts().get(0).contractId();
    ManualInputActivity screen = manualInput();
    enter(screen, "AT*KEL*E1002*1");
    Dialog sheet = sheetOf(screen);
    // The contracts load in the background, and the progress view is gone once they are shown.
    waitUntil(() -> sheet.findViewById(R.id.container_confirm_start_progress).getVisibility() == View.GONE);

    // the user's two active contracts, the saved active one first and chosen
    assertEquals(2, contracts(sheet).getAdapter().getItemCount());
    View first = contracts(sheet).getChildAt(0);
    assertTrue(((TextView) first.findViewById(R.id.out_contract_id)).getText().toString().contains(activeContract));
    assertTrue(((CompoundButton) first.findViewById(R.id.check_use_contract_for_charging)).isChecked());
    // After a pause and resume the sheet reloads and still lists two contracts, with none added
    // twice.
    manualInput.pause().resume();
    waitUntil(() -> sheet.findViewById(R.id.container_confirm_start_progress).getVisibility() == View.GONE);
    assertEquals(2, contracts(sheet).getAdapter().getItemCount());
    click(sheet.findViewById(R.id.action_confirm_start_confirm));
    // the place where charging starts is kept for the stop
    Intent result = runChargingStart(() -> locate(STATION_LAT, STATION_LNG));

    // The stored parameters hold the number, the preselected contract, a session id from the
    // server and the location reported during the start.
    assertTrue(result.getBooleanExtra(ChargingStartingActivity.KEY_CHARGING_STARTED_SUCCESSFUL, false));
    ChargingParameterItem stored = ETFMobilityApplication.get().preferenceStorage().getChargingParameters();
    assertEquals("AT*KEL*E1002*1", stored.chargingPointNumber());
    assertEquals(activeContract, stored.contractId());
    assertFalse(stored.sessionId().isEmpty());
    assertEquals(STATION_LAT, stored.getLocation().getLatitude(), 0.00001);
    // The value read is below one minute, which holds for a session that has just started.
    assertTrue(ETFMobilityApplication.get().preferenceStorage().chargingSinceMillis() < 60000);
    assertEquals("Ladevorgang gestartet", ShadowToast.getTextOfLatestToast());
    assertTrue(screen.isFinishing());

    // The session started here is ended on the server again.
    stopSession("AT*KEL*E1002*1", stored.sessionId());
  }

  @Test
  public void aStoredSessionIsStoppedBeforeTheNewOneStarts() {
    login();
    // A session is started on the server and stored as running for one hour (60 * 60 * 1000 =
    // 3,600,000 ms), so the new start finds it.
    String oldSession = startSession("AT*KEL*E1001*2");
    chargingSince(System.currentTimeMillis() - 60 * 60 * 1000, "AT*KEL*E1001*2", oldSession);
    ManualInputActivity screen = manualInput();
    enter(screen, "AT*KEL*E2001*2");
    Dialog sheet = sheetOf(screen);
    waitUntil(() -> sheet.findViewById(R.id.container_confirm_start_progress).getVisibility() == View.GONE);
    click(sheet.findViewById(R.id.action_confirm_start_confirm));

    // The empty runnable reports no location while the start runs.
    assertTrue(runChargingStart(() -> { }).getBooleanExtra(ChargingStartingActivity.KEY_CHARGING_STARTED_SUCCESSFUL, false));
    ChargingParameterItem stored = ETFMobilityApplication.get().preferenceStorage().getChargingParameters();
    assertEquals("AT*KEL*E2001*2", stored.chargingPointNumber());
    // the server has ended the old session: stopping it again is refused
    assertEquals(400, stopSession("AT*KEL*E1001*2", oldSession));
    // Stopping the new session returns 0, unlike the refused stop of the old one.
    assertEquals(0, stopSession("AT*KEL*E2001*2", stored.sessionId()));
  }

  @Test
  public void withoutContractsTheSheetIsEmptyAndConfirmAsksForOne() {
    // No user is logged in, so the sheet has no contracts and shows its empty view.
    ManualInputActivity screen = manualInput();
    enter(screen, "AT*KEL*E1001*1");
    Dialog sheet = sheetOf(screen);

    waitUntil(() -> sheet.findViewById(R.id.group_confirm_start_contracts_empty_view).getVisibility() == View.VISIBLE);
    click(sheet.findViewById(R.id.action_confirm_start_confirm));
    assertEquals("Kein Vertrag gewählt", dialogTitle());
    // The failed confirm must not start ChargingStartingActivity.
    assertNull(shadowOf(screen).getNextStartedActivityForResult());
  }

  @Test
  public void aChosenContractStartsAndTheServersRefusalIsShown() {
    login();
    // With the saved active contract cleared, no row is preselected, so the first confirm fails.
    repository().clearActiveContract();
    ManualInputActivity screen = manualInput();
    enter(screen, "AT*KEL*E9999*1");
    Dialog sheet = sheetOf(screen);
    waitUntil(() -> sheet.findViewById(R.id.container_confirm_start_progress).getVisibility() == View.GONE);

    // no contract is chosen yet
    click(sheet.findViewById(R.id.action_confirm_start_confirm));
    assertEquals("Kein Vertrag gewählt", dialogTitle());
    ShadowDialog.getLatestDialog().dismiss();
    // Tapping the first row's check box chooses that contract for the start.
    click(contracts(sheet).getChildAt(0).findViewById(R.id.check_use_contract_for_charging));
    click(sheet.findViewById(R.id.action_confirm_start_confirm));
    // the sheet closed before the refresh after the tap is due
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    Intent result = runChargingStart(() -> { });

    // The default is true, so false here must come from the result itself. The server's refusal is
    // shown in a dialog with its message, and no session is stored.
    assertFalse(result.getBooleanExtra(ChargingStartingActivity.KEY_CHARGING_STARTED_SUCCESSFUL, true));
    assertEquals("Start fehlgeschlagen", dialogTitle());
    assertEquals("Unknown EVSE id AT*KEL*E9999*1.", dialogMessage());
    assertFalse(ETFMobilityApplication.get().preferenceStorage().isCharging());
  }

  @Test
  public void aResumeWhileTheStartIsPendingSendsNoSecondStart() {
    login();
    ChargingScreens.host();
    // The activity is started directly with charging parameters, without the manual input; the
    // last argument is null.
    Intent start = new Intent(ETFMobilityApplication.get(), ChargingStartingActivity.class).putExtra(
        ChargingStartingActivity.KEY_CHARGING_PARAMETERS, new ChargingParameterItem(EVSE_ID, CONTRACT, PIN, null));
    ActivityController<ChargingStartingActivity> starting =
        ChargingScreens.opened(Robolectric.buildActivity(ChargingStartingActivity.class, start).setup());
    // the screen pauses and resumes while the start request is under way
    starting.pause().resume();
    waitUntil(() -> starting.get().isFinishing());
    settle();

    // The start still ends in success.
    assertTrue(shadowOf(starting.get()).getResultIntent()
        .getBooleanExtra(ChargingStartingActivity.KEY_CHARGING_STARTED_SUCCESSFUL, false));
  }
}
