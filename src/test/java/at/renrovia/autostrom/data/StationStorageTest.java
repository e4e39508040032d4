/*
 * Checks that the Repository keeps the station filter, the favourite stations and the cached plug
 * lists in the app's database, and returns them through its callbacks. Each test saves through the
 * repository, then reads back through a callback into a local list. It asserts on that list right
 * away, so the reads are taken to have called back before they return. Models are built from JSON
 * with one shared Gson, the same way server answers are parsed.
 */
package at.renrovia.autostrom.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.etfdatasource.domain.ChargingStationItem;
import at.renrovia.etfdatasource.domain.FilterItem;
import at.renrovia.etfdatasource.domain.PlugInfoItem;
import at.renrovia.etfdatasource.domain.PlugItem;
import at.renrovia.generated.api.data.ChargingStationModel;
import at.renrovia.generated.api.data.FilterModel;
import at.renrovia.generated.api.data.PlugInfoModel;
import at.renrovia.generated.api.data.PlugModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Filter, favourites and the plug cache, kept in the app's database.
 */
@RunWith(RobolectricTestRunner.class)
public class StationStorageTest {

    private final Gson gson = new Gson();
    private Repository repository;

    @Before
    public void setUp() {
        repository = ETFMobilityApplication.get().repository();
    }

    @Test
    public void filterIsStoredUntilReset() {
        List<PlugItem> plugs = Arrays.asList(plug("2", "Typ 2"));
        // The constructor values 50, 1, true and 20 are read back below as power, available-only,
        // free-only and range.
        repository.saveFilter(new FilterModel(plugs, 50, 1, true, 20, false, null), info -> assertTrue(info.isSuccessful()));

        FilterItem filter = loadFilter();
        assertEquals("Typ 2", filter.getPlugs().get(0).getName());
        assertEquals(Integer.valueOf(50), filter.getPower());
        assertEquals(Integer.valueOf(1), filter.getAvailableOnly());
        assertEquals(Boolean.TRUE, filter.isFreeOnly());
        assertEquals(Integer.valueOf(20), filter.getRange());
        // A filter the user saved is not the default filter.
        assertFalse(filter.isDefaultFilter());

        repository.resetFilter(info -> assertTrue(info.isSuccessful()));

        // After a reset the callback hands back null rather than an empty filter.
        assertNull(loadFilter());
    }

    @Test
    public void favoritesAreStoredUntilRemoved() {
        ChargingStationItem station = gson.fromJson(
                "{\"id\": \"1001\", \"name\": \"Heiligengeistplatz\", \"lat\": 46.624, \"lng\": 14.305}",
                ChargingStationModel.class);
        // Not a favourite before saving, so a station left over in the database would fail the
        // test here.
        assertFalse(repository.isFavorite(station));

        repository.saveFavorite(station);

        assertTrue(repository.isFavorite(station));
        List<ChargingStationItem> favorites = new ArrayList<>();
        repository.loadFavorites((list, info) -> favorites.addAll(list));
        assertEquals(1, favorites.size());
        assertEquals("Heiligengeistplatz", favorites.get(0).getName());
        // Coordinates survive the round trip through the database exactly, so the delta is 0.
        assertEquals(46.624, favorites.get(0).getLat().doubleValue(), 0);

        repository.removeFavorite(station);

        assertFalse(repository.isFavorite(station));
    }

    @Test
    public void cachedPlugsAndPlugOptionsAreServedFromTheDatabase() {
        // savePlugs fills the plug list and savePlugItem the plug options; getListOfPlugs and
        // getPlugOptions read them back below.
        repository.savePlugs(Arrays.asList(plug("1", "Typ 1"), plug("2", "Typ 2")));
        repository.savePlugItem(gson.fromJson(
                "{\"access_types\": [{\"id\": \"7\", \"title\": \"RFID\"}]}", PlugInfoModel.class));

        List<String> names = new ArrayList<>();
        repository.getListOfPlugs((list, info) -> {
            for (PlugItem plug : list) {
                names.add(plug.getName());
            }
        });
        List<PlugInfoItem> options = new ArrayList<>();
        repository.getPlugOptions((item, info) -> options.add(item));

        // Plugs come back in the order they were saved.
        assertEquals(Arrays.asList("Typ 1", "Typ 2"), names);
        assertEquals("RFID", options.get(0).getAccessTypes().get(0).getTitle());
    }

    /**
     * Returns the filter from loadFilter's callback, which may be null; get(0) throws if the
     * callback was never called.
     */
    private FilterItem loadFilter() {
        List<FilterItem> filters = new ArrayList<>();
        repository.loadFilter((item, info) -> filters.add(item));
        return filters.get(0);
    }

    /**
     * Builds a PlugItem from id and name JSON; both values are pasted in unescaped, so they must
     * not hold quotes.
     */
    private PlugItem plug(String id, String name) {
        return gson.fromJson("{\"id\": \"" + id + "\", \"name\": \"" + name + "\"}", PlugModel.class);
    }
}
