package at.renrovia.autostrom.feature.map;

import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.feature.main.MainActivity;
import at.renrovia.autostrom.testing.AppScreens;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.standin.StandInMap;
import com.google.android.gms.maps.standin.StandInMarker;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.function.Supplier;

/**
 * What the map tests share: the app's main screen on its map tab, waiting for the stand-ins, and
 * the stand-in map's camera and markers.
 */
final class MapScreens {

  private MapScreens() {
  }

  /**
   * Providers are installed before the activity is built, so setup finds them.
   */
  static MainActivity main() {
    AppScreens.installProviders();
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  /** Taps the map tab and returns the map shown. */
  static MapFragment mapTab(MainActivity main) {
    ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_map);
    // Idling runs the fragment work that selecting the tab posted; without it, no MapFragment is
    // attached yet.
    shadowOf(Looper.getMainLooper()).idle();
    for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof MapFragment) {
        return (MapFragment) fragment;
      }
    }
    throw new AssertionError("no map shown");
  }

  static StandInMap standInMap(MapFragment map) {
    return StandInMap.of(map.requireView().findViewById(R.id.mapView));
  }

  /** Waits as waitUntil for what is read to become the expected value; else fails showing it. */
  static <T> void waitFor(T expected, Supplier<T> actual) {
    try {
      // Polls until the two values are equal. Expected must not be null, because equals is called
      // on it.
      waitUntil(() -> expected.equals(actual.get()));
    } catch (AssertionError e) {
      // Reads once more, so the failure shows the latest value next to the expected one.
      assertEquals(expected, actual.get());
    }
  }

  /** The camera as "lat,lng @zoom", rounded. */
  static String camera(MapFragment map) {
    CameraPosition camera = standInMap(map).getCameraPosition();
    // The float zoom prints with its decimal, so a zoom of 14 reads as "@14.0".
    return at(camera.target) + " @" + camera.zoom;
  }

  /** Moves the camera as a user's gesture would. */
  static void moveCamera(MapFragment map, double lat, double lng, float zoom) {
    ((MapView) map.requireView().findViewById(R.id.mapView)).getMapAsync(googleMap ->
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom)));
    // The getMapAsync callback and the camera change run on the main looper, so idling applies
    // them before the caller reads the camera.
    shadowOf(Looper.getMainLooper()).idle();
  }

  static void grantLocationPermission() {
    shadowOf(ETFMobilityApplication.get()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
  }

  /** The GPS fix the device gets, handed to whoever listens. */
  static void locate(double lat, double lng) {
    Application app = ETFMobilityApplication.get();
    LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    // Enables GPS so that listeners on that provider receive the simulated fix.
    shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(lat);
    location.setLongitude(lng);
    location.setAccuracy(5);
    // The fix is stamped with the current wall-clock and elapsed-realtime times.
    location.setTime(System.currentTimeMillis());
    location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    shadowOf(locationManager).simulateLocation(location);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The visible markers, as positions rounded to 1e-3 degrees. */
  static Set<String> visibleMarkers(StandInMap map) {
    Set<String> positions = new HashSet<>();
    for (StandInMarker marker : map.getMarkers()) {
      // Markers that were added but are hidden, such as those still waiting for their icons, are
      // left out.
      if (marker.isVisible()) {
        positions.add(at(marker.getPosition()));
      }
    }
    return positions;
  }

  /**
   * Takes latitude and longitude pairs: at(46.624, 14.305, 46.596, 13.849) gives the set
   * {"46.624,14.305", "46.596,13.849"}. An odd count throws when the last latitude has no
   * longitude.
   */
  static Set<String> at(double... latLngs) {
    Set<String> positions = new HashSet<>();
    for (int i = 0; i < latLngs.length; i += 2) {
      positions.add(at(new LatLng(latLngs[i], latLngs[i + 1])));
    }
    return positions;
  }

  private static String at(LatLng position) {
    // Locale.ROOT keeps a dot as the decimal separator whatever the default locale, and %.3f
    // rounds, so 46.6237 becomes 46.624.
    return String.format(Locale.ROOT, "%.3f,%.3f", position.latitude, position.longitude);
  }
}
