/*
 * Exercises the trouble-report bottom sheet under Robolectric: each test opens the sheet through
 * the application's navigator, fills in a charging point number and a description, taps send, and
 * then inspects the chooser intent the host activity started. The first test walks through the
 * checks in the order the sheet applies them: empty number, a number of the wrong form, the info
 * line that depends on the operator prefix, and an empty description. The mail must carry the
 * number and the active contract. The other tests get the number from the scanner activity by an
 * activity result, and check that the given arguments survive when the host is recreated.
 */
package at.renrovia.autostrom.feature.charging;

import static at.renrovia.autostrom.feature.charging.ChargingScreens.CONTRACT;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.dialogTitle;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.host;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.login;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.qrFrame;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.scan;
import static at.renrovia.autostrom.testing.AppScreens.click;
import static at.renrovia.autostrom.testing.AppScreens.settle;
import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.feature.charging.report_troubles.ReportTroublesBottomSheetDialogFragment;
import at.renrovia.autostrom.feature.charging.report_troubles.scanner.ReportTroubleScannerActivity;
import at.renrovia.autostrom.testing.HostActivity;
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

/**
 * Reporting a trouble at a charging point by mail.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTroublesTest {

  /**
   * JUnit runs this before every test and close() after every test, so each test starts from what
   * StandIns.fresh() sets up and leaves no screens open for the next one.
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
   * Expected texts come from the string resources through the application context, so these
   * assertions follow the resource values and not a copy of them.
   */
  private static String text(int resId) {
    return ETFMobilityApplication.get().getString(resId);
  }

  /**
   * Both arguments may be null, which opens an empty sheet with no contract given. The dialog only
   * exists once the fragment transaction has run, so the idle call must come before getDialog.
   */
  private static Dialog showSheet(String number, String contractId) {
    ReportTroublesBottomSheetDialogFragment sheet =
        ReportTroublesBottomSheetDialogFragment.newInstance(number, contractId, null);
    ETFMobilityApplication.get().navigator().showDialog(sheet);
    shadowOf(Looper.getMainLooper()).idle();
    // the sheet looks up the active contract in the background
    settle();
    return sheet.getDialog();
  }

  /** Types the number and leaves the field, which checks it. */
  private static void enterNumber(Dialog sheet, String number) {
    // Focus is placed on the number field before the text is set, so that moving focus to the
    // feedback field afterwards counts as leaving the number field.
    EditText input = sheet.findViewById(R.id.input_charging_point_number_input);
    input.requestFocus();
    input.setText(number);
    sheet.findViewById(R.id.input_trouble_feedback_input).requestFocus();
  }

  private static Intent sentMail(ActivityController<HostActivity> host) {
    // This takes the next started intent off the host's queue, so each call consumes one send. The
    // mail must be a SENDTO intent wrapped in a chooser, with mailto: data and the single
    // recipient checked below; the inner mail intent is returned.
    Intent chooser = shadowOf(host.get()).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto:", mail.getDataString());
    assertArrayEquals(new String[] {"stoerung@autostrom.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    return mail;
  }

  @Test
  public void checksNumberAndFeedbackAndMailsTheReportWithTheActiveContract() {
    // The login supplies the active contract that the sheet looks up in the background and that
    // must end up in the body as CONTRACT.
    login();
    ActivityController<HostActivity> host = host();
    Dialog sheet = showSheet(null, null);
    TextInputLayout number = sheet.findViewById(R.id.container_charging_point_number_input);
    TextInputLayout feedback = sheet.findViewById(R.id.container_trouble_feedback_input);
    TextView info = sheet.findViewById(R.id.out_charging_point_number_info);

    // A send with an empty number puts the error on the number's layout and starts nothing.
    click(sheet.findViewById(R.id.action_report_trouble_send));
    assertEquals(text(R.string.charging_report_accident_chargint_station_number_empty), number.getError().toString());

    // "12345" is not in the star-separated form, so no info line is shown and send opens the
    // invalid-number dialog instead of a field error.
    enterNumber(sheet, "12345");
    assertEquals(View.GONE, info.getVisibility());
    click(sheet.findViewById(R.id.action_report_trouble_send));
    assertEquals("Ungültige Ladepunktnummer", dialogTitle());
    // The dialog is dismissed so that the next dialogTitle() reads a newly shown dialog and not
    // this one.
    ShadowDialog.getLatestDialog().dismiss();

    // A number with a foreign operator prefix gets the other-operator info text, and the AT*KEL
    // number replaces it with the own-operator text, so the info line is updated on every check.
    enterNumber(sheet, "DE*ABC*E77");
    assertEquals(text(R.string.charging_report_accident_other_charging_station_number_info), info.getText().toString());
    enterNumber(sheet, "AT*KEL*E1001*1");
    assertEquals(text(R.string.charging_report_accident_renrovia_charging_station_number_info), info.getText().toString());

    // With a valid number, the empty description is the next check to fail.
    click(sheet.findViewById(R.id.action_report_trouble_send));
    assertEquals(text(R.string.charging_report_accident_feedback_empty), feedback.getError().toString());

    ((EditText) sheet.findViewById(R.id.input_trouble_feedback_input)).setText("Kabel defekt");
    click(sheet.findViewById(R.id.action_report_trouble_send));

    Intent mail = sentMail(host);
    // The subject holds the operator part of the number, and the body holds the description under
    // its heading, the full number and the contract.
    assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("AT*KEL"));
    String body = mail.getStringExtra(Intent.EXTRA_TEXT);
    assertTrue(body, body.contains("Beschreibung der Störung:\nKabel defekt\n"));
    assertTrue(body.contains("AT*KEL*E1001*1"));
    assertTrue(body.contains(CONTRACT));
  }

  @Test
  public void theScannedNumberAndTheGivenContractGoIntoTheReport() {
    // With the camera already granted, the scan button starts the scanner activity for a result
    // without asking for permission first.
    shadowOf(ETFMobilityApplication.get()).grantPermissions(Manifest.permission.CAMERA);
    ActivityController<HostActivity> host = host();
    // The contract is given as an argument and no user is logged in, so the report can only take
    // its contract from that argument.
    Dialog sheet = showSheet(null, "AT-KEL-C10000002-2");

    click(sheet.findViewById(R.id.action_report_accident_scan_qr));
    ShadowActivity.IntentForResult forResult = shadowOf(host.get()).getNextStartedActivityForResult();
    assertEquals(ReportTroubleScannerActivity.class.getName(), forResult.intent.getComponent().getClassName());
    // The host is paused while the scanner runs and resumed after the result arrives, as it would
    // be when another activity covers it.
    host.pause();
    ReportTroubleScannerActivity scanner = ChargingScreens.opened(
        Robolectric.buildActivity(ReportTroubleScannerActivity.class, forResult.intent).setup()).get();
    // "abc" holds no charging point number, so the scanner shows a toast and stays open; only the
    // second frame finishes it.
    scan(scanner.getWindow().getDecorView(), qrFrame("abc"));
    waitUntil(() -> "Der QR-Code konnte nicht gelesen werden".equals(ShadowToast.getTextOfLatestToast()));
    scan(scanner.getWindow().getDecorView(), qrFrame("https://autostrom.example/laden?evseid=AT*KEL*E1002*1"));
    waitUntil(scanner::isFinishing);
    // The scanner was built on its own, so its result code and intent are delivered to the host by
    // hand.
    shadowOf(host.get()).receiveResult(forResult.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    host.resume();

    // The scanned number fills the field and is checked at once, which makes the info line
    // visible.
    assertEquals("AT*KEL*E1002*1",
        ((EditText) sheet.findViewById(R.id.input_charging_point_number_input)).getText().toString());
    assertEquals(View.VISIBLE, sheet.findViewById(R.id.out_charging_point_number_info).getVisibility());
    ((EditText) sheet.findViewById(R.id.input_trouble_feedback_input)).setText("Display dunkel");
    click(sheet.findViewById(R.id.action_report_trouble_send));

    assertTrue(sentMail(host).getStringExtra(Intent.EXTRA_TEXT).contains("AT-KEL-C10000002-2"));
  }

  @Test
  public void theGivenNumberAndContractStayWithASheetTheSystemRecreates() {
    ActivityController<HostActivity> host = host();
    // The dialog returned here belongs to the activity that recreate destroys, so the sheet is
    // looked up again afterwards.
    showSheet("AT*KEL*E1002*1", "AT-KEL-C10000002-2");
    host.recreate();
    settle();
    // The fragment the recreated activity restored must still carry the number and contract it was
    // given, which the mail body then shows.
    Dialog sheet = ChargingScreens.shown(host.get(), ReportTroublesBottomSheetDialogFragment.class).getDialog();
    ((EditText) sheet.findViewById(R.id.input_trouble_feedback_input)).setText("Display dunkel");
    click(sheet.findViewById(R.id.action_report_trouble_send));

    String body = sentMail(host).getStringExtra(Intent.EXTRA_TEXT);
    assertTrue(body, body.contains("AT*KEL*E1002*1"));
    assertTrue(body, body.contains("AT-KEL-C10000002-2"));
  }
}
