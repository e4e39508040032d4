/*
 * Checks loading charging logs and invoices through the use cases run by Remote.run, against
 * servers set up before each test. Logs are the ended sessions, newest first, for all time, for a
 * date range, or for one charging point across several contracts. Invoices are the bills of one
 * contract, each with its billed sessions and a PDF at its billUrl. The helpers fail the test on
 * any unsuccessful call, so the tests assert only on loaded data. The download tests cover both a
 * server that answers and one that does not.
 */
package at.renrovia.autostrom.data.remote;

import static at.renrovia.autostrom.data.remote.Remote.CONTRACT;
import static at.renrovia.autostrom.data.remote.Remote.EVSE_ID;
import static at.renrovia.autostrom.data.remote.Remote.PIN;
import static at.renrovia.autostrom.data.remote.Remote.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import at.renrovia.autostrom.common.DateFormat;
import at.renrovia.autostrom.data.remote.Remote.Outcome;
import at.renrovia.autostrom.domain.contract.DownloadInvoice;
import at.renrovia.autostrom.domain.contract.LoadInvoiceDetail;
import at.renrovia.autostrom.domain.contract.LoadInvoices;
import at.renrovia.autostrom.domain.contract.LoadLogDetail;
import at.renrovia.autostrom.domain.contract.LoadLogs;
import at.renrovia.autostrom.testing.StandIns;
import at.renrovia.mobilitydatasource.domain.ChargingDetailsBillItem;
import at.renrovia.mobilitydatasource.domain.ChargingDetailsItem;
import at.renrovia.mobilitydatasource.domain.ContractItem;
import at.renrovia.mobilitydatasource.domain.InvoiceBillItem;
import at.renrovia.mobilitydatasource.domain.body.SimpleContract;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServers;

/**
 * Charging logs (all, in a date range, at one charging point) and invoices with their sessions and
 * their PDF.
 */
@RunWith(RobolectricTestRunner.class)
public class LogsAndInvoicesTest {

    /**
     * The one contract that logs are loaded for, given as contract id and PIN.
     */
    private static final List<ContractItem> CONTRACTS = Collections.singletonList(new SimpleContract(CONTRACT, PIN));

    /**
     * Kept so a test can stop the servers partway through.
     */
    private StandInServers servers;

    @Before
    public void servers() throws Exception {
        servers = StandIns.fresh();
    }

    @Test
    public void logsAreTheEndedSessionsNewestFirst() {
        ChargingDetailsItem logs = logs(null, null);

        // Five ended sessions in all, newest first, across several charging points.
        assertEquals(Arrays.asList("AT*KEL*E2001*2", "AT*KEL*E1001*2", "AT*KEL*E1002*1", "AT*KEL*E2001*1", "AT*KEL*E1001*1"),
                evseIds(logs));
        // Only the sign of the 90-day energy total is checked.
        assertTrue(logs.chargedEnergy90Days() > 0);
    }

    @Test
    public void logsOfADateRangeAreTheSessionsStartedInIt() {
        long now = System.currentTimeMillis();
        DateFormat.Util dates = new DateFormat().util(null);

        // The range runs from 30 days ago up to now, both ends given as timestamp strings.
        ChargingDetailsItem logs = logs(dates.getTimestampDate(now - TimeUnit.DAYS.toMillis(30)), dates.getTimestampDate(now));

        // Only the three newest sessions started within the last 30 days; the two older ones fall
        // outside the range.
        assertEquals(Arrays.asList("AT*KEL*E2001*2", "AT*KEL*E1001*2", "AT*KEL*E1002*1"), evseIds(logs));
    }

    @Test
    public void logsAtAChargingPointAreThoseOfEveryContract() {
        // The second contract has its own PIN; sessions at EVSE_ID from both contracts are
        // expected, two in all.
        List<ContractItem> contracts = Arrays.asList(new SimpleContract(CONTRACT, PIN), new SimpleContract("AT-KEL-C10000002-2", "2345"));

        Outcome<LoadLogDetail.ResponseValues> logs = run(new LoadLogDetail(), new LoadLogDetail.RequestValues(contracts, EVSE_ID, 0, 30));

        assertTrue(logs.success);
        assertEquals(Arrays.asList(EVSE_ID, EVSE_ID), evseIds(logs.response.chargingDetailsItem()));
    }

    @Test
    public void invoicesAreTheContractsBillsNewestFirst() {
        List<String> numbers = new ArrayList<>();
        for (InvoiceBillItem bill : invoices()) {
            numbers.add(bill.billNumber());
        }

        // Two bills, the newer one first.
        assertEquals(Arrays.asList("R-000101", "R-000087"), numbers);
    }

    @Test
    public void invoiceDetailIsTheBilledSessions() {
        Outcome<LoadInvoiceDetail.ResponseValues> detail = run(new LoadInvoiceDetail(),
                new LoadInvoiceDetail.RequestValues(CONTRACT, PIN, "R-000101", 0, 30));

        assertTrue(detail.success);
        List<ChargingDetailsBillItem> sessions = detail.response.chargingDetailsItem().connections();
        // The invoice holds the two sessions billed on it, and each carries the invoice's bill
        // number.
        assertEquals(Arrays.asList("AT*KEL*E1001*2", "AT*KEL*E1002*1"), evseIds(detail.response.chargingDetailsItem()));
        assertEquals("R-000101", sessions.get(0).billNumber());
    }

    @Test
    public void invoiceIsDownloadedToAPdfFile() throws Exception {
        InvoiceBillItem bill = invoices().get(0);

        Outcome<DownloadInvoice.ResponseValues> download = run(new DownloadInvoice(),
                new DownloadInvoice.RequestValues("Renrovia-Autostromrechnung R-000101", bill.billUrl()));

        assertTrue(download.success);
        File invoice = download.response.getInvoice();
        assertEquals("Renrovia-Autostromrechnung R-000101", invoice.getName());
        // ISO-8859-1 maps each byte to one char, so the first four chars are exactly the file's
        // first four bytes, which for a PDF are %PDF.
        assertTrue(new String(Files.readAllBytes(invoice.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    @Test
    public void downloadWithNoServiceToAnswerFails() {
        // The bill URL is fetched while the servers still run; only the download itself then finds
        // nothing to answer.
        String url = invoices().get(0).billUrl();
        servers.stop();

        Outcome<DownloadInvoice.ResponseValues> download = run(new DownloadInvoice(),
                new DownloadInvoice.RequestValues("Renrovia-Autostromrechnung R-000101", url));

        assertFalse(download.success);
        // No HTTP answer gives errorCode -1, and no file is handed back.
        assertEquals(-1, download.response.getErrorCode());
        assertNull(download.response.getInvoice());
    }

    /**
     * Loads logs for CONTRACTS with paging values 0 and 30 and an optional from/to range; with
     * null for both, all logs come back.
     */
    private static ChargingDetailsItem logs(String from, String to) {
        Outcome<LoadLogs.ResponseValues> logs = run(new LoadLogs(), new LoadLogs.RequestValues(CONTRACTS, 0, 30, from, to));
        assertTrue(logs.success);
        return logs.response.chargingDetailsItem();
    }

    private static List<InvoiceBillItem> invoices() {
        // Paging values 0 and 30 as in the log calls; the bills come from the invoice item of the
        // response.
        Outcome<LoadInvoices.ResponseValues> invoices = run(new LoadInvoices(), new LoadInvoices.RequestValues(CONTRACT, PIN, 0, 30));
        assertTrue(invoices.success);
        return invoices.response.invoiceItem().bills();
    }

    /**
     * Keeps the charging point ids in session order, so the assertions also check the order.
     */
    private static List<String> evseIds(ChargingDetailsItem logs) {
        List<String> ids = new ArrayList<>();
        for (ChargingDetailsBillItem session : logs.connections()) {
            ids.add(session.evseId());
        }
        return ids;
    }
}
