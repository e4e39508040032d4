/*
 * Checks the contract tab's charging logs: the rows and the 90-day energy figure, paging with a
 * larger seed, refreshing, and the message shown when there are no sessions. openLogs switches a
 * loaded contract tab to its logs and returns the log list once refreshing has stopped. The
 * expected statistic comes from the repository itself, so the test compares the screen with what
 * the server reports.
 */
package at.renrovia.autostrom.feature.contract;

import static at.renrovia.autostrom.feature.contract.ContractScreens.*;
import static at.renrovia.autostrom.testing.AppScreens.click;
import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.feature.contract.logs.ContractLogFragment;
import at.renrovia.autostrom.testing.HostActivity;
import at.renrovia.mobilitydatasource.domain.ContractItem;
import at.renrovia.mobilitydatasource.domain.body.SimpleContract;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The contract tab's charging logs: rows, the 90-day statistic, paging and the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractLogsTest {

  @After
  public void closeScreens() {
    closeHosts();
  }

  /** The contract tab switched to its logs, the first page loaded. */
  static RecyclerView openLogs(HostActivity host) {
    // The toggle is tapped only once the tab fragment is resumed and its contract list exists.
    waitUntil(() -> shown(host, ContractFragment.class) != null && host.findViewById(R.id.list_contracts) != null);
    click(host.findViewById(R.id.action_contracts_logs_toggle));
    waitUntil(() -> shown(host, ContractLogFragment.class) != null);
    SwipeRefreshLayout refresh = host.findViewById(R.id.refresh_log_history);
    // Waiting for refreshing to stop means the first page is loaded when the caller counts rows.
    waitUntil(() -> !refresh.isRefreshing());
    return host.findViewById(R.id.list_log_history);
  }

  @Test
  public void logsShowTheRowsAndThe90DayStatistic() throws Exception {
    standIns();
    login(ANNA, ANNA_PASSWORD);
    HostActivity host = contractTab().get();
    RecyclerView logs = openLogs(host);

    List<String> rows = rows(logs);
    // The seed holds seven sessions across the user's two contracts.
    assertEquals(7, rows.size());
    assertTrue(rows.get(0), rows.get(0).contains("Minimundus Parkplatz"));
    AtomicReference<Integer> sum = new AtomicReference<>();
    List<ContractItem> contracts = Arrays.asList(new SimpleContract(C1, C1_PIN), new SimpleContract(C2, "2345"));
    // The callback runs later, so its sum is carried out through an AtomicReference and awaited; a
    // sum above 0 shows the figure is not trivially empty.
    repository().getLogs(contracts, null, null, 0, 30, result -> sum.set(result.result().chargedEnergy90Days()));
    waitUntil(() -> sum.get() != null);
    assertTrue(sum.get() > 0);
    // The label is the formatted string built from that sum.
    assertEquals(host.getString(R.string.logs_statistic_charged_value, sum.get()),
                 ((TextView) host.findViewById(R.id.out_logs_current_capacity_loaded)).getText().toString());
  }

  @Test
  public void logsPageOnAndLoadFromTheStartOnRefresh() throws Exception {
    standInsWithManyItems();
    login(ANNA, ANNA_PASSWORD);
    HostActivity host = contractTab().get();
    RecyclerView logs = openLogs(host);
    assertEquals(30, logs.getAdapter().getItemCount());

    scrollToEnd(logs);
    // This seed adds 34 sessions to C1, so the first page holds 30 and reaching the end loads 7 +
    // 34 = 41.
    waitUntil(() -> logs.getAdapter().getItemCount() == 7 + EXTRA);

    SwipeRefreshLayout refresh = host.findViewById(R.id.refresh_log_history);
    // The listener is called directly from the layout's private field, and the list falls back to
    // one page of 30.
    ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
    waitUntil(() -> logs.getAdapter().getItemCount() == 30);
  }

  @Test
  public void withoutLogsTheMessageNamesTheOneContract() throws Exception {
    standIns();
    login(MARKUS, MARKUS_PASSWORD);
    HostActivity host = contractTab().get();
    openLogs(host);

    assertEquals(View.VISIBLE, host.findViewById(R.id.group_log_empty).getVisibility());
    // With only one contract, the empty state uses the single-contract wording of the message.
    assertEquals(host.getString(R.string.logs_charging_history_empty_message_single),
                 ((TextView) host.findViewById(R.id.out_log_history_empty_message)).getText().toString());
  }
}
