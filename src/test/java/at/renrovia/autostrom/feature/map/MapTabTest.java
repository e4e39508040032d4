package at.renrovia.autostrom.feature.map;

import static at.renrovia.autostrom.feature.map.MapScreens.at;
import static at.renrovia.autostrom.feature.map.MapScreens.camera;
import static at.renrovia.autostrom.feature.map.MapScreens.click;
import static at.renrovia.autostrom.feature.map.MapScreens.host;
import static at.renrovia.autostrom.feature.map.MapScreens.locate;
import static at.renrovia.autostrom.feature.map.MapScreens.moveCamera;
import static at.renrovia.autostrom.feature.map.MapScreens.place;
import static at.renrovia.autostrom.feature.map.MapScreens.show;
import static at.renrovia.autostrom.feature.map.MapScreens.standInMap;
import static at.renrovia.autostrom.feature.map.MapScreens.visibleMarkers;
import static at.renrovia.autostrom.feature.map.MapScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.testing.StandIns;

import com.google.android.gms.maps.standin.StandInMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

  @After
  public void closeScreens() {
    MapScreens.closeScreens();
  }

  @Test
  public void showsTheStationsOfTheVisibleAreaAsMarkersAndClusters() {
    host();
    MapFragment map = show(MapFragment.newInstance());
    StandInMap standIn = standInMap(map);

    // Around the Woerthersee: Heiligengeistplatz and Minimundus (3.5 km apart) as one cluster,
    // Villach and Velden as markers of their own; Linz lies outside.
    moveCamera(map, 46.61, 14.08, 9);
    waitFor(at(46.624, 14.305, 46.596, 13.849, 46.613, 14.042), () -> visibleMarkers(standIn));

    // Closer in on Klagenfurt: its two stations apart, the others out of sight.
    moveCamera(map, 46.62, 14.28, 13);
    waitFor(at(46.624, 14.305, 46.617, 14.26), () -> visibleMarkers(standIn));
  }

  @Test
  public void aSearchResultAndAGrantedLocationBeforeTheMapAreAppliedWhenItIsReady() {
    host();
    locate(46.62, 14.30);
    MapFragment map = MapFragment.newInstance();
    map.locationGranted();
    map.setSearchLocation(place("place-velden-casino"));

    show(map);
    // The search result takes the camera; the location shows as the own position only.
    assertEquals("46.613,14.043 @14.0", camera(map));
    assertTrue(standInMap(map).isMyLocationEnabled());
    assertEquals("Casino Velden",
        ((Button) map.requireView().findViewById(R.id.action_map_search)).getText().toString());
  }

  @Test
  public void aGrantedLocationAndTheLocationButtonCentreTheMap() {
    host();
    MapFragment map = show(MapFragment.newInstance());
    View locationButton = map.requireView().findViewById(R.id.action_map_user_location);
    locate(46.62, 14.30);

    // Until the tab hears of the granted permission, the button does nothing.
    click(locationButton);
    assertFalse(camera(map).startsWith("46.620,14.300"));

    map.locationGranted();
    waitFor("46.620,14.300 @14.0", () -> camera(map));
    assertTrue(standInMap(map).isMyLocationEnabled());

    moveCamera(map, 48.3, 14.29, 12);
    click(locationButton);
    waitFor("46.620,14.300 @14.0", () -> camera(map));
  }
}
