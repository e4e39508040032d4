/*
 * Exercises a contract's detail screen, which is opened from the first card of the contract tab.
 * It covers the pager of contracts and the invoices of the page shown, the active switch on a
 * page, paging and refreshing the invoices, and the empty state. openDetail returns once invoices
 * are loaded or the empty group shows, and each test reads the views of its host only after that.
 * The controller is kept where a test must pause or resume the host.
 */
package at.renrovia.autostrom.feature.contract;

import static at.renrovia.autostrom.feature.contract.ContractScreens.*;
import static at.renrovia.autostrom.testing.AppScreens.click;
import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.testing.HostActivity;
import at.renrovia.mobilitydatasource.domain.body.SimpleContract;

import com.viewpagerindicator.CirclePageIndicator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/**
 * A contract's detail: the pager of contracts, its active switch and the invoices of the page
 * shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractDetailTest {

  @After
  public void closeScreens() {
    closeHosts();
  }

  @Test
  public void thePagerShowsEachContractWithItsInvoices() throws Exception {
    standIns();
    login(ANNA, ANNA_PASSWORD);
    ActivityController<HostActivity> controller = contractTab();
    HostActivity host = controller.get();
    openDetail(host, 0);
    ViewPager pager = host.findViewById(R.id.pager_contracts);
    CirclePageIndicator indicator = host.findViewById(R.id.indicator_contracts);
    RecyclerView invoices = host.findViewById(R.id.list_invoices);

    // Two pages for the user's two contracts, and the first page lists C1's two bills, the newer
    // number first.
    assertEquals(2, pager.getAdapter().getCount());
    assertEquals(View.VISIBLE, indicator.getVisibility());
    List<String> rows = rows(invoices);
    assertEquals(2, rows.size());
    assertTrue(rows.get(0), rows.get(0).contains("R-000101"));
    assertTrue(rows.get(1), rows.get(1).contains("R-000087"));

    // Moving to the second page reloads the list for C2, which has one bill.
    pager.setCurrentItem(1);
    waitUntil(() -> invoices.getAdapter().getItemCount() == 1);
    assertTrue(rows(invoices).get(0).contains("R-000102"));

    // The repository is polled first and the checkbox second, because the checkbox follows only
    // after the server has answered.
    click(currentPage(host).getView().findViewById(R.id.card_contract_active));
    waitUntil(() -> repository().isContractActive(new SimpleContract(C2, "2345")));
    waitUntil(() -> ((CheckBox) currentPage(host).getView().findViewById(R.id.check_contract_active)).isChecked());

    // the screen leaves before the refresh after a tap is due
    click(currentPage(host).getView().findViewById(R.id.card_contract_active));
    // The host is paused right after the tap, and then 200 ms of main-looper time runs any delayed
    // refresh against a fragment that is no longer resumed; the test holds as long as nothing
    // throws.
    controller.pause();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
  }

  @Test
  public void invoicesPageOnAndLoadFromTheStartOnRefreshAndOnReturn() throws Exception {
    // This seed gives C1 34 extra bills, so the first page of 30 is full.
    standInsWithManyItems();
    login(ANNA, ANNA_PASSWORD);
    ActivityController<HostActivity> controller = contractTab();
    HostActivity host = controller.get();
    openDetail(host, 0);
    RecyclerView invoices = host.findViewById(R.id.list_invoices);
    waitUntil(() -> invoices.getAdapter().getItemCount() == 30);

    scrollToEnd(invoices);
    // Reaching the end loads the rest: C1's 2 seeded bills plus 34 extra makes 36.
    waitUntil(() -> invoices.getAdapter().getItemCount() == 2 + EXTRA);

    SwipeRefreshLayout refresh = host.findViewById(R.id.refresh_invoices);
    // The listener is read from the layout's private field and called directly, as a swipe would,
    // and the list drops back to the first page of 30.
    ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
    waitUntil(() -> invoices.getAdapter().getItemCount() == 30);

    // Resuming reloads from the start too; the count is checked only after refreshing stops, so it
    // cannot be read mid-load.
    controller.pause().resume();
    waitUntil(() -> !refresh.isRefreshing());
    assertEquals(30, invoices.getAdapter().getItemCount());
  }

  @Test
  public void aContractWithoutInvoicesShowsTheEmptyState() throws Exception {
    standIns();
    login(MARKUS, MARKUS_PASSWORD);
    HostActivity host = contractTab().get();
    openDetail(host, 0);

    assertEquals(View.VISIBLE, host.findViewById(R.id.group_invoices_empty).getVisibility());
    // The one-contract user has no bills, so the empty group replaces the whole refresh layout
    // rather than showing an empty list.
    assertEquals(View.GONE, host.findViewById(R.id.refresh_invoices).getVisibility());
  }
}
