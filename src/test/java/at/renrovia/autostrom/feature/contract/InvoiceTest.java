/*
 * Drives the invoice list of the first contract's detail screen under Robolectric. openInvoices()
 * logs in, opens the contract tab and the detail at position 0, then waits for the first invoice
 * row, leaving host and invoices set for each test. One test registers a PDF viewer so the
 * download's VIEW intent can resolve, then checks that intent and the cached file. One stops
 * standIns after loading so the download fails into a dialog. One builds a bill's detail activity
 * from the intent the row tap starts and pages through its charging sessions.
 */
package at.renrovia.autostrom.feature.contract;

import static at.renrovia.autostrom.feature.contract.ContractScreens.*;
import static at.renrovia.autostrom.testing.AppScreens.click;
import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.feature.contract.invoice_detail.ContractInvoiceDetailActivity;
import at.renrovia.autostrom.testing.HostActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * A bill of the contract detail: its PDF downloaded and opened, and its charging sessions.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

  @After
  public void closeScreens() {
    closeHosts();
  }

  /**
   * Set only by openInvoices(), so each test calls it before touching host or invoices.
   */
  private HostActivity host;
  private RecyclerView invoices;

  private void openInvoices() {
    login(ANNA, ANNA_PASSWORD);
    host = contractTab().get();
    openDetail(host, 0);
    invoices = host.findViewById(R.id.list_invoices);
    // The holder stays null until the list has bound and laid out position 0, so the tests click
    // only after this wait.
    waitUntil(() -> invoices.findViewHolderForAdapterPosition(0) != null);
  }

  @Test
  public void aDownloadedInvoiceLandsInTheCacheAndOpensAsPdf() throws Exception {
    standIns();
    openInvoices();
    // Registers an activity with an ACTION_VIEW filter for application/pdf in the shadow package
    // manager, so an intent to view the downloaded PDF has a handler to resolve to.
    ComponentName viewer = new ComponentName("org.example.pdf", "org.example.pdf.Viewer");
    shadowOf(host.getPackageManager()).addActivityIfNotPresent(viewer);
    IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
    pdf.addCategory(Intent.CATEGORY_DEFAULT);
    pdf.addDataType("application/pdf");
    shadowOf(host.getPackageManager()).addIntentFilterForActivity(viewer, pdf);

    click(invoices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.action_download_invoice));

    // The download runs after the click returns, so the test waits until an activity start is
    // queued before taking it.
    waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
    Intent open = shadowOf(host).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, open.getAction());
    assertEquals("application/pdf", open.getType());
    assertEquals("at.renrovia.autostrom.provider.media", open.getData().getAuthority());
    // The expected file name ends in the first row's bill number, R-000101, the same number the
    // tap test reads from the detail intent.
    File invoice = new File(host.getExternalCacheDir(), "Renrovia-Autostromrechnung R-000101");
    // ISO-8859-1 maps each byte to one char, so the first four bytes of the file compare to the
    // PDF header %PDF without any decoding error.
    assertTrue(new String(Files.readAllBytes(invoice.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    // The progress overlay must be hidden again once the download has finished.
    assertEquals(View.GONE, host.findViewById(R.id.container_contract_detail_progress).getVisibility());
  }

  @Test
  public void aFailedDownloadShowsTheDialog() throws Exception {
    standIns();
    openInvoices();
    // Stopped only after the list has loaded, so the rows exist but the download the click starts
    // fails.
    stopStandIns();

    click(invoices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.action_download_invoice));

    waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    Dialog dialog = ShadowDialog.getLatestDialog();
    // android.R.id.message is the message view of the platform's alert dialog layout.
    assertEquals(host.getString(R.string.contract_detail_dialog_invoice_download_error_message),
                 ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
  }

  @Test
  public void aTappedInvoiceShowsItsSessionsPageByPage() throws Exception {
    standInsWithManyItems();
    openInvoices();

    clickRow(invoices, 0);

    // Robolectric records the start but does not launch the activity, so it is built from the
    // captured intent and sees exactly the extras the list passed.
    Intent intent = shadowOf(host).getNextStartedActivity();
    assertEquals(ContractInvoiceDetailActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("R-000101", intent.getStringExtra(ContractInvoiceDetailActivity.KEY_BILL_NUMBER));
    ContractInvoiceDetailActivity bill = Robolectric.buildActivity(ContractInvoiceDetailActivity.class, intent).setup().get();
    // The title shows the bill month extra unchanged.
    assertEquals(intent.getStringExtra(ContractInvoiceDetailActivity.KEY_BILL_MONTH),
                 ((TextView) bill.findViewById(R.id.out_title)).getText().toString());
    RecyclerView sessions = bill.findViewById(R.id.list_invoice_chargings);
    // The first page holds 30 sessions, and the wait covers the load that runs after the activity
    // is set up.
    waitUntil(() -> sessions.getAdapter().getItemCount() == 30);
    List<String> rows = rows(sessions);
    assertTrue(rows.get(0), rows.get(0).contains("AUTOSTROM-"));

    scrollToEnd(sessions);
    // Scrolling to the end has to load further sessions, and the test then waits for the count 2 +
    // EXTRA.
    waitUntil(() -> sessions.getAdapter().getItemCount() == 2 + EXTRA);
  }
}
