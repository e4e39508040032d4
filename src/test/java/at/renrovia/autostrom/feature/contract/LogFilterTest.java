/*
 * Exercises the charging-log filter from both ends. setUp logs in and opens the contract tab and
 * its logs. openFilter() clicks the filter action, checks the for-result request and builds
 * LogFilterActivity from its intent, because Robolectric does not start it. pickDate() drives the
 * date picker that a field opens. backOnTheTab() hands a filter to ContractFragment between pause
 * and resume, as the main screen does with the result, then waits for a new log fragment to finish
 * refreshing.
 */
package at.renrovia.autostrom.feature.contract;

import static at.renrovia.autostrom.feature.contract.ContractLogsTest.openLogs;
import static at.renrovia.autostrom.feature.contract.ContractScreens.*;
import static at.renrovia.autostrom.testing.AppScreens.click;
import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.common.DateFormat;
import at.renrovia.autostrom.feature.contract.logs.ContractLogFragment;
import at.renrovia.autostrom.feature.contract.logs_filter.LogFilterActivity;
import at.renrovia.autostrom.feature.contract.logs_filter.LogFilterItem;
import at.renrovia.autostrom.testing.HostActivity;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

/**
 * The log filter (request 8342): dates and contract chosen, the result back on the contract tab.
 */
@RunWith(RobolectricTestRunner.class)
public class LogFilterTest {

  @After
  public void closeScreens() {
    closeHosts();
  }

  /**
   * Kept so backOnTheTab can pause and resume the host around the filter hand-off.
   */
  private ActivityController<HostActivity> controller;
  private HostActivity host;

  @Before
  public void setUp() throws Exception {
    standIns();
    login(ANNA, ANNA_PASSWORD);
    controller = contractTab();
    host = controller.get();
    openLogs(host);
  }

  /** The filter screen as the log list's filter action opens it. */
  private LogFilterActivity openFilter() {
    click(host.findViewById(R.id.action_log_history_filter));
    ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
    // The filter must be started for result with its own request code and with C1 and C2, in that
    // order, as the string list of contract ids.
    assertEquals(LogFilterActivity.LOG_FILTER_REQUEST_CODE, request.requestCode);
    assertEquals(Arrays.asList(C1, C2), request.intent.getStringArrayListExtra(LogFilterActivity.KEY_CONTRACT_IDS));
    return Robolectric.buildActivity(LogFilterActivity.class, request.intent).setup().get();
  }

  /** Picks the day so many days back in the picker the field opens. */
  private static void pickDate(LogFilterActivity filter, int field, int daysAgo) {
    click(filter.findViewById(field));
    DatePickerDialog picker = null;
    // The picker is a fragment in the filter's fragment manager, and the loop keeps the last
    // DatePickerDialog it meets.
    for (Fragment fragment : filter.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof DatePickerDialog) picker = (DatePickerDialog) fragment;
    }
    // Calendar.add with -daysAgo rolls over month and year boundaries, so 30 days back from early
    // in a month lands in the month before.
    Calendar day = Calendar.getInstance();
    day.add(Calendar.DAY_OF_MONTH, -daysAgo);
    // Calendar.MONTH is zero-based, and the values are passed straight to the picker's selection
    // callback.
    picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    // Clicking OK confirms the selected day for the field that opened the picker.
    click(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
  }

  /** The filter handed to the contract tab as MainActivity does with the result, the tab back. */
  private RecyclerView backOnTheTab(LogFilterItem filter) {
    ContractFragment tab = shown(host, ContractFragment.class);
    // Remembered so the wait can tell a newly created log fragment apart from the old one.
    ContractLogFragment before = shown(host, ContractLogFragment.class);
    // The filter is set while the host is paused, the state it is in when a result arrives, and
    // the wait below expects resuming to replace the log fragment.
    controller.pause();
    tab.setLogFilter(filter);
    controller.resume();
    waitUntil(() -> {
      ContractLogFragment logs = shown(host, ContractLogFragment.class);
      // Done only when a different instance is shown and its swipe-refresh indicator has stopped,
      // meaning its load is over.
      return logs != null && logs != before
             && !((SwipeRefreshLayout) logs.getView().findViewById(R.id.refresh_log_history)).isRefreshing();
    });
    // Looked up again because the fragment found inside the lambda is not kept.
    return shown(host, ContractLogFragment.class).getView().findViewById(R.id.list_log_history);
  }

  @Test
  public void datesAndAContractFilterTheLogsAndMarkTheFilter() {
    LogFilterActivity filter = openFilter();
    pickDate(filter, R.id.input_log_filter_time_from_input, 30);
    pickDate(filter, R.id.input_log_filter_time_to_input, 10);
    ((EditText) filter.findViewById(R.id.input_log_filter_contract_id_input)).setText(C1);
    click(filter.findViewById(R.id.action_log_filter_search));

    // The filter closes with RESULT_OK and a LogFilterItem holding contract C1, which is what the
    // tab is then given.
    assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
    LogFilterItem item = (LogFilterItem) shadowOf(filter).getResultIntent().getSerializableExtra(LogFilterActivity.KEY_FILTER);
    assertEquals(C1, item.contractId());
    RecyclerView logs = backOnTheTab(item);
    // With the range from 30 to 10 days back and contract C1, two logs remain.
    waitUntil(() -> logs.getAdapter().getItemCount() == 2);
    // While a filter is set, the filter action shows the filter_aktive drawable.
    assertEquals(R.drawable.filter_aktive,
                 shadowOf(((ImageView) host.findViewById(R.id.action_log_history_filter)).getDrawable()).getCreatedFromResId());
  }

  @Test
  public void aSingleDateIsNoRangeAndASearchWithoutValuesClearsTheFilter() {
    LogFilterActivity filter = openFilter();
    pickDate(filter, R.id.input_log_filter_time_from_input, 30);
    click(filter.findViewById(R.id.action_log_filter_search));
    // A start date alone is no range, so the search shows the error toast and the filter stays
    // open.
    assertEquals(filter.getString(R.string.log_filter_error_no_valid_range), ShadowToast.getTextOfLatestToast());
    assertFalse(filter.isFinishing());

    // Reset empties the fields, so the next search has no values at all.
    click(filter.findViewById(R.id.action_log_filter_reset));
    assertEquals("", ((TextView) filter.findViewById(R.id.input_log_filter_time_from_input)).getText().toString());
    click(filter.findViewById(R.id.action_log_filter_search));

    assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
    Intent result = shadowOf(filter).getResultIntent();
    // A search without values still returns RESULT_OK, but with no filter extra, and a null filter
    // on the tab brings back all 7 logs and the plain icon.
    assertNull(result.getSerializableExtra(LogFilterActivity.KEY_FILTER));
    RecyclerView logs = backOnTheTab(null);
    waitUntil(() -> logs.getAdapter().getItemCount() == 7);
    assertEquals(R.drawable.filter,
                 shadowOf(((ImageView) host.findViewById(R.id.action_log_history_filter)).getDrawable()).getCreatedFromResId());
  }

  @Test
  public void aRangeWithoutLogsNamesAllContracts() {
    DateFormat.Util dates = new DateFormat().util("");
    // One day in milliseconds, so the range below runs from 200 to 150 days before now.
    long day = 24 * 60 * 60 * 1000L;
    long now = System.currentTimeMillis();
    // No logs fall in this range, and because no contract is set, the empty message is the one
    // naming all contracts.
    backOnTheTab(new LogFilterItem(dates.getTimestampDate(now - 200 * day), dates.getTimestampDate(now - 150 * day), null));

    assertEquals(View.VISIBLE, host.findViewById(R.id.group_log_empty).getVisibility());
    assertEquals(host.getString(R.string.logs_charging_history_empty_message_all),
                 ((TextView) host.findViewById(R.id.out_log_history_empty_message)).getText().toString());
  }
}
