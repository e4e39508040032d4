/*
 * Checks the map's place search, the lookup of one place's position and the route between two
 * coordinates. Each goes through a repository call that reports to a MapsDataSource.OnResult. The
 * result helper adapts that callback to Remote.answer: onSuccess passes the value on, onError
 * passes null, and the null then fails the test. One Places session token per test instance is
 * shared by the search and the lookup.
 */
package at.renrovia.autostrom.data.remote;

import static at.renrovia.autostrom.data.remote.Remote.answer;
import static at.renrovia.autostrom.data.remote.Remote.repository;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import at.renrovia.autostrom.data.source.MapsDataSource;
import at.renrovia.autostrom.data.source.remote.RouteListEntity;
import at.renrovia.autostrom.data.source.remote.SearchLocationEntity;
import at.renrovia.autostrom.data.source.remote.SearchLocationListEntity;
import at.renrovia.autostrom.testing.StandIns;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The place search of the map, a place's position and a route.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own token.
     */
    private final AutocompleteSessionToken sessionToken = AutocompleteSessionToken.newInstance();

    @Before
    public void servers() throws Exception {
        StandIns.fresh();
    }

    @Test
    public void searchFindsThePlacesByName() {
        // The three predictions must come in this exact order.
        SearchLocationListEntity found = result(done -> repository().searchLocation("Hauptplatz", sessionToken, done));

        List<String> names = new ArrayList<>();
        for (SearchLocationEntity place : found.predictions()) {
            names.add(place.name());
        }
        assertEquals(Arrays.asList("Hauptplatz Villach", "Hauptplatz Graz", "Hauptplatz Linz"), names);
    }

    @Test
    public void searchedPlaceComesWithItsPosition() {
        SearchLocationEntity place = result(done -> repository().fetchSearchedLocation("place-klu-hbf", sessionToken, done));

        assertEquals("Klagenfurt Hauptbahnhof", place.name());
        // The tolerance of 1e-9 demands the exact coordinates, not merely a nearby point.
        assertEquals(46.6155, place.latitude(), 1e-9);
        assertEquals(14.3125, place.longitude(), 1e-9);
    }

    @Test
    public void routeRunsFromStartToEnd() {
        // Start and end are passed as "lat,lng" strings, followed by the travel mode.
        RouteListEntity routes = result(done -> repository().loadRoute("46.6155,14.3125", "46.6148,13.8467", "driving", done));

        List<LatLng> waypoints = routes.routes().get(0).waypoints();
        // More than two waypoints means the route carries points between its ends, not just the
        // two ends.
        assertTrue(waypoints.size() > 2);
        LatLng start = waypoints.get(0);
        LatLng end = waypoints.get(waypoints.size() - 1);
        assertEquals(46.6155, start.latitude, 1e-9);
        assertEquals(14.3125, start.longitude, 1e-9);
        assertEquals(46.6148, end.latitude, 1e-9);
        assertEquals(13.8467, end.longitude, 1e-9);
    }

    /** The result that the call hands to onSuccess; an error fails the test. */
    private static <T> T result(Consumer<MapsDataSource.OnResult<T>> call) {
        T result = answer(done -> call.accept(new MapsDataSource.OnResult<T>() {
            @Override
            public void onSuccess(T result) {
                done.accept(result);
            }

            @Override
            public void onError(String errorMessage) {
                // The message is dropped; the null marks the failure for the check below.
                done.accept(null);
            }
        }));
        assertNotNull("the call failed", result);
        return result;
    }
}
