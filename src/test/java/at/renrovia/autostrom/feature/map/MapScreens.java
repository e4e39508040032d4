package at.renrovia.autostrom.feature.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.LocationProvider;
import at.renrovia.autostrom.data.source.MapsDataSource;
import at.renrovia.autostrom.data.source.remote.SearchLocationEntity;
import at.renrovia.autostrom.domain.interfaces.SearchLocation;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.standin.StandInMap;
import com.google.android.gms.maps.standin.StandInMarker;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.melvitra.support.application.CoreActivity;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * What the map tests share: a host for the map tab, waiting for the stand-ins, the map's markers.
 */
final class MapScreens {

  private MapScreens() {
  }

  /** Hosts the map tab in the container the navigator fills, as MainActivity does. */
  public static class HostActivity extends CoreActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
      setTheme(R.style.Theme_Autostrom);
      super.onCreate(savedInstanceState);
      FrameLayout container = new FrameLayout(this);
      container.setId(R.id.container);
      setContentView(container);
    }
  }

  /**
   * The host, with Picasso's provider set up as the platform would from the merged manifest
   * (Robolectric installs no providers).
   */
  static ActivityController<HostActivity> host() {
    Robolectric.setupContentProvider(PicassoProvider.class);
    return open(HostActivity.class, null);
  }

  private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

  /** Starts the screen with the intent (null for none); closeScreens ends it. */
  static <A extends Activity> ActivityController<A> open(Class<A> type, Intent intent) {
    ActivityController<A> screen = Robolectric.buildActivity(type, intent).setup();
    screens.add(screen);
    return screen;
  }

  /**
   * Ends the screens a test left open, so that none stays registered for connectivity changes
   * in the next test's application.
   */
  static void closeScreens() {
    for (ActivityController<? extends Activity> screen : screens) {
      Lifecycle.State state = ((LifecycleOwner) screen.get()).getLifecycle().getCurrentState();
      if (state.isAtLeast(Lifecycle.State.RESUMED)) screen.pause();
      if (state.isAtLeast(Lifecycle.State.STARTED)) screen.stop();
      if (state != Lifecycle.State.DESTROYED) screen.destroy();
    }
    screens.clear();
  }

  /** Shows the tab the way MainActivity does. */
  static MapFragment show(MapFragment map) {
    ETFMobilityApplication.get().navigator().showFragment(map, R.id.container, false, false);
    shadowOf(Looper.getMainLooper()).idle();
    return map;
  }

  static StandInMap standInMap(MapFragment map) {
    return StandInMap.of((MapView) map.requireView().findViewById(R.id.mapView));
  }

  /**
   * Runs the main looper until the condition holds; HTTP and use cases run on other threads. The
   * clock moves on too, for what is posted with a delay (Picasso batches its results).
   */
  static void waitUntil(BooleanSupplier condition) {
    for (int i = 0; i < 750; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      if (condition.getAsBoolean()) return;
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
    fail("condition not reached in 15 s");
  }

  /** Waits as waitUntil for what is read to become the expected value; else fails showing it. */
  static <T> void waitFor(T expected, Supplier<T> actual) {
    try {
      waitUntil(() -> expected.equals(actual.get()));
    } catch (AssertionError e) {
      assertEquals(expected, actual.get());
    }
  }

  /** The camera as "lat,lng @zoom", rounded. */
  static String camera(MapFragment map) {
    CameraPosition camera = standInMap(map).getCameraPosition();
    return at(camera.target) + " @" + camera.zoom;
  }

  /** Moves the camera as a user's gesture would. */
  static void moveCamera(MapFragment map, double lat, double lng, float zoom) {
    ((MapView) map.requireView().findViewById(R.id.mapView)).getMapAsync(googleMap ->
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom)));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * A granted location permission and a GPS fix, taken in by the location updates that
   * BaseMainActivity starts once the permission is there.
   */
  static void locate(double lat, double lng) {
    Application app = ETFMobilityApplication.get();
    shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    LocationProvider.get().requestLocationUpdates();
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(lat);
    location.setLongitude(lng);
    location.setAccuracy(5);
    location.setTime(System.currentTimeMillis());
    location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    shadowOf(locationManager).simulateLocation(location);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** A place of the stand-in place search, with its position. */
  static SearchLocation place(String placeId) {
    AtomicReference<SearchLocation> place = new AtomicReference<>();
    ETFMobilityApplication.get().repository().fetchSearchedLocation(placeId,
        AutocompleteSessionToken.newInstance(), new MapsDataSource.OnResult<SearchLocationEntity>() {
          @Override
          public void onSuccess(SearchLocationEntity result) {
            place.set(result);
          }

          @Override
          public void onError(String errorMessage) {
            fail(errorMessage);
          }
        });
    waitUntil(() -> place.get() != null);
    return place.get();
  }

  static void click(View view) {
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The visible markers, as positions rounded to 1e-3 degrees. */
  static Set<String> visibleMarkers(StandInMap map) {
    Set<String> positions = new HashSet<>();
    for (StandInMarker marker : map.getMarkers()) {
      if (marker.isVisible()) {
        positions.add(at(marker.getPosition()));
      }
    }
    return positions;
  }

  static String at(LatLng position) {
    return String.format(java.util.Locale.ROOT, "%.3f,%.3f", position.latitude, position.longitude);
  }

  static Set<String> at(double... latLngs) {
    Set<String> positions = new HashSet<>();
    for (int i = 0; i < latLngs.length; i += 2) {
      positions.add(at(new LatLng(latLngs[i], latLngs[i + 1])));
    }
    return positions;
  }
}
