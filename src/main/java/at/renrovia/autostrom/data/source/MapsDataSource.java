package at.renrovia.autostrom.data.source;

import at.renrovia.autostrom.data.source.remote.RouteListEntity;
import at.renrovia.autostrom.data.source.remote.SearchLocationEntity;
import at.renrovia.autostrom.data.source.remote.SearchLocationListEntity;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

/**
 * Place search and routes for the map.
 */
public interface MapsDataSource {

    /**
     * Places whose name or address match the query, without their position.
     */
    void searchLocation(String searchQuery, AutocompleteSessionToken sessionToken,
                        OnResult<SearchLocationListEntity> callback);

    /**
     * One place of a search, with its position.
     */
    void fetchSearchedLocation(String placeId, AutocompleteSessionToken sessionToken,
                               OnResult<SearchLocationEntity> callback);

    /**
     * Routes between two positions, each given as "latitude,longitude".
     */
    void loadRoute(String latLongStart, String latLongEnd, String travelMode,
                   OnResult<RouteListEntity> callback);

    interface OnResult<T> {
        void onSuccess(T result);

        void onError(String errorMessage);
    }
}
