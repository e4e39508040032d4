package at.renrovia.autostrom.feature.map;

import static at.renrovia.autostrom.feature.map.MapScreens.at;
import static at.renrovia.autostrom.feature.map.MapScreens.camera;
import static at.renrovia.autostrom.feature.map.MapScreens.grantLocationPermission;
import static at.renrovia.autostrom.feature.map.MapScreens.locate;
import static at.renrovia.autostrom.feature.map.MapScreens.main;
import static at.renrovia.autostrom.feature.map.MapScreens.mapTab;
import static at.renrovia.autostrom.feature.map.MapScreens.moveCamera;
import static at.renrovia.autostrom.feature.map.MapScreens.standInMap;
import static at.renrovia.autostrom.feature.map.MapScreens.visibleMarkers;
import static at.renrovia.autostrom.feature.map.MapScreens.waitFor;
import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.feature.main.MainActivity;
import at.renrovia.autostrom.testing.AppScreens;
import at.renrovia.autostrom.testing.StandIns;

import com.google.android.gms.maps.standin.StandInMap;
import com.google.android.gms.maps.standin.StandInMarker;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The map tab against the stand-in ETF web service (its stations around Klagenfurt, Villach and
 * Linz) and the stand-in map renderer.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTabTest {

  @Before
  public void servers() throws Exception {
    StandIns.fresh();
  }

  @Test
  public void showsTheStationsOfTheVisibleAreaAsMarkersAndClusters() {
    // The banner starts hidden because the shadowed connectivity reports a network by default.
    MapFragment map = mapTab(main());
    StandInMap standIn = standInMap(map);
    assertEquals(View.GONE,
        map.requireView().findViewById(R.id.container_offline_banner).getVisibility());

    // Around the Woerthersee: Heiligengeistplatz and Minimundus (3.5 km apart) as one cluster,
    // Villach and Velden as markers of their own; Linz lies outside.
    moveCamera(map, 46.61, 14.08, 9);
    waitFor(at(46.624, 14.305, 46.596, 13.849, 46.613, 14.042), () -> visibleMarkers(standIn));

    // Closer in on Klagenfurt: its two stations apart, the others out of sight.
    moveCamera(map, 46.62, 14.28, 13);
    waitFor(at(46.624, 14.305, 46.617, 14.26), () -> visibleMarkers(standIn));
  }

  @Test
  public void stationMarkersShowOnceTheirIconsAnswerThoughACollectionRunsMeanwhile() {
    MapFragment map = mapTab(main());
    StandInMap standIn = standInMap(map);
    // The icons load afresh, as in a new process, instead of from an earlier test's memory cache.
    Picasso.get().invalidate("http://localhost:8081/icons/station-1001.png");
    Picasso.get().invalidate("http://localhost:8081/icons/station-1002.png");

    // At this zoom the two Klagenfurt stations are separate markers, each with its own icon to
    // load.
    moveCamera(map, 46.62, 14.28, 13);
    // Both markers exist but stay hidden until their icons arrive, so the collection below runs
    // while the loads are pending.
    waitUntil(() -> standIn.getMarkers().stream().filter(marker -> !marker.isVisible()).count() == 2);
    // A collection while the icon loads are pending must not stop the markers from turning visible
    // afterwards.
    System.gc();
    waitFor(at(46.624, 14.305, 46.617, 14.26), () -> visibleMarkers(standIn));
  }

  @Test
  public void withoutANetworkTheTabShowsTheOfflineBanner() {
    MainActivity main = main();
    ConnectivityManager connectivity =
        (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Set before the tab is shown, so the map reads the missing network when its view is created.
    shadowOf(connectivity).setActiveNetworkInfo(null);

    MapFragment map = mapTab(main);
    assertEquals(View.VISIBLE,
        map.requireView().findViewById(R.id.container_offline_banner).getVisibility());
  }

  @Test
  public void aLocationPermissionHeldAtTheStartCentresTheMapOnceItIsShown() {
    // Granted before the activity starts, so the tab already holds the permission when it is
    // shown.
    grantLocationPermission();
    MainActivity main = main();
    // The fix arrives before the map is shown; the map is expected to centre on it at zoom 14 once
    // it appears.
    locate(46.62, 14.30);

    MapFragment map = mapTab(main);
    waitFor("46.620,14.300 @14.0", () -> camera(map));
    // The map's own location layer is switched on as well.
    assertTrue(standInMap(map).isMyLocationEnabled());
  }

  @Test
  public void aGrantedLocationPermissionAndTheLocationButtonCentreTheMap() {
    MainActivity main = main();
    MapFragment map = mapTab(main);
    View locationButton = map.requireView().findViewById(R.id.action_map_user_location);

    // Showing the map made the activity ask for location; that request's code and permissions are
    // answered below.
    ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
    grantLocationPermission();
    // The result array holds two grants, matching the two permissions granted just above.
    main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    locate(46.62, 14.30);
    waitFor("46.620,14.300 @14.0", () -> camera(map));

    // Moving to Linz first shows that the button recentres the map, rather than the camera simply
    // staying where it was.
    moveCamera(map, 48.3, 14.29, 12);
    AppScreens.click(locationButton);
    waitFor("46.620,14.300 @14.0", () -> camera(map));
  }
}
