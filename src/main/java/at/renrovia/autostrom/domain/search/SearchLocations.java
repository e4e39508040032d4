/*
 * Sends a text query and an autocomplete session token to the repository's place search and
 * returns the predictions found. The repository answers through MapsDataSource.OnResult, which has
 * separate success and error methods. Success copies the predictions into the response's own list,
 * and error records only a message. FetchSearchedLocation takes the same session token type, so a
 * search followed by a fetch can share one token.
 */
package at.renrovia.autostrom.domain.search;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.data.source.MapsDataSource;
import at.renrovia.autostrom.data.source.remote.SearchLocationEntity;
import at.renrovia.autostrom.data.source.remote.SearchLocationListEntity;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.melvitra.support.domain.UseCase;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches places by text, without their positions.
 */
public class SearchLocations
        extends UseCase<SearchLocations.RequestValues, SearchLocations.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        ETFMobilityApplication.get().repository().searchLocation(requestValues.query,
                requestValues.sessionToken, new MapsDataSource.OnResult<SearchLocationListEntity>() {
                    @Override
                    public void onSuccess(SearchLocationListEntity result) {
                        ResponseValues responseValues = new ResponseValues();
                        // The predictions are copied into the response's own list. An empty
                        // prediction list gives an empty but non-null locations().
                        responseValues.locations.addAll(result.predictions());
                        getUseCaseCallback().onSuccess(responseValues);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        ResponseValues responseValues = new ResponseValues();
                        // On error locations() is also an empty list, not null. Only the callback
                        // that fired tells a failure from an empty search.
                        responseValues.errorMessage = errorMessage;
                        getUseCaseCallback().onError(responseValues);
                    }
                });
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private final List<SearchLocationEntity> locations = new ArrayList<>();
        private String errorMessage;

        public List<SearchLocationEntity> locations() {
            return locations;
        }

        public String errorMessage() {
            return errorMessage;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * The query is forwarded unchanged. This class does not trim it or skip empty strings.
         */
        private final String query;
        private final AutocompleteSessionToken sessionToken;

        public RequestValues(String query, AutocompleteSessionToken sessionToken) {
            this.query = query;
            this.sessionToken = sessionToken;
        }
    }
}
