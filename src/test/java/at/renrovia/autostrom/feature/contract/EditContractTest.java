/*
 * Drives the edit menu of a contract's detail through renaming its label and deleting a contract.
 * openEditMenu seeds fresh data, logs in, opens the first contract's detail and taps edit. rename
 * then takes the sheet's positive answer and builds the rename screen from the intent that answer
 * started. The save helpers check the prefilled label, type the new one, and wait for the screen
 * to finish. serverLabel reads C1's label back from the server, so each test checks the stored
 * label and not only the screen.
 */
package at.renrovia.autostrom.feature.contract;

import static at.renrovia.autostrom.feature.contract.ContractScreens.*;
import static at.renrovia.autostrom.testing.AppScreens.click;
import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.feature.authentication.AuthenticationActivity;
import at.renrovia.autostrom.feature.contract.rename.RenameContractActivity;
import at.renrovia.autostrom.testing.HostActivity;
import at.renrovia.mobilitydatasource.domain.ContractItem;
import at.renrovia.mobilitydatasource.domain.body.SimpleContract;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The detail's edit menu: renaming a contract's label and deleting a contract.
 */
@RunWith(RobolectricTestRunner.class)
public class EditContractTest {

  @After
  public void closeScreens() {
    closeHosts();
  }

  private ActivityController<HostActivity> controller;
  private HostActivity host;
  /**
   * Kept so a later rename screen can be built from the same intent without going through the menu
   * again.
   */
  private Intent renameIntent;

  private void openEditMenu(String user, String password) throws Exception {
    standIns();
    login(user, password);
    controller = contractTab();
    host = controller.get();
    openDetail(host, 0);
    shadowOf(host).clickMenuItem(R.id.action_edit);
    // Idling lets the sheet that the menu opens show before answerSheet looks for it.
    idle();
  }

  /** The rename screen for the first contract, as the edit menu opens it. */
  private ActivityController<RenameContractActivity> rename() throws Exception {
    openEditMenu(ANNA, ANNA_PASSWORD);
    answerSheet(host, true);
    renameIntent = shadowOf(host).getNextStartedActivity();
    // The detail was opened at position 0, so the intent must name C1.
    assertEquals(C1, renameIntent.getStringExtra(RenameContractActivity.KEY_CONTRACT_ID));
    return Robolectric.buildActivity(RenameContractActivity.class, renameIntent).setup();
  }

  private static void save(RenameContractActivity screen, String label) {
    save(screen, "Familienauto", label);
  }

  private static void save(RenameContractActivity screen, String shown, String label) {
    EditText name = screen.findViewById(R.id.input_rename_contract_name_input);
    // The screen must open with the current label already filled in, which is how the second
    // rename in another test sees "Zweitwagen".
    assertEquals(shown, name.getText().toString());
    name.setText(label);
    click(screen.findViewById(R.id.action_rename_contract_save));
    waitUntil(screen::isFinishing);
  }

  /** The label the server holds for C1. */
  private static String serverLabel() {
    // The label is read through a data check of C1 with its PIN, which returns the contract as the
    // server holds it.
    AtomicReference<List<ContractItem>> contracts = new AtomicReference<>();
    repository().isContractDataValid(Collections.singletonList(new SimpleContract(C1, C1_PIN)),
                                     result -> contracts.set(result.result().contracts()));
    waitUntil(() -> contracts.get() != null);
    return contracts.get().get(0).contractLabel();
  }

  @Test
  public void aNewLabelRenamesTheContract() throws Exception {
    save(rename().get(), "Zweitwagen");

    assertEquals("Zweitwagen", serverLabel());
  }

  @Test
  public void aRenameAnsweredWhileTheScreenIsPausedStillClosesIt() throws Exception {
    ActivityController<RenameContractActivity> screen = rename();
    ((EditText) screen.get().findViewById(R.id.input_rename_contract_name_input)).setText("Zweitwagen");
    click(screen.get().findViewById(R.id.action_rename_contract_save));
    // The screen is paused before the answer arrives, and it must still finish once the save
    // completes.
    screen.pause();

    waitUntil(screen.get()::isFinishing);
    assertEquals("Zweitwagen", serverLabel());
  }

  @Test
  public void aRenamedLabelShowsInTheDetailAndCanBeRenamedAgain() throws Exception {
    save(rename().get(), "Zweitwagen");
    // Pausing and resuming the host makes the detail reload, so the new label shows without
    // reopening the tab.
    controller.pause().resume();
    waitUntil(() -> "Zweitwagen".equals(shownLabel()));

    shadowOf(host).clickMenuItem(R.id.action_edit);
    idle();
    answerSheet(host, true);
    save(Robolectric.buildActivity(RenameContractActivity.class, shadowOf(host).getNextStartedActivity()).setup().get(),
         "Zweitwagen", "Drittwagen");

    assertEquals("Drittwagen", serverLabel());
  }

  private String shownLabel() {
    Fragment page = currentPage(host);
    return page == null ? null : ((TextView) page.getView().findViewById(R.id.out_contract_name)).getText().toString();
  }

  @Test
  public void theSameLabelChangesNothingAndAnEmptyOneDeletesIt() throws Exception {
    // Saving the unchanged label leaves the server's label as it was.
    save(rename().get(), "Familienauto");
    assertEquals("Familienauto", serverLabel());

    save(Robolectric.buildActivity(RenameContractActivity.class, renameIntent).setup().get(), "");
    // An empty label removes it, and the server then reports none.
    assertNull(serverLabel());
  }

  @Test
  public void aDeletedContractLeavesThePagerTheListAndTheInvoices() throws Exception {
    openEditMenu(ANNA, ANNA_PASSWORD);
    // The negative answer of the edit sheet leads to deleting, and the positive answer of the
    // sheet that follows confirms it.
    answerSheet(host, false);
    answerSheet(host, true);

    ViewPager pager = host.findViewById(R.id.pager_contracts);
    // The pager drops from two pages to one.
    waitUntil(() -> pager.getAdapter().getCount() == 1);
    List<String> ids = new ArrayList<>();
    repository().getContracts(result -> {
      for (ContractItem contract : result.listResult()) ids.add(contract.contractId());
    });
    waitUntil(() -> !ids.isEmpty());
    // Only C2 is left on the server, and the detail now shows C2's single bill.
    assertEquals(Collections.singletonList(C2), ids);
    RecyclerView invoices = host.findViewById(R.id.list_invoices);
    waitUntil(() -> rows(invoices).size() == 1 && rows(invoices).get(0).contains("R-000102"));
  }

  @Test
  public void deletingTheLastContractLogsOut() throws Exception {
    openEditMenu(MARKUS, MARKUS_PASSWORD);
    // For the user's only contract the delete is confirmed through an alert dialog, not a second
    // sheet.
    answerSheet(host, false);

    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

    // Confirming logs the user out: once an activity is started, the repository holds no user and
    // the started screen is authentication.
    waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
    assertNull(repository().mobilityUser());
    assertEquals(AuthenticationActivity.class.getName(),
                 shadowOf(host).getNextStartedActivity().getComponent().getClassName());
  }
}
