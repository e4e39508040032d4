/*
 * Checks which charging stations CalculateNearbyStations finds along a route of waypoints, judged
 * by the titles of the markers it returns. Stations are built from JSON with Gson, each with only
 * a name and a position. The use case runs on the UseCaseHandler: the test waits on the value
 * execute returns, then idles the main looper so a callback posted there has run before the result
 * is read.
 */
package at.renrovia.autostrom.domain.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import at.renrovia.autostrom.common.cluster.StationsMapMarker;
import at.renrovia.etfdatasource.domain.ChargingStationItem;
import at.renrovia.generated.api.data.ChargingStationModel;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculateNearbyStationsTest {

    private static final ChargingStationItem KLAGENFURT = station("Heiligengeistplatz", 46.6240, 14.3050);
    private static final ChargingStationItem VILLACH = station("Schnellladepark Villach Süd", 46.5960, 13.8490);
    private static final ChargingStationItem GRAZ = station("Hauptplatz Graz", 47.0707, 15.4382);

    @Test
    public void stationsNearTheRouteAreFound() throws Exception {
        List<LatLng> waypoints = new ArrayList<>();
        // 101 waypoints, indices 0 to 100, each 0.0002 south and 0.0046 west of the one before,
        // run from (46.62, 14.31) to (46.60, 13.85), close to the Villach station and far from
        // Graz.
        for (int i = 0; i <= 100; i++) {
            waypoints.add(new LatLng(46.62 - i * 0.0002, 14.31 - i * 0.0046));
        }

        // Graz comes first in the input yet is left out, and the other two are listed in this
        // order.
        assertEquals(Arrays.asList("Heiligengeistplatz", "Schnellladepark Villach Süd"),
                titles(nearbyStations(waypoints, Arrays.asList(GRAZ, KLAGENFURT, VILLACH))));
    }

    @Test
    public void routesLastWaypointIsAlwaysChecked() throws Exception {
        // Only every 30th waypoint is checked, plus the last one: here 0 and 30 lie in Klagenfurt
        // and the last one, 31, in Villach.
        List<LatLng> waypoints = new ArrayList<>();
        for (int i = 0; i <= 30; i++) {
            waypoints.add(new LatLng(46.62, 14.31));
        }
        // Index 31 is the last waypoint and the only one near Villach, so the Villach station is
        // found only if the last point is checked.
        waypoints.add(new LatLng(46.60, 13.85));

        assertEquals(Arrays.asList("Heiligengeistplatz", "Schnellladepark Villach Süd"),
                titles(nearbyStations(waypoints, Arrays.asList(KLAGENFURT, VILLACH, GRAZ))));
    }

    private static List<StationsMapMarker> nearbyStations(List<LatLng> waypoints,
                                                          List<ChargingStationItem> stations) throws Exception {
        List<List<StationsMapMarker>> result = new ArrayList<>();
        // get() on the returned value blocks until the use case has run, before the looper is
        // idled.
        UseCaseHandler.getInstance().execute(new CalculateNearbyStations(),
                new CalculateNearbyStations.RequestValues(waypoints, stations),
                new UseCase.UseCaseCallback<CalculateNearbyStations.ResponseValues>() {
                    @Override
                    public void onSuccess(CalculateNearbyStations.ResponseValues response) {
                        result.add(response.nearbyStations());
                    }

                    // An error leaves result empty, so get(0) below fails the test.
                    @Override
                    public void onError(CalculateNearbyStations.ResponseValues response) {
                    }
                }).get();
        shadowOf(Looper.getMainLooper()).idle();
        return result.get(0);
    }

    private static List<String> titles(List<StationsMapMarker> markers) {
        List<String> titles = new ArrayList<>();
        for (StationsMapMarker marker : markers) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    private static ChargingStationItem station(String name, double lat, double lng) {
        // The name goes into the JSON unescaped, so it must contain no quotes; the text is parsed
        // as ChargingStationModel and stored in a ChargingStationItem field.
        return new Gson().fromJson("{\"name\": \"" + name + "\", \"lat\": " + lat + ", \"lng\": " + lng + "}",
                ChargingStationModel.class);
    }
}
