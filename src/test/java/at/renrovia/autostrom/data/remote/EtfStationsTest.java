/*
 * Checks the ETF station and spot lookups, and the changes a logged-in ETF user makes to stations,
 * against servers set up before each test. Some calls go through use cases and Remote.run, others
 * go straight to the repository. For those, Remote.answer hands the test a consumer to pass on as
 * the callback and returns the value that consumer receives. Each change is then confirmed by
 * loading the station detail again and reading the changed field. Tests that change data call
 * loginEtf first, while the station detail also loads for a user logged in only through
 * loginMobility.
 */
package at.renrovia.autostrom.data.remote;

import static at.renrovia.autostrom.data.remote.Remote.EVSE_ID;
import static at.renrovia.autostrom.data.remote.Remote.answer;
import static at.renrovia.autostrom.data.remote.Remote.loginEtf;
import static at.renrovia.autostrom.data.remote.Remote.loginMobility;
import static at.renrovia.autostrom.data.remote.Remote.picture;
import static at.renrovia.autostrom.data.remote.Remote.repository;
import static at.renrovia.autostrom.data.remote.Remote.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import at.renrovia.autostrom.data.remote.Remote.Outcome;
import at.renrovia.autostrom.domain.charging.GetNearbySpots;
import at.renrovia.autostrom.domain.charging.GetStationIdByEvseId;
import at.renrovia.autostrom.domain.charging_station.LoadStationDetail;
import at.renrovia.autostrom.testing.StandIns;
import at.renrovia.etfdatasource.domain.ChargingStationItem;
import at.renrovia.etfdatasource.domain.PlugItem;
import at.renrovia.etfdatasource.domain.SpotItem;
import at.renrovia.generated.api.data.ChargingStationModel;
import at.renrovia.generated.api.data.FilterModel;
import at.renrovia.generated.api.data.PlugModel;

import com.google.gson.Gson;
import com.melvitra.support.webservices.v2.PlainLoadedCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Charging stations and spots of the ETF service: lookups, and what a logged-in ETF user adds,
 * changes and reports.
 */
@RunWith(RobolectricTestRunner.class)
public class EtfStationsTest {

    private final Gson gson = new Gson();

    @Before
    public void servers() throws Exception {
        StandIns.fresh();
    }

    @Test
    public void stationIdIsFoundByEvseId() {
        // The server data places EVSE_ID at station 1001.
        Outcome<GetStationIdByEvseId.ResponseValues> found = run(new GetStationIdByEvseId(), new GetStationIdByEvseId.RequestValues(EVSE_ID));

        assertTrue(found.success);
        assertEquals("1001", found.response.stationId());
    }

    @Test
    public void stationDetailLoadsForAMobilityUserWithoutEtfSession() {
        // Only the mobility login is made here, with no ETF session, and the detail still loads.
        loginMobility();

        ChargingStationItem station = detail("1002");

        assertEquals("Minimundus Parkplatz", station.getName());
        assertEquals("AT*KEL*E1002*1", station.getSpots().get(0).getHubjectEvseId());
        assertEquals(5, station.getOpeningTimes().getDays().size());
    }

    @Test
    public void stationsInTheBoxAreThoseThatMatchTheFilter() {
        List<PlugItem> typ2 = Collections.singletonList(gson.fromJson("{\"id\": \"1\", \"name\": \"Typ 2\"}", PlugModel.class));
        // Only the plug list is set; every other filter field is null.
        FilterModel filter = new FilterModel(typ2, null, null, null, null, null, null);

        // The six coordinates are passed as they stand; the expected names are the stations the
        // server returns for this box and the plug filter, in its order.
        List<ChargingStationItem> stations = answer(done -> repository().getListOfChargingStations(null, null,
                46.62, 14.1, 46.7, 46.55, 14.4, 13.8, filter, (list, info) -> done.accept(list)));

        assertEquals(Arrays.asList("Heiligengeistplatz", "Minimundus Parkplatz", "Hotel Seerose"), names(stations));
    }

    @Test
    public void nearbySpotsAreTheChargingPointsAroundThePosition() {
        // The position lies close to station 1001, and the answer holds that station's two
        // charging points in order.
        Outcome<GetNearbySpots.ResponseValues> nearby = run(new GetNearbySpots(), new GetNearbySpots.RequestValues(46.6241, 14.3051, null));

        assertTrue(nearby.success);
        List<String> evseIds = new ArrayList<>();
        for (SpotItem spot : nearby.response.getSpots()) {
            evseIds.add(spot.getHubjectEvseId());
        }
        assertEquals(Arrays.asList("AT*KEL*E1001*1", "AT*KEL*E1001*2"), evseIds);
    }

    @Test
    public void stationsNearAPointAreFoundBeforeAddingOne() {
        loginEtf();

        // This check lists the stations already near a point; here only one is close enough.
        List<ChargingStationItem> stations = answer(done -> repository().checkChargingStationsNearby(null, null,
                46.6241, 14.3051, (list, info) -> done.accept(list)));

        assertEquals(Collections.singletonList("Heiligengeistplatz"), names(stations));
    }

    @Test
    public void addedStationIsAmongTheUsersStations() {
        loginEtf();
        ChargingStationModel station = gson.fromJson("{\"name\": \"Gasthof Linde\", \"lat\": 46.63, \"lng\": 14.31,"
                + " \"spots\": [{\"power\": 11, \"plug\": {\"id\": \"1\", \"name\": \"Typ 2\"}}]}", ChargingStationModel.class);

        // addChargingStation reports through a PlainLoadedCallback, which plain turns into the
        // response info checked here.
        assertTrue(plain(done -> repository().addChargingStation(null, null, station, done)).isSuccessful());

        List<ChargingStationItem> added = answer(done -> repository().getAddedChargingStations(null, null,
                (list, info) -> done.accept(list)));
        // The new station is listed after the one the user already had.
        assertEquals(Arrays.asList("Hotel Seerose", "Gasthof Linde"), names(added));
        // isIsMyStation marks the station as the user's own.
        assertTrue(added.get(1).isIsMyStation());
    }

    @Test
    public void updatedStationShowsTheChange() {
        loginEtf();
        ChargingStationModel station = gson.fromJson("{\"name\": \"Hotel Seerose\", \"lat\": 46.613, \"lng\": 14.042,"
                + " \"comment\": \"Auch für Besucher des Strandbads.\"}", ChargingStationModel.class);

        // The update sends the whole station model for id 3001; only the comment is checked
        // afterwards.
        assertTrue(plain(done -> repository().updateChargingStation(null, null, "3001", station, done)).isSuccessful());

        assertEquals("Auch für Besucher des Strandbads.", detail("3001").getComment());
    }

    @Test
    public void verifiedStationIsShownVerified() {
        loginEtf();

        assertTrue(plain(done -> repository().verifyChargingStation(null, null, "3001", done)).isSuccessful());

        // Verification shows as isIsVerified on the reloaded detail.
        assertTrue(detail("3001").isIsVerified());
    }

    @Test
    public void denialIsCountedOnTheStation() {
        loginEtf();

        // The false flag and the reason text go with the denial; the reloaded detail then counts
        // one denial.
        assertTrue(plain(done -> repository().denyChargingStation(null, null, "3001", false, "Abgebaut", done)).isSuccessful());

        assertEquals(Integer.valueOf(1), detail("3001").getDenyCounter());
    }

    @Test
    public void ratingIsCountedWithItsReview() {
        loginEtf();

        // The true flag and the review text, given as a supplier, count as one positive feedback
        // with that comment first in the reviews.
        assertTrue(plain(done -> repository().rateChargingStation(null, null, "1001", true, () -> "Schnell geladen", done)).isSuccessful());

        ChargingStationItem station = detail("1001");
        assertEquals(Integer.valueOf(1), station.getPositiveFeedback());
        assertEquals("Schnell geladen", station.getReviews().get(0).getComment());
    }

    @Test
    public void imageIsAddedToTheStation() throws Exception {
        loginEtf();
        // picture() may throw, which is why the test declares Exception.
        RequestBody image = picture();

        assertTrue(plain(done -> repository().addImageToChargingStation(null, null, "1001", image, done)).isSuccessful());

        assertEquals(1, detail("1001").getImages().size());
    }

    /**
     * Loads the station through LoadStationDetail and fails the test if the call does not succeed,
     * so callers only ever get a loaded station.
     */
    private static ChargingStationItem detail(String stationId) {
        Outcome<LoadStationDetail.ResponseValues> detail = run(new LoadStationDetail(), new LoadStationDetail.RequestValues(stationId));
        assertTrue(detail.success);
        return detail.response.chargingStation;
    }

    /**
     * Adapts a repository call that takes a PlainLoadedCallback: done::accept turns answer's
     * consumer into that callback, so the call's response info is returned.
     */
    private static PlainLoadedCallback.PlainResponseInfo plain(Consumer<PlainLoadedCallback> call) {
        return answer(done -> call.accept(done::accept));
    }

    /**
     * Keeps the names in list order, so the assertions also check the order.
     */
    private static List<String> names(List<ChargingStationItem> stations) {
        List<String> names = new ArrayList<>();
        for (ChargingStationItem station : stations) {
            names.add(station.getName());
        }
        return names;
    }
}
