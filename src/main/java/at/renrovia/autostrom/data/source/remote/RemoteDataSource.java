/*
 * Implements the map's place search and route lookup over HTTP by building one Retrofit client in
 * the constructor and turning each MapsDataSource call into an asynchronous GET. Each public
 * method enqueues its call and wraps the caller's OnResult in a ResultCallback, which maps
 * Retrofit's outcome onto exactly one of onSuccess or onError. The session token is sent as its
 * toString() text.
 */
package at.renrovia.autostrom.data.source.remote;

import android.content.Context;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.data.source.MapsDataSource;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Place search and routes over HTTP at R.string.places_webservice_url. Endpoints (all GET, JSON):
 * <ul>
 * <li>place/autocomplete?input=QUERY&amp;sessiontoken=TOKEN gives
 * {"predictions": [{"placeId": "..", "name": ".."}]}</li>
 * <li>place/details?placeId=ID&amp;sessiontoken=TOKEN gives
 * {"placeId": "..", "name": "..", "latitude": 48.3, "longitude": 14.29}</li>
 * <li>route?origin=LAT,LNG&amp;destination=LAT,LNG&amp;mode=MODE gives
 * {"routes": [{"waypoints": [{"latitude": 48.3, "longitude": 14.29}, ..]}]}</li>
 * </ul>
 * Any status other than 2xx, or no answer, is reported through OnResult.onError.
 */
public class RemoteDataSource implements MapsDataSource {

    /**
     * Built once in the constructor and shared by all three requests.
     */
    private final PlacesApi api;

    /**
     * Retrofit rejects a base URL whose path does not end in "/", and relative paths such as
     * "place/autocomplete" are resolved against it, so the resource string must keep that trailing
     * slash.
     */
    public RemoteDataSource(Context context) {
        api = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.places_webservice_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PlacesApi.class);
    }

    @Override
    public void searchLocation(String searchQuery, AutocompleteSessionToken sessionToken,
                               OnResult<SearchLocationListEntity> callback) {
        // enqueue returns at once and the callback runs later, on the main thread on Android; a
        // null sessionToken throws NullPointerException here, before any request is sent.
        api.searchLocation(searchQuery, sessionToken.toString()).enqueue(new ResultCallback<>(callback));
    }

    @Override
    public void fetchSearchedLocation(String placeId, AutocompleteSessionToken sessionToken,
                                      OnResult<SearchLocationEntity> callback) {
        api.fetchSearchedLocation(placeId, sessionToken.toString()).enqueue(new ResultCallback<>(callback));
    }

    @Override
    public void loadRoute(String latLongStart, String latLongEnd, String travelMode,
                          OnResult<RouteListEntity> callback) {
        // Start, end and travel mode go out unchanged as origin, destination and mode, with no
        // format check.
        api.loadRoute(latLongStart, latLongEnd, travelMode).enqueue(new ResultCallback<>(callback));
    }

    private interface PlacesApi {

        @GET("place/autocomplete")
        Call<SearchLocationListEntity> searchLocation(@Query("input") String input,
                                                      @Query("sessiontoken") String sessionToken);

        @GET("place/details")
        Call<SearchLocationEntity> fetchSearchedLocation(@Query("placeId") String placeId,
                                                         @Query("sessiontoken") String sessionToken);

        @GET("route")
        Call<RouteListEntity> loadRoute(@Query("origin") String origin,
                                        @Query("destination") String destination,
                                        @Query("mode") String mode);
    }

    private static class ResultCallback<T> implements Callback<T> {

        private final OnResult<T> onResult;

        ResultCallback(OnResult<T> onResult) {
            this.onResult = onResult;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // A 2xx reply with an empty body, such as 204, counts as an error, so onSuccess never
            // receives null.
            if (response.isSuccessful() && response.body() != null) {
                onResult.onSuccess(response.body());
            } else {
                // A 404 with reason "Not Found" gives "404 Not Found"; the reason text may be
                // empty, which gives "404 ".
                onResult.onError(response.code() + " " + response.message());
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Network errors, timeouts and body parsing failures arrive here; getMessage() can be
            // null, so onError may receive null.
            onResult.onError(t.getMessage());
        }
    }
}
