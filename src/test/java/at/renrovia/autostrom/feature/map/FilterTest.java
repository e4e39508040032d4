package at.renrovia.autostrom.feature.map;

import static at.renrovia.autostrom.feature.map.MapScreens.at;
import static at.renrovia.autostrom.feature.map.MapScreens.mapTab;
import static at.renrovia.autostrom.feature.map.MapScreens.moveCamera;
import static at.renrovia.autostrom.feature.map.MapScreens.standInMap;
import static at.renrovia.autostrom.feature.map.MapScreens.visibleMarkers;
import static at.renrovia.autostrom.feature.map.MapScreens.waitFor;
import static at.renrovia.autostrom.testing.AppScreens.click;
import static at.renrovia.autostrom.testing.AppScreens.installProviders;
import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.feature.filter.FilterActivity;
import at.renrovia.autostrom.feature.main.MainActivity;
import at.renrovia.autostrom.testing.StandIns;
import at.renrovia.autostrom.widget.EtfMobilitySeekbar;
import at.renrovia.etfdatasource.domain.FilterItem;
import at.renrovia.etfdatasource.domain.PlugItem;
import at.renrovia.generated.api.data.FilterModel;

import com.google.android.material.button.MaterialButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The station filter screen against the stand-in ETF web service's plugs and stations, and the
 * map and the stored filter it leaves behind.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {

  /**
   * Restarted fresh before each test; the error test stops it so that the plug request fails.
   */
  private stubs.server.StandInServers servers;

  @Before
  public void servers() throws Exception {
    servers = StandIns.fresh();
  }

  @Test
  public void theControlsMakeTheFilterThatTheMapReloadsWith() {
    // The controller is kept, not just the activity, because the test later pauses and resumes the
    // main screen around the filter screen's lifetime.
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
    installProviders();
    MapFragment map = mapTab(main.setup().get());
    TextView filterActive = map.requireView().findViewById(R.id.out_map_filter_active);
    // This is the same view as the first step of the map tab test, so the three unfiltered markers
    // are the baseline before any filter exists, and the filter badge starts hidden.
    moveCamera(map, 46.61, 14.08, 9);
    waitFor(at(46.624, 14.305, 46.596, 13.849, 46.613, 14.042), () -> visibleMarkers(standInMap(map)));
    assertEquals(View.GONE, filterActive.getVisibility());

    click(map.requireView().findViewById(R.id.action_map_filter));
    // Pausing main before the filter activity is set up follows the lifecycle order of leaving a
    // screen, and the later resume is what brings the map back.
    main.pause();
    // Builds the filter screen from the intent that the map's filter button started, so any extras
    // the map passes arrive as they would in the app.
    ActivityController<FilterActivity> screen = Robolectric.buildActivity(FilterActivity.class,
        shadowOf(main.get()).getNextStartedActivity()).setup();
    FilterActivity filter = screen.get();
    // The first three plug types show before the list is expanded; tapping action_more adds the
    // fourth.
    waitFor(Arrays.asList("Typ 2", "CCS", "CHAdeMO"), () -> plugTiles(filter));
    click(filter.findViewById(R.id.action_more));
    assertEquals(Arrays.asList("Typ 2", "CCS", "CHAdeMO", "Schuko"), plugTiles(filter));

    // Tile index 1 is the second plug shown, CCS, so it becomes the only plug in the applied
    // filter.
    click(plugTile(filter, 1));
    click(filter.findViewById(R.id.action_power_high));
    click(filter.findViewById(R.id.action_state_available));
    // The distance switch starts on with no range; tapping it turns it off, which makes the seek
    // bar's 50 the range, as the "range 50" in the applied string shows.
    click(filter.findViewById(R.id.switch_distance));
    ((EtfMobilitySeekbar) filter.findViewById(R.id.seekbar_distance)).setProgress(50);
    ((TextView) filter.findViewById(R.id.in_operator)).setText("Renrovia");
    click(filter.findViewById(R.id.action_apply));

    waitUntil(filter::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
    // The same string is expected for the result extra and for the stored copy; the field order is
    // the one describe builds.
    String applied = "plugs [CCS], power 50, available 1, free false, range 50, renrovia false, operator Renrovia";
    assertEquals(applied, describe((FilterItem) shadowOf(filter).getResultIntent()
        .getSerializableExtra(FilterActivity.FILTER)));
    assertEquals(applied, describe(storedFilter()));

    // Back on the map: only Villach's fast charger is left within 50 km.
    screen.pause().stop();
    // Resuming the paused main screen lets the map pick up the stored filter and ask for stations
    // again.
    main.resume();
    waitFor(at(46.596, 13.849), () -> visibleMarkers(standInMap(map)));
    assertEquals(View.VISIBLE, filterActive.getVisibility());
  }

  @Test
  public void theStoredFilterComesBackAndResetRestoresTheDefaults() {
    installProviders();
    // Picks the Typ 2 plug objects the repository itself returns, so the stored filter refers to
    // plugs the screen can match when it marks tiles.
    List<PlugItem> typ2 = new ArrayList<>();
    for (PlugItem plug : plugs()) {
      if (plug.getName().equals("Typ 2")) typ2.add(plug);
    }
    // Seeded before the screen exists, so setup finds it. The assertions below read it back: 11
    // shows as the middle power button, 20 as a visible seek bar with the distance switch off, and
    // the second true as the own-stations switch on, which hides the operator field.
    ETFMobilityApplication.get().repository().saveFilter(
        new FilterModel(typ2, 11, 1, true, 20, true, null), info -> { });

    FilterActivity filter = Robolectric.buildActivity(FilterActivity.class).setup().get();
    // Only the first tile, Typ 2, is selected; the wait is needed because the tiles appear only
    // after the plug list loads.
    waitFor(Arrays.asList(true, false, false), () -> selectedTiles(filter));
    assertTrue(isSelected(filter, R.id.action_power_middle));
    assertTrue(isSelected(filter, R.id.action_state_available));
    assertTrue(isChecked(filter, R.id.switch_free));
    assertEquals(false, isChecked(filter, R.id.switch_distance));
    assertEquals(20, ((EtfMobilitySeekbar) filter.findViewById(R.id.seekbar_distance)).getProgress());
    assertEquals(View.VISIBLE, filter.findViewById(R.id.seekbar_distance).getVisibility());
    assertTrue(isChecked(filter, R.id.switch_only_renrovia));
    assertEquals(View.GONE, filter.findViewById(R.id.in_operator).getVisibility());

    // Reset changes the controls and clears the stored filter at once, without applying. The
    // defaults are all powers, all states, no range, and the operator field shown.
    click(filter.findViewById(R.id.action_reset));
    assertEquals(Arrays.asList(false, false, false), selectedTiles(filter));
    assertTrue(isSelected(filter, R.id.action_power_all));
    assertTrue(isSelected(filter, R.id.action_state_all));
    assertEquals(false, isChecked(filter, R.id.switch_free));
    assertTrue(isChecked(filter, R.id.switch_distance));
    assertEquals(View.GONE, filter.findViewById(R.id.seekbar_distance).getVisibility());
    assertEquals(false, isChecked(filter, R.id.switch_only_renrovia));
    assertEquals(View.VISIBLE, filter.findViewById(R.id.in_operator).getVisibility());
    assertNull(storedFilter());

    // Applying the reset state stores an explicit filter again, with empty plugs, zero power and
    // availability, and null range and operator, which the model itself reports as the default.
    click(filter.findViewById(R.id.action_apply));
    assertEquals("plugs [], power 0, available 0, free false, range null, renrovia false, operator null",
        describe(storedFilter()));
    assertTrue(storedFilter().isDefaultFilter());
  }

  @Test
  public void aPlugLoadingErrorOffersToCloseOrToRetry() throws Exception {
    installProviders();
    // With the servers stopped, the plug request of each filter screen fails and an AlertDialog is
    // shown.
    servers.stop();
    FilterActivity closed = Robolectric.buildActivity(FilterActivity.class).setup().get();
    AlertDialog dialog = waitForDialog();
    // The negative button closes the screen that showed the dialog.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    waitUntil(closed::isFinishing);

    FilterActivity retried = Robolectric.buildActivity(FilterActivity.class).setup().get();
    dialog = waitForDialog();
    // The servers come back before the positive button is pressed, so the retry it triggers
    // succeeds and the first three tiles appear.
    StandIns.fresh();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitFor(Arrays.asList("Typ 2", "CCS", "CHAdeMO"), () -> plugTiles(retried));
  }

  /**
   * Polls until the latest dialog is an AlertDialog that is showing, then returns it. A latest
   * dialog that has already been dismissed is not taken. The reference holder is needed because
   * the lambda cannot assign a local variable.
   */
  private static AlertDialog waitForDialog() {
    AtomicReference<AlertDialog> dialog = new AtomicReference<>();
    waitUntil(() -> {
      if (ShadowDialog.getLatestDialog() instanceof AlertDialog
          && ShadowDialog.getLatestDialog().isShowing()) {
        dialog.set((AlertDialog) ShadowDialog.getLatestDialog());
      }
      return dialog.get() != null;
    });
    return dialog.get();
  }

  /**
   * Turns the callback-based plug list into a return value by waiting until the callback has
   * delivered a list.
   */
  private static List<PlugItem> plugs() {
    AtomicReference<List<PlugItem>> plugs = new AtomicReference<>();
    ETFMobilityApplication.get().repository().getListOfPlugs((list, info) -> plugs.set(list));
    waitUntil(() -> plugs.get() != null);
    return plugs.get();
  }

  /**
   * Returns whatever loadFilter's callback set before the call returned, without waiting; null
   * means that no filter was delivered, which is what the assertion after reset expects.
   */
  private static FilterItem storedFilter() {
    AtomicReference<FilterItem> filter = new AtomicReference<>();
    ETFMobilityApplication.get().repository().loadFilter((item, info) -> filter.set(item));
    return filter.get();
  }

  /**
   * Renders a filter as one string, so a single assertEquals shows every field. An empty plug list
   * prints as [], and an unset range or operator prints as null.
   */
  private static String describe(FilterItem filter) {
    List<String> plugs = new ArrayList<>();
    for (PlugItem plug : filter.getPlugs()) {
      plugs.add(plug.getName());
    }
    return "plugs " + plugs + ", power " + filter.getPower() + ", available " + filter.getAvailableOnly()
        + ", free " + filter.isFreeOnly() + ", range " + filter.getRange() + ", renrovia "
        + filter.isOnlyRenroviaStations() + ", operator " + filter.getUserName();
  }

  /**
   * Forces an exact measure and layout of 320 by 2000 pixels, so the RecyclerView binds view
   * holders for the tiles that fit; without this, findViewHolderForAdapterPosition finds no
   * holder.
   */
  private static RecyclerView plugList(FilterActivity filter) {
    RecyclerView list = filter.findViewById(R.id.list_plugs);
    list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 320, 2000);
    return list;
  }

  private static View plugTile(FilterActivity filter, int position) {
    // Each call lays the list out again; a position that is not laid out yields a null holder and
    // a NullPointerException here.
    return plugList(filter).findViewHolderForAdapterPosition(position).itemView;
  }

  private static List<String> plugTiles(FilterActivity filter) {
    RecyclerView list = plugList(filter);
    List<String> titles = new ArrayList<>();
    // Loops over the adapter's item count, not the laid-out children, so every item must fit
    // within the 2000-pixel height.
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      titles.add(((TextView) plugTile(filter, i).findViewById(R.id.out_title_selectable_item))
          .getText().toString());
    }
    return titles;
  }

  private static List<Boolean> selectedTiles(FilterActivity filter) {
    RecyclerView list = plugList(filter);
    List<Boolean> selected = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      selected.add(plugTile(filter, i).findViewById(R.id.out_title_selectable_item).isSelected());
    }
    return selected;
  }

  /** A selected power or state button is drawn white on the main colour. */
  private static boolean isSelected(FilterActivity filter, int buttonId) {
    // getCurrentTextColor returns the colour for the button's present state, so this follows
    // whatever colour the screen last applied.
    return ((MaterialButton) filter.findViewById(buttonId)).getCurrentTextColor()
        == ContextCompat.getColor(filter, R.color.white);
  }

  private static boolean isChecked(FilterActivity filter, int switchId) {
    return ((SwitchCompat) filter.findViewById(switchId)).isChecked();
  }
}
