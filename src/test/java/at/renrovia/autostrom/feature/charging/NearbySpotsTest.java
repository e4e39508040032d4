/*
 * Tests ChargingNearbySpotFragment, reached from the charging tab or shown directly. Location is
 * controlled through ChargingScreens: grantLocation grants the permissions and turns on GPS, and
 * locate then sends a fix at the station. Outcomes are read from the fragment's binding. A
 * progress view that is gone marks a finished load, after which either the list, the
 * empty-location group or the empty-spots group is visible. The filter button's drawable resource
 * shows whether a stored filter is active. Picking a spot opens the confirm sheet, and the filter
 * screen is reached for a result.
 */
package at.renrovia.autostrom.feature.charging;

import static at.renrovia.autostrom.feature.charging.ChargingScreens.STATION_LAT;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.STATION_LNG;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.grantLocation;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.host;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.locate;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.repository;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.show;
import static at.renrovia.autostrom.feature.charging.ChargingScreens.shown;
import static at.renrovia.autostrom.testing.AppScreens.click;
import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.feature.charging.confirm_start.ConfirmChargingStartBottomSheetDialogFragment;
import at.renrovia.autostrom.feature.charging.nearby_spots.ChargingNearbySpotFragment;
import at.renrovia.autostrom.feature.filter.FilterActivity;
import at.renrovia.autostrom.testing.HostActivity;
import at.renrovia.autostrom.testing.StandIns;
import at.renrovia.etfdatasource.domain.SpotItem;
import at.renrovia.generated.api.data.FilterModel;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starting charging from the spots near the user.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbySpotsTest {

  @Before
  public void setUp() throws Exception {
    StandIns.fresh();
  }

  @After
  public void close() {
    ChargingScreens.closeScreens();
  }

  @Test
  public void theChargingTabsStartOpensTheSpotsWithOrWithoutTheLocationPermission() {
    // The host is built with no location permission granted.
    ActivityController<HostActivity> host = host();
    ChargingFragment tab = show(ChargingFragment.Companion.newInstance());

    click(tab.binding.actionStartCharging);
    ShadowActivity.PermissionsRequest request = shadowOf(host.get()).getLastRequestedPermission();
    // Tapping start first asks for location, with coarse location as the first permission
    // requested.
    assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, request.requestedPermissions[0]);
    // Both permissions are denied, and the spots screen still opens.
    host.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
    waitUntil(() -> shown(host.get(), ChargingNearbySpotFragment.class) != null);

    host.get().onBackPressed();
    // Back pops the spots fragment; idling runs the pop before the check.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(shown(host.get(), ChargingNearbySpotFragment.class));
    // With location granted, the same tap on the tab opens the spots again.
    grantLocation();
    click(tab.binding.actionStartCharging);
    waitUntil(() -> shown(host.get(), ChargingNearbySpotFragment.class) != null);
  }

  @Test
  public void withoutLocationShowsTheLocationStateAndOffersTheSettings() {
    ActivityController<HostActivity> host = host();
    ChargingNearbySpotFragment fragment = show(ChargingNearbySpotFragment.Companion.newInstance());

    // Progress going away marks a finished load. With no permission, the empty-location group
    // shows and the list stays hidden.
    waitUntil(() -> fragment.binding.containerNearbySpotsProgress.getVisibility() == View.GONE);
    assertEquals(View.VISIBLE, fragment.binding.groupNearbySpotsEmptyLocation.getVisibility());
    assertEquals(View.GONE, fragment.binding.listNearbySpots.getVisibility());
    click(fragment.binding.actionNearbySpotsOpenSettings);
    // The settings button opens this app's details page in the system settings.
    assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS",
        shadowOf(host.get()).getNextStartedActivity().getAction());

    // allowed, but with the GPS off
    grantLocation();
    // GPS is turned off after grantLocation turned it on, so the permission alone still leads to
    // the empty-location state.
    shadowOf((LocationManager) ETFMobilityApplication.get().getSystemService(Context.LOCATION_SERVICE))
        .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    ChargingNearbySpotFragment again = show(ChargingNearbySpotFragment.Companion.newInstance());
    waitUntil(() -> again.binding.containerNearbySpotsProgress.getVisibility() == View.GONE);
    assertEquals(View.VISIBLE, again.binding.groupNearbySpotsEmptyLocation.getVisibility());
  }

  @Test
  public void listsTheSpotsNearTheLocationAndATappedSpotOpensTheConfirmSheet() {
    grantLocation();
    ActivityController<HostActivity> host = host();
    ChargingNearbySpotFragment fragment = show(ChargingNearbySpotFragment.Companion.newInstance());
    // The fix is sent after the fragment is shown, so it can reach the fragment once it listens
    // for location.
    locate(STATION_LAT, STATION_LNG);

    waitUntil(() -> !fragment.adapter.getData().isEmpty());
    assertEquals(View.VISIBLE, fragment.binding.listNearbySpots.getVisibility());
    // With no stored filter, the button shows the plain filter drawable.
    assertEquals(R.drawable.filter, shadowOf(fragment.binding.actionNearbySpotsFilter.getDrawable()).getCreatedFromResId());
    SpotItem spot = fragment.adapter.getData().get(0);
    // The nearest spot belongs to the station at STATION_LAT and STATION_LNG.
    assertTrue(spot.getHubjectEvseId().startsWith("AT*KEL*E1001"));

    RecyclerView list = fragment.binding.listNearbySpots;
    // Laying out the list creates row 0, which holds the clickable spot container.
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    click(list.getChildAt(0).findViewById(R.id.container_nearby_spot));

    ConfirmChargingStartBottomSheetDialogFragment sheet =
        shown(host.get(), ConfirmChargingStartBottomSheetDialogFragment.class);
    TextInputEditText number = sheet.getDialog().findViewById(R.id.input_charging_point_number_input);
    // The confirm sheet opens with the tapped spot's EVSE id filled in.
    assertEquals(spot.getHubjectEvseId(), number.getText().toString());
  }

  @Test
  public void honoursTheStoredFilterAndTakesTheOneTheFilterScreenHandsBack() {
    // The filter is saved before the fragment is shown, so the fragment's first load already
    // applies it.
    FilterModel fastOnly = new FilterModel(new ArrayList<>(), 50, 0, false, null, false, null);
    repository().saveFilter(fastOnly, info -> { });
    grantLocation();
    ActivityController<HostActivity> host = host();
    ChargingNearbySpotFragment fragment = show(ChargingNearbySpotFragment.Companion.newInstance());
    locate(STATION_LAT, STATION_LNG);

    // the station here has only 22 kW spots
    waitUntil(() -> fragment.binding.groupNearbySpotsEmpty.getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, fragment.binding.listNearbySpots.getVisibility());
    // A stored filter turns the button's drawable into filter_aktive.
    assertEquals(R.drawable.filter_aktive, shadowOf(fragment.binding.actionNearbySpotsFilter.getDrawable()).getCreatedFromResId());
    click(fragment.binding.actionNearbySpotsFilter);
    Intent filterScreen = shadowOf(host.get()).getNextStartedActivityForResult().intent;
    assertEquals(FilterActivity.class.getName(), filterScreen.getComponent().getClassName());
    // The filter screen is started for a result and asked to hide its range setting.
    assertTrue(filterScreen.getBooleanExtra(FilterActivity.KEY_HIDE_RANGE, false));

    // The result hands back a FilterModel with 0 where the stored one had 50, and the button no
    // longer shows filter_aktive.
    shadowOf(host.get()).receiveResult(filterScreen, Activity.RESULT_OK,
        new Intent().putExtra(FilterActivity.FILTER,
            new FilterModel(new ArrayList<>(), 0, 0, false, null, false, null)));
    assertFalse(R.drawable.filter_aktive == shadowOf(fragment.binding.actionNearbySpotsFilter.getDrawable()).getCreatedFromResId());
  }
}
