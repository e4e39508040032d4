/*
 * Drives the real AuthenticationActivity through its views. open() builds the screen after
 * StandIns.fresh(), and login() fills the two inputs and clicks the login button. The tests then
 * check errors on the input containers, toasts, the repository's login state and the next started
 * intent. Server answers arrive later, so those tests wait with AppScreens.waitUntil for the
 * screen to finish or a toast to appear. Checks made on the device, such as empty fields or no
 * network, are asserted at once without waiting.
 */
package at.renrovia.autostrom.feature.authentication;

import static at.renrovia.autostrom.testing.AppScreens.click;
import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.feature.main.MainActivity;
import at.renrovia.autostrom.testing.StandIns;
import at.renrovia.autostrom.widget.EtfMobilityBottomSheetDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The login of this flavor (mobility identification and password), and its register and
 * forgot-password ways out to the web.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {

  private AuthenticationActivity screen;

  private void open() throws Exception {
    // Called at the start of each test rather than in @Before, so the servers are set up before
    // the activity is built.
    StandIns.fresh();
    // setup() takes the activity through create, start and resume, so its views exist.
    screen = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
  }

  private void login(String identification, String password) {
    ((EditText) screen.findViewById(R.id.input_email_input)).setText(identification);
    ((EditText) screen.findViewById(R.id.input_password_input)).setText(password);
    click(screen.findViewById(R.id.action_login));
  }

  private CharSequence error(int container) {
    return ((TextInputLayout) screen.findViewById(container)).getError();
  }

  /**
   * Takes the next pending intent off Robolectric's queue, so a second call returns a later one or
   * null.
   */
  private Intent nextStarted() {
    return shadowOf(screen).getNextStartedActivity();
  }

  @Test
  public void loginStartsTheMainScreen() throws Exception {
    open();
    login("anna.berger@example.at", "Strom-2024");
    // A successful login finishes the screen after starting the main screen.
    waitUntil(screen::isFinishing);

    assertTrue(ETFMobilityApplication.get().repository().isLoggedIn());
    assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
  }

  @Test
  public void lowerCaseContractIdLogsInAndReturnsToTheScreenBelow() throws Exception {
    open();
    // Not being the task root means another screen lies below, so a successful login should just
    // finish instead of starting the main screen.
    shadowOf(screen).setIsTaskRoot(false);
    login("at-kel-c10000001-1", "Strom-2024");

    // The identification is upper-cased in the field when login is pressed, before any server
    // answer; for example "at-kel-c10000001-1" becomes "AT-KEL-C10000001-1".
    assertEquals("AT-KEL-C10000001-1", ((EditText) screen.findViewById(R.id.input_email_input)).getText().toString());
    waitUntil(screen::isFinishing);
    // Returning to the screen below starts no new activity.
    assertNull(nextStarted());
  }

  @Test
  public void emptyFieldsAreNamedOneAtATime() throws Exception {
    open();
    login("", "");
    // With both fields empty, only the identification is flagged.
    assertEquals(screen.getString(R.string.login_email_empty_error), error(R.id.container_email_input));

    login("anna.berger@example.at", "");
    // Filling the identification clears its error on the next attempt, and the password is flagged
    // next.
    assertNull(error(R.id.container_email_input));
    assertEquals(screen.getString(R.string.login_password_empty_error), error(R.id.container_password_input));
  }

  @Test
  public void wrongPasswordShowsTheServersMessage() throws Exception {
    open();
    login("anna.berger@example.at", "falsch");
    // The toast follows the server's answer, so the test waits for it.
    waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

    assertEquals("Identification or password is wrong.", ShadowToast.getTextOfLatestToast());
    // The screen stays open for another try.
    assertFalse(screen.isFinishing());
    assertFalse(ETFMobilityApplication.get().repository().isLoggedIn());
  }

  @Test
  public void offlineLoginIsNotSent() throws Exception {
    open();
    ConnectivityManager connectivityManager = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network the app must treat itself as offline.
    shadowOf(connectivityManager).setActiveNetworkInfo(null);
    login("anna.berger@example.at", "Strom-2024");

    // No waiting: the offline check shows its toast at once, before any request is sent.
    assertEquals(screen.getString(R.string.offline_error), ShadowToast.getTextOfLatestToast());
    assertFalse(ETFMobilityApplication.get().repository().isLoggedIn());
  }

  @Test
  public void registerOffersTheContractPageOnTheWeb() throws Exception {
    open();
    click(screen.findViewById(R.id.action_register));
    // The register button opens a bottom sheet fragment instead of leaving the screen; its
    // positive button leads on.
    EtfMobilityBottomSheetDialogFragment sheet = (EtfMobilityBottomSheetDialogFragment)
        screen.getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof EtfMobilityBottomSheetDialogFragment).findFirst().get();
    // The sheet's buttons live in its dialog, not among the activity's views.
    click(sheet.getDialog().findViewById(R.id.action_bottom_sheet_positive));

    Intent tab = nextStarted();
    // An ACTION_VIEW intent with the page url opens the contract page outside the app.
    assertEquals(Intent.ACTION_VIEW, tab.getAction());
    assertEquals(screen.getString(R.string.url_sign_car_electrricity_contract), tab.getDataString());
  }

  @Test
  public void forgotPasswordOpensTheMobilityPage() throws Exception {
    open();
    click(screen.findViewById(R.id.action_forgot_password));

    // The forgot-password button opens the mobility page directly, with no sheet in between.
    assertEquals(screen.getString(R.string.forgot_password_email_mobility), nextStarted().getDataString());
  }
}
