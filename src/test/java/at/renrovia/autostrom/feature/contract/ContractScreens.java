package at.renrovia.autostrom.feature.contract;

import static at.renrovia.autostrom.testing.AppScreens.click;
import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.data.Repository;
import at.renrovia.autostrom.feature.contract.contract_detail.ContractDetailFragment;
import at.renrovia.autostrom.feature.contract.contract_detail.ContractDetailPagerAdapter;
import at.renrovia.autostrom.feature.contract.list.ContractListFragment;
import at.renrovia.autostrom.testing.AppScreens;
import at.renrovia.autostrom.testing.HostActivity;
import at.renrovia.autostrom.testing.StandIns;
import at.renrovia.autostrom.widget.EtfMobilityBottomSheetDialogFragment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * What the contract tests share: the stand-in server's users, the host of the contract tab and
 * ways to wait for and read its screens.
 */
final class ContractScreens {

  /** Two contracts: C1 "Familienauto" with two bills, C2 without a label with one bill. */
  static final String ANNA = "anna.berger@example.at";
  static final String ANNA_PASSWORD = "Strom-2024";
  static final String C1 = "AT-KEL-C10000001-1";
  static final String C1_PIN = "1234";
  static final String C2 = "AT-KEL-C10000002-2";
  /** One inactive contract without bills or sessions. */
  static final String MARKUS = "markus.huber@example.at";
  static final String MARKUS_PASSWORD = "Laden-2024";
  /** A valid contract no customer holds, to be added. */
  static final String C4 = "AT-KEL-C20000001-4";
  static final String C4_PIN = "4567";
  /** Extra bills and sessions of C1 in the seed that {@link #standInsWithManyItems} builds. */
  static final int EXTRA = 34;

  private ContractScreens() {
  }

  static void standIns() throws Exception {
    StandIns.fresh();
  }

  /**
   * The stand-ins seeded with EXTRA more bills of C1 and EXTRA more sessions of C1 on its bill
   * R-000101, so invoices, a bill's sessions and the logs each run past one page of 30.
   */
  static void standInsWithManyItems() throws Exception {
    JsonObject seed = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                                                     StandardCharsets.UTF_8), JsonObject.class);
    JsonObject mobility = seed.getAsJsonObject("mobility");
    JsonArray bills = mobility.getAsJsonArray("bills");
    JsonArray sessions = mobility.getAsJsonArray("sessions");
    for (int i = 1; i <= EXTRA; i++) {
      JsonObject bill = new JsonObject();
      bill.addProperty("billNumber", String.format("R-2%05d", i));
      bill.addProperty("evcoid", C1);
      bill.addProperty("daysAgo", 60 + 30 * i);
      bill.addProperty("description", "Ladevorgänge");
      bills.add(bill);
      JsonObject session = new JsonObject();
      session.addProperty("evcoid", C1);
      session.addProperty("evseId", "AT*KEL*E1002*1");
      session.addProperty("daysAgo", 26 + i % 3);
      session.addProperty("time", String.format("%02d:00", i % 20));
      session.addProperty("minutes", 30);
      session.addProperty("billNumber", "R-000101");
      sessions.add(session);
    }
    File file = File.createTempFile("seed", ".json");
    file.deleteOnExit();
    Files.write(file.toPath(), new Gson().toJson(seed).getBytes(StandardCharsets.UTF_8));
    System.setProperty("standin.seed", file.getPath());
    try {
      StandIns.fresh();
    } finally {
      System.clearProperty("standin.seed");
    }
  }

  /** Stops the stand-ins, so that calls fail as without a connection. */
  static void stopStandIns() throws Exception {
    Object running = System.getProperties().get("at.renrovia.autostrom.testing.standIns");
    running.getClass().getMethod("stop").invoke(running);
  }

  static Repository repository() {
    return ETFMobilityApplication.get().repository();
  }

  static void login(String user, String password) {
    AtomicReference<Boolean> done = new AtomicReference<>();
    repository().mobilityLogin(user, password, result -> done.set(result.success()));
    waitUntil(() -> done.get() != null);
    assertTrue(done.get());
  }

  private static final List<ActivityController<HostActivity>> hosts = new ArrayList<>();

  /** The contract tab in a host activity, its list loaded. */
  static ActivityController<HostActivity> contractTab() {
    AppScreens.installProviders();
    ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class).setup();
    hosts.add(host);
    show(ContractFragment.newInstance());
    return host;
  }

  /** Closes the hosts a test opened, so the tab lets go of what it registered on resuming. */
  static void closeHosts() {
    for (ActivityController<HostActivity> host : hosts) {
      host.pause().stop().destroy();
    }
    hosts.clear();
  }

  /** The contract tab's card at the position tapped: the detail with its invoices loaded. */
  static ContractDetailFragment openDetail(HostActivity host, int position) {
    waitUntil(() -> shown(host, ContractListFragment.class) != null);
    RecyclerView list = host.findViewById(R.id.list_contracts);
    waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
    click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.card_contract));
    waitUntil(() -> shown(host, ContractDetailFragment.class) != null);
    RecyclerView invoices = host.findViewById(R.id.list_invoices);
    waitUntil(() -> invoices.getAdapter().getItemCount() > 0 || host.findViewById(R.id.group_invoices_empty).getVisibility() == View.VISIBLE);
    return shown(host, ContractDetailFragment.class);
  }

  static <F extends Fragment> F show(F fragment) {
    ETFMobilityApplication.get().navigator().showFragment(fragment, R.id.container, false, false);
    idle();
    return fragment;
  }

  static <F extends Fragment> F shown(FragmentActivity activity, Class<F> type) {
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(fragment) && fragment.isResumed()) return type.cast(fragment);
    }
    return null;
  }

  /** The detail pager's page shown. */
  static Fragment currentPage(HostActivity host) {
    return shown(host, ContractDetailPagerAdapter.ContractPagerFragment.class);
  }

  /** The bottom sheet in front, its positive or negative button tapped. */
  static void answerSheet(FragmentActivity activity, boolean positive) {
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof EtfMobilityBottomSheetDialogFragment && ((DialogFragment) fragment).getDialog() != null
          && ((DialogFragment) fragment).getDialog().isShowing()) {
        click(((DialogFragment) fragment).getDialog().findViewById(positive ? R.id.action_bottom_sheet_positive
                                                                             : R.id.action_bottom_sheet_negative));
        return;
      }
    }
    fail("no bottom sheet shown");
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The rows a list holds, each as the texts of its TextViews joined by "|". */
  @SuppressWarnings({"unchecked", "rawtypes"})
  static List<String> rows(RecyclerView list) {
    RecyclerView.Adapter adapter = list.getAdapter();
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
      adapter.bindViewHolder(holder, i);
      rows.add(texts(holder.itemView));
    }
    return rows;
  }

  /** Taps the row at the position as laid out on the screen. */
  static void clickRow(RecyclerView list, int position) {
    click(list.findViewHolderForAdapterPosition(position).itemView);
  }

  static String texts(View view) {
    if (view instanceof TextView) {
      return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
    } else if (view instanceof ViewGroup) {
      StringBuilder texts = new StringBuilder();
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        String text = texts(((ViewGroup) view).getChildAt(i));
        if (!text.isEmpty()) texts.append(texts.length() > 0 ? "|" : "").append(text);
      }
      return texts.toString();
    }
    return "";
  }

  /** Scrolls the list to its end, as a user reaching the last rows does. */
  static void scrollToEnd(RecyclerView list) {
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  static Activity activity() {
    return ETFMobilityApplication.get().navigator().getActivity();
  }
}
