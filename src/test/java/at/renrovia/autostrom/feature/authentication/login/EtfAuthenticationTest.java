/*
 * Drives the login presenter, created with true as its third argument, against a RecordingView and
 * a real AuthenticationActivity under Robolectric. Every test calls open() first and then calls
 * presenter methods directly. Login outcomes are read from the view calls the presenter records.
 * For password reset and registration, the presenter only navigates; the rest is done by typing
 * into and clicking the shown fragment's own views. waitUntil polls for results that arrive
 * asynchronously, such as recorded calls, toasts and dialogs.
 */
package at.renrovia.autostrom.feature.authentication.login;

import static at.renrovia.autostrom.testing.AppScreens.click;
import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.feature.authentication.AuthenticationActivity;
import at.renrovia.autostrom.feature.authentication.forgot_password.ETFForgotPasswordFragment;
import at.renrovia.autostrom.feature.authentication.register.ETFRegisterFragment;
import at.renrovia.autostrom.testing.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The ETF account's login, register and password reset, switched off in this flavor: reached
 * through the login presenter in its ETF mode.
 */
@RunWith(RobolectricTestRunner.class)
public class EtfAuthenticationTest {

  /**
   * Filled by open(); the presenter's navigation puts its fragments into this activity's
   * R.id.container, which shown() reads.
   */
  private AuthenticationActivity screen;
  /**
   * JUnit creates a new instance for each test method, so calls starts empty in every test.
   */
  private final RecordingView view = new RecordingView();
  private LoginPresenter presenter;

  /**
   * Must be the first call of each test, since screen and presenter stay null until it runs.
   * setup() takes the activity to resumed before the presenter is built and handed the recording
   * view.
   */
  private void open() throws Exception {
    StandIns.fresh();
    screen = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
    presenter = new LoginPresenter(ETFMobilityApplication.get().navigator(),
        ETFMobilityApplication.get().connectivity(), true);
    presenter.takeView(view);
  }

  /**
   * loginUser takes Editable values, and SpannableStringBuilder implements Editable, so plain
   * strings are wrapped here.
   */
  private static Editable text(String text) {
    return new SpannableStringBuilder(text);
  }

  /**
   * Polls until the container holds a fragment, so a check made right after a navigation call does
   * not race the fragment transaction.
   */
  private Fragment shown() {
    waitUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) != null);
    return screen.getSupportFragmentManager().findFragmentById(R.id.container);
  }

  /**
   * Searches the whole activity, so the id must belong to the fragment currently shown.
   */
  private void type(int input, String text) {
    ((EditText) screen.findViewById(input)).setText(text);
  }

  @Test
  public void etfLoginChecksTheEmailFormatThenLogsIn() throws Exception {
    open();
    // The address has no '@', so the check must be on the exact list: emailInvalid is the only
    // recorded call, and no login outcome follows. showProgress is not recorded, so it cannot show
    // up here.
    presenter.loginUser(text("lena.gruber"), text("Etf-2024"));
    assertEquals(List.of("emailInvalid"), view.calls);

    // A well-formed address with a wrong password gets its answer asynchronously; the message
    // handed to loginFailed must be the login_login_failed string.
    presenter.loginUser(text("lena.gruber@example.at"), text("falsch"));
    waitUntil(() -> view.calls.contains("loginFailed"));
    assertEquals(screen.getString(R.string.login_login_failed), view.failure);

    presenter.loginUser(text("lena.gruber@example.at"), text("Etf-2024"));
    // calls still holds the earlier entries, so the wait looks for the new one with contains
    // rather than comparing the list.
    waitUntil(() -> view.calls.contains("loggedInUser"));
  }

  @Test
  public void etfPasswordResetMailsTheLinkToAKnownAddress() throws Exception {
    open();
    presenter.forgotPassword();
    assertTrue(shown() instanceof ETFForgotPasswordFragment);

    type(R.id.input_email_input, "lena.gruber");
    // A malformed address is rejected on the click itself: the error sits on the TextInputLayout
    // with no waiting.
    click(screen.findViewById(R.id.action_reset_password));
    assertEquals(screen.getString(R.string.forgot_password_email_invalid_error),
        ((TextInputLayout) screen.findViewById(R.id.container_email_input)).getError());

    type(R.id.input_email_input, "niemand@example.at");
    click(screen.findViewById(R.id.action_reset_password));
    // A well-formed but unknown address fails only after a round trip, shown as a toast, hence the
    // wait.
    waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals(screen.getString(R.string.forgot_password_failed_error), ShadowToast.getTextOfLatestToast());

    type(R.id.input_email_input, "lena.gruber@example.at");
    click(screen.findViewById(R.id.action_reset_password));
    // A known address ends in a dialog, identified by its AppCompat alert title.
    waitUntil(() -> ShadowDialog.getLatestDialog() != null);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals(screen.getString(R.string.forgot_password_dialog_title_reset_password),
        ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
  }

  @Test
  public void etfRegisterNeedsMatchingPasswordsAndReturnsToTheLogin() throws Exception {
    open();
    presenter.register();
    assertTrue(shown() instanceof ETFRegisterFragment);

    type(R.id.input_first_name_input, "Max");
    type(R.id.input_last_name_input, "Muster");
    type(R.id.input_email_input, "max.muster@example.at");
    type(R.id.input_password_input, "Neu-2024");
    // The confirmation differs from the password by one character, which is enough to set the
    // mismatch error on the confirm field's layout when the button is clicked.
    type(R.id.input_confirm_password_input, "Neu-2025");
    click(screen.findViewById(R.id.action_register));
    assertEquals(screen.getString(R.string.register_error_password_mismatch),
        ((TextInputLayout) screen.findViewById(R.id.container_confirm_password_input)).getError());

    type(R.id.input_confirm_password_input, "Neu-2024");
    click(screen.findViewById(R.id.action_register));
    // Once the passwords match, the success toast appears and the activity falls back to
    // LoginFragment.
    waitUntil(() -> screen.getString(R.string.register_success).equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(shown() instanceof LoginFragment);

    // Logging in with the new credentials shows the registration created an account the login
    // accepts.
    presenter.loginUser(text("max.muster@example.at"), text("Neu-2024"));
    waitUntil(() -> view.calls.contains("loggedInUser"));
  }

  /** Records what the presenter tells its view. */
  private static final class RecordingView implements LoginContract.View {
    /**
     * Names of view calls in the order the presenter made them; showProgress and
     * updateMobilityContractIdentification add nothing, so they never appear.
     */
    final List<String> calls = new ArrayList<>();
    String failure;

    @Override public void emailEmpty() { calls.add("emailEmpty"); }
    @Override public void emailInvalid(int messageRes) { calls.add("emailInvalid"); }
    @Override public void passwordEmpty() { calls.add("passwordEmpty"); }
    @Override public void passwordInvalid() { calls.add("passwordInvalid"); }
    /**
     * failure keeps only the message of the latest loginFailed.
     */
    @Override public void loginFailed(String message) { calls.add("loginFailed"); failure = message; }
    @Override public void showProgress(boolean show) { }
    @Override public void showOfflineError() { calls.add("showOfflineError"); }
    @Override public void loggedInUser() { calls.add("loggedInUser"); }
    @Override public void updateMobilityContractIdentification(String identification) { }
  }
}
