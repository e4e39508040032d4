/*
 * Checks the contract tab's list: the card texts and their order, moving the active mark between
 * contracts, the offline banner following connectivity broadcasts, and the add button. setUp
 * builds a fresh seed and logs in as the two-contract user. Each test builds its own tab through
 * contractTab and waits for the list fragment to be resumed before it reads any views.
 */
package at.renrovia.autostrom.feature.contract;

import static at.renrovia.autostrom.feature.contract.ContractScreens.*;
import static at.renrovia.autostrom.testing.AppScreens.click;
import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.feature.contract.add.AddContractActivity;
import at.renrovia.autostrom.feature.contract.list.ContractListFragment;
import at.renrovia.autostrom.testing.HostActivity;
import at.renrovia.mobilitydatasource.domain.body.SimpleContract;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

/**
 * The contract tab's list: its cards, the active contract, the offline banner and the way to add
 * a contract.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractListTest {

  @After
  public void closeScreens() {
    closeHosts();
  }

  @Before
  public void setUp() throws Exception {
    standIns();
    login(ANNA, ANNA_PASSWORD);
  }

  @Test
  @SuppressWarnings("unchecked")
  public void cardsShowTheContractsAndATappedMarkMakesOneActive() {
    HostActivity host = contractTab().get();
    waitUntil(() -> shown(host, ContractListFragment.class) != null);
    RecyclerView list = host.findViewById(R.id.list_contracts);
    // The seed gives this user exactly two contracts.
    waitUntil(() -> list.getAdapter().getItemCount() == 2);

    List<String> cards = rows(list);
    // Rows join the visible texts with "|", so a labelled card starts with its label and an
    // unlabelled one with its contract number; the validity date after "Gültig bis " is not
    // checked.
    assertTrue(cards.get(0), cards.get(0).startsWith("Familienauto|Vertragsnummer: " + C1 + "|Gültig bis "));
    assertTrue(cards.get(1), cards.get(1).startsWith("Vertragsnummer: " + C2 + "|Gültig bis "));
    // Waiting for the second holder ensures both cards are laid out before their checkboxes are
    // read.
    waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
    CheckBox firstActive = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_contract_active);
    CheckBox secondActive = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.check_contract_active);
    // C1 starts as the active contract.
    assertTrue(firstActive.isChecked());
    assertFalse(secondActive.isChecked());

    // Tapping the second card's active area moves the mark: the repository is polled first because
    // the checkbox updates only afterwards, and C1 loses its mark both on screen and in the
    // repository.
    click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_contract_active));

    waitUntil(() -> repository().isContractActive(new SimpleContract(C2, "2345")));
    waitUntil(() -> ((CheckBox) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.check_contract_active)).isChecked());
    assertFalse(((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_contract_active)).isChecked());
    assertFalse(repository().isContractActive(new SimpleContract(C1, C1_PIN)));

    // the holder of the last card, reused for another, drops the last card's margin
    RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(1);
    // The last position starts with a positive bottom margin; rebinding the same holder to
    // position 0 must set it back to 0, which holds only if each bind sets the margin rather than
    // only adding it.
    assertTrue(((ViewGroup.MarginLayoutParams) last.itemView.getLayoutParams()).bottomMargin > 0);
    ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(last, 0);
    assertEquals(0, ((ViewGroup.MarginLayoutParams) last.itemView.getLayoutParams()).bottomMargin);
  }

  @Test
  public void theOfflineBannerFollowsTheConnection() {
    ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // A disconnected network is set before the tab is built, so the banner must show from the
    // first layout.
    shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    HostActivity host = contractTab().get();
    View banner = host.findViewById(R.id.container_offline_banner);
    assertEquals(View.VISIBLE, banner.getVisibility());

    shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    // Changing the shadow's network alone tells no one; the connectivity broadcast is what the tab
    // reacts to, and idle runs its receiver before the check.
    host.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    idle();

    assertEquals(View.GONE, banner.getVisibility());
  }

  @Test
  public void addOpensTheAddScreen() {
    HostActivity host = contractTab().get();
    waitUntil(() -> shown(host, ContractListFragment.class) != null);

    click(host.findViewById(R.id.action_add_contract));

    // The tap starts an intent whose component is the add screen, and the test reads it without
    // launching that screen.
    assertEquals(AddContractActivity.class.getName(),
                 shadowOf(host).getNextStartedActivity().getComponent().getClassName());
  }
}
