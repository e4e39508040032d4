/*
 * Covers the add-contract screen: field checks, a refused PIN, a successful add that the contract
 * tab then lists, and the link to signing up for a new contract. setUp builds a fresh seed, logs
 * in as the user with two contracts and only then builds the screen, so every test starts with an
 * empty form and a logged-in repository. The helper add fills both fields and taps add, and
 * closeScreens destroys any contract tab a test opened.
 */
package at.renrovia.autostrom.feature.contract;

import static at.renrovia.autostrom.feature.contract.ContractScreens.*;
import static at.renrovia.autostrom.testing.AppScreens.click;
import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.feature.contract.add.AddContractActivity;
import at.renrovia.autostrom.feature.contract.list.ContractListFragment;
import at.renrovia.autostrom.testing.HostActivity;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding a contract by its id and PIN, and the way to a new contract.
 */
@RunWith(RobolectricTestRunner.class)
public class AddContractTest {

  @After
  public void closeScreens() {
    closeHosts();
  }

  private AddContractActivity screen;

  @Before
  public void setUp() throws Exception {
    // The seed is rebuilt before the login so that one test's added contract never reaches the
    // next, and login fails the test unless the server accepts the user.
    standIns();
    login(ANNA, ANNA_PASSWORD);
    screen = Robolectric.buildActivity(AddContractActivity.class).setup().get();
  }

  /**
   * Both fields are set on every call, so a second call replaces what the first left behind rather
   * than adding to it.
   */
  private void add(String id, String pin) {
    ((EditText) screen.findViewById(R.id.input_contract_id_input)).setText(id);
    ((EditText) screen.findViewById(R.id.input_pin_input)).setText(pin);
    click(screen.findViewById(R.id.action_add_contract));
  }

  @Test
  public void anEmptyIdOrPinIsMarkedAtItsField() {
    TextInputLayout idField = screen.findViewById(R.id.container_contract_id_input);
    TextInputLayout pinField = screen.findViewById(R.id.container_pin_input);

    // With both fields empty only the id field carries an error, so the id is checked first and
    // the PIN is judged only once an id is given.
    add("", "");
    assertEquals(screen.getString(R.string.add_contract_contract_id_empty_error), String.valueOf(idField.getError()));
    assertNull(pinField.getError());

    add(C4, "");
    assertNull(idField.getError());
    assertEquals(screen.getString(R.string.add_contract_pin_empty_error), String.valueOf(pinField.getError()));
    // A failed check keeps the screen open.
    assertFalse(screen.isFinishing());
  }

  @Test
  public void aWrongPinIsRefused() {
    add(C4, "0000");

    // The refusal arrives later as a toast, so the test waits for any toast before it compares the
    // text.
    waitUntil(() -> ShadowToast.getLatestToast() != null);
    assertEquals(screen.getString(R.string.add_contract_error), ShadowToast.getTextOfLatestToast());
    assertFalse(screen.isFinishing());
  }

  @Test
  public void aValidContractIsStoredAndTheListShowsIt() {
    add(C4, C4_PIN);

    // Success finishes the screen, and the success toast is read only after that.
    waitUntil(screen::isFinishing);
    assertEquals(screen.getString(R.string.add_contract_success), ShadowToast.getTextOfLatestToast());
    HostActivity host = contractTab().get();
    waitUntil(() -> shown(host, ContractListFragment.class) != null);
    RecyclerView list = host.findViewById(R.id.list_contracts);
    // The seed's two contracts grow to three, and the added one is the last row at index 2 with
    // its label first.
    waitUntil(() -> list.getAdapter().getItemCount() == 3);
    assertTrue(rows(list).get(2), rows(list).get(2).startsWith("Firmenwagen|Vertragsnummer: " + C4));
  }

  @Test
  public void needingANewContractOpensTheSignUpPage() {
    click(screen.findViewById(R.id.action_new_contract_needed));
    // The tap only opens a confirmation sheet, and only its positive answer starts the view intent
    // for the sign-up page.
    answerSheet(screen, true);

    Intent page = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, page.getAction());
    assertEquals(screen.getString(R.string.url_sign_car_electrricity_contract), page.getDataString());
  }
}
