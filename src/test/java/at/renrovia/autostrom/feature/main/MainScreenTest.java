/*
 * Drives MainActivity as the launcher starts it and checks its tabs, back navigation, update
 * prompts, location permission and the results it receives. launch() builds the activity from the
 * package's launch intent and keeps the controller. tab() selects a bottom navigation item and
 * idles the main looper, and shown() reads the fragment in R.id.container. answer() takes the
 * activity started for a result, checks its request code and delivers RESULT_OK with the given
 * data between pause and resume. The store version set on StandIns.fresh() decides which update
 * dialog appears, if any.
 */
package at.renrovia.autostrom.feature.main;

import static at.renrovia.autostrom.testing.AppScreens.click;
import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.ChargingParameterItem;
import at.renrovia.autostrom.data.source.remote.SearchLocationEntity;
import at.renrovia.autostrom.feature.charging.ChargingFragment;
import at.renrovia.autostrom.feature.charging.starting.ChargingStartingActivity;
import at.renrovia.autostrom.feature.contract.ContractFragment;
import at.renrovia.autostrom.feature.contract.logs_filter.LogFilterActivity;
import at.renrovia.autostrom.feature.contract.logs_filter.LogFilterItem;
import at.renrovia.autostrom.feature.info.InfoFragment;
import at.renrovia.autostrom.feature.map.MapFragment;
import at.renrovia.autostrom.feature.profile.ProfileFragment;
import at.renrovia.autostrom.testing.AppScreens;
import at.renrovia.autostrom.testing.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import stubs.server.StandInServers;

/**
 * The main screen: its start on the charge tab, the five tabs and back, the update prompts of the
 * store version, the location permission and the results that come back to it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

  /**
   * The two location permissions, which are granted together in the permission test.
   */
  private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

  /**
   * Kept so answer() can pause and resume the screen around a delivered result.
   */
  private ActivityController<MainActivity> controller;
  private MainActivity main;

  /** The app as the launcher starts it. */
  private void launch() {
    Context context = RuntimeEnvironment.getApplication();
    controller = Robolectric.buildActivity(MainActivity.class,
        context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();
    main = controller.get();
  }

  private Fragment shown() {
    // Each tab's fragment takes the place of the last one in R.id.container, so this is the
    // current screen.
    return main.getSupportFragmentManager().findFragmentById(R.id.container);
  }

  private void tab(int item) {
    ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(item);
    // Runs the work the selection posts, such as the fragment transaction, so shown() sees the new
    // tab right away.
    ShadowLooper.idleMainLooper();
  }

  private int selectedTab() {
    return ((BottomNavigationView) main.findViewById(R.id.navigation)).getSelectedItemId();
  }

  private static String dialogTitle() {
    // alertTitle is the title view in the AppCompat alert dialog layout.
    return ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
  }

  private GoogleMap map() {
    AtomicReference<GoogleMap> map = new AtomicReference<>();
    ((MapView) main.findViewById(R.id.mapView)).getMapAsync(map::set);
    waitUntil(() -> map.get() != null);
    return map.get();
  }

  /** The screen answers an activity it started for a result, as Android hands it back. */
  private void answer(int requestCode, Intent data) {
    ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(requestCode, request.requestCode);
    // Pausing first follows the lifecycle of a returning result, where onActivityResult runs
    // before onResume.
    controller.pause();
    shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, data);
    controller.resume();
    // Runs the work posted while the result was handled, before the test checks it.
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void startShowsTheChargeTab() throws Exception {
    StandIns.fresh();
    launch();

    assertEquals(R.id.action_charge, selectedTab());
    assertTrue(shown() instanceof ChargingFragment);
  }

  @Test
  public void tabsSwitchTheScreenAndBackLeadsToTheChargeTab() throws Exception {
    StandIns.fresh();
    launch();
    tab(R.id.action_contract);
    assertTrue(shown() instanceof ContractFragment);
    tab(R.id.action_map);
    assertTrue(shown() instanceof MapFragment);
    tab(R.id.action_profile);
    assertTrue(shown() instanceof ProfileFragment);
    tab(R.id.action_info);
    Fragment info = shown();
    assertTrue(info instanceof InfoFragment);
    tab(R.id.action_info);
    // Selecting the tab already shown keeps the same fragment instance instead of making a new
    // one.
    assertSame(info, shown());

    // Back from any other tab returns to the charge tab, and back on the charge tab finishes the
    // activity.
    main.onBackPressed();
    ShadowLooper.idleMainLooper();
    assertEquals(R.id.action_charge, selectedTab());
    assertTrue(shown() instanceof ChargingFragment);
    main.onBackPressed();
    assertTrue(main.isFinishing());
  }

  @Test
  public void backFromAScreenOfTheContractTabLeadsToTheContracts() throws Exception {
    StandIns.fresh();
    launch();
    tab(R.id.action_contract);
    // A screen opened from the contract tab in its place.
    ETFMobilityApplication.get().navigator().showFragment(new Fragment(), R.id.container, true, false);
    // Idling commits the transaction before back is pressed.
    ShadowLooper.idleMainLooper();

    // Back from that screen returns to the contract tab it replaced, not to the charge tab.
    main.onBackPressed();
    ShadowLooper.idleMainLooper();
    assertEquals(R.id.action_contract, selectedTab());
    assertTrue(shown() instanceof ContractFragment);
  }

  @Test
  public void aNewMajorVersionInTheStoreAsksForTheUpdate() throws Exception {
    // A store version of 6.0.0 brings the mandatory dialog, which cannot be cancelled and hides
    // its negative button, so the positive button is the only way on.
    StandIns.fresh().store().setVersion("at.renrovia.autostrom", "6.0.0");
    launch();
    waitUntil(() -> ShadowDialog.getLatestDialog() != null);
    assertEquals(main.getString(R.string.update_dialog_title_mandatory), dialogTitle());

    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertFalse(shadowOf(dialog).isCancelable());
    assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("market://details?id=at.renrovia.autostrom", shadowOf(main).getNextStartedActivity().getDataString());
  }

  @Test
  public void aNewMinorVersionRecommendsTheUpdateAndTheSameOrAnUnreadableVersionAsksNothing() throws Exception {
    StandInServers servers = StandIns.fresh();
    // 5.2.1 brings the recommended dialog instead, and its negative button dismisses it.
    servers.store().setVersion("at.renrovia.autostrom", "5.2.1");
    launch();
    waitUntil(() -> ShadowDialog.getLatestDialog() != null);
    assertEquals(main.getString(R.string.update_dialog_title_recommended), dialogTitle());
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertFalse(ShadowDialog.getLatestDialog().isShowing());

    // Reset so that getLatestDialog() returns null unless a later launch shows a new dialog.
    ShadowDialog.reset();
    // None of these three store versions may bring a dialog, checked after each fresh launch has
    // settled.
    for (String version : new String[] {"5.0.9", "5", "5.x"}) {
      servers.store().setVersion("at.renrovia.autostrom", version);
      launch();
      AppScreens.settle();
      assertNull(ShadowDialog.getLatestDialog());
    }
  }

  @Test
  public void grantedLocationStartsUpdatesAndShowsTheUserOnTheMap() throws Exception {
    StandIns.fresh();
    launch();
    LocationManager locationManager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
    // No GPS updates are requested before the permission is granted.
    assertTrue(shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    // The permission request made during launch, whose code and permissions are echoed back below.
    ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();

    // Granting in the shadow first lets permission checks made inside the callback pass, and the
    // callback itself reports both permissions as granted.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
    main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    assertFalse(shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());

    tab(R.id.action_map);
    // On the map tab the user's location layer is then enabled.
    assertTrue(map().isMyLocationEnabled());
  }

  @Test
  public void aPlaceFoundInTheSearchGoesToTheMap() throws Exception {
    StandIns.fresh();
    launch();
    tab(R.id.action_map);
    click(main.findViewById(R.id.action_map_search));
    // The search result is a SearchLocationEntity parsed from JSON with Gson, put under the extra
    // key the screen reads.
    Intent result = new Intent().putExtra("key_searchLocationResult", new Gson().fromJson(
        "{\"placeId\": \"p1\", \"name\": \"Klagenfurt Hauptbahnhof\", \"latitude\": 46.6163, \"longitude\": 14.3138}",
        SearchLocationEntity.class));
    // The map search must have been started with request code 1234.
    answer(1234, result);

    // The place name replaces the text of the search field.
    assertEquals("Klagenfurt Hauptbahnhof", ((TextView) main.findViewById(R.id.action_map_search)).getText().toString());
  }

  @Test
  public void aLogFilterComesBackToTheContractTab() throws Exception {
    StandIns.fresh();
    // The login callback ignores its result, so the test polls isLoggedIn() before launching.
    ETFMobilityApplication.get().repository().mobilityLogin("anna.berger@example.at", "Strom-2024", r -> { });
    waitUntil(() -> ETFMobilityApplication.get().repository().isLoggedIn());
    launch();
    tab(R.id.action_contract);
    // The contract views appear only after the tab has loaded, hence a wait before each click.
    waitUntil(() -> main.findViewById(R.id.action_contracts_logs_toggle) != null);
    click(main.findViewById(R.id.action_contracts_logs_toggle));
    waitUntil(() -> main.findViewById(R.id.action_log_history_filter) != null);
    click(main.findViewById(R.id.action_log_history_filter));
    answer(LogFilterActivity.LOG_FILTER_REQUEST_CODE, new Intent().putExtra("key_logFilterItem",
        new LogFilterItem(null, null, "AT-KEL-C10000001-1")));

    // The icon turns active once the returned filter reaches the contract tab, and the view is
    // looked up again on each poll in case the log screen is rebuilt.
    waitUntil(() -> {
      ImageView filter = main.findViewById(R.id.action_log_history_filter);
      return filter != null && shadowOf(filter.getDrawable()).getCreatedFromResId() == R.drawable.filter_aktive;
    });
  }

  @Test
  public void aStartedChargeIsKeptAndAFailedOneExplained() throws Exception {
    StandIns.fresh();
    launch();
    Bundle parameters = new Bundle();
    // The same Bundle serves as the start extras and as part of the successful result.
    parameters.putSerializable("key_chargingParameters", new ChargingParameterItem("AT*KEL*E1001*1", "AT-KEL-C10000001-1", "1234", null));
    // As the confirm sheet starts the charge.
    ETFMobilityApplication.get().navigator().startActivityForResult(ChargingStartingActivity.class, parameters,
        ChargingStartingActivity.CHARGING_STARTING_REQUEST_CODE);
    answer(ChargingStartingActivity.CHARGING_STARTING_REQUEST_CODE,
        new Intent().putExtras(parameters).putExtra("key_chargingStartedSuccessful", true));

    // A successful start shows a toast and stores the parameters in preference storage, which is
    // read back here.
    assertEquals(main.getString(R.string.charging_started), ShadowToast.getTextOfLatestToast());
    ChargingParameterItem kept = ETFMobilityApplication.get().preferenceStorage().getChargingParameters();
    assertNotNull(kept);
    assertEquals("AT*KEL*E1001*1", kept.chargingPointNumber());

    // The second start is answered with a failure that carries only the flag and a message.
    ETFMobilityApplication.get().navigator().startActivityForResult(ChargingStartingActivity.class, parameters,
        ChargingStartingActivity.CHARGING_STARTING_REQUEST_CODE);
    answer(ChargingStartingActivity.CHARGING_STARTING_REQUEST_CODE,
        new Intent().putExtra("key_chargingStartedSuccessful", false)
        .putExtra("key_chargingStartFailedMessage", "Ladepunkt belegt"));
    // The failure shows a dialog whose message is the text the result carried.
    assertEquals(main.getString(R.string.charging_starting_failed_dialog_title), dialogTitle());
    assertEquals("Ladepunkt belegt",
        ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
  }
}
