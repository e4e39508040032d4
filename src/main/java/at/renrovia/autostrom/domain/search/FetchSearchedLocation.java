/*
 * Looks up one place by its id within an autocomplete session and returns it as a
 * SearchLocationEntity. Unlike the repository callbacks that use a call info,
 * MapsDataSource.OnResult splits the outcome into separate onSuccess and onError methods. Each
 * method builds its own ResponseValues before calling the matching use case callback. The error
 * side carries only a message, with no numeric code.
 */
package at.renrovia.autostrom.domain.search;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.data.source.MapsDataSource;
import at.renrovia.autostrom.data.source.remote.SearchLocationEntity;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.melvitra.support.domain.UseCase;

/**
 * Fetches one place of a search with its position, ending the search session.
 */
public class FetchSearchedLocation
        extends UseCase<FetchSearchedLocation.RequestValues, FetchSearchedLocation.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        ETFMobilityApplication.get().repository().fetchSearchedLocation(requestValues.placeId,
                requestValues.sessionToken, new MapsDataSource.OnResult<SearchLocationEntity>() {
                    @Override
                    public void onSuccess(SearchLocationEntity result) {
                        ResponseValues responseValues = new ResponseValues();
                        // On success errorMessage stays null.
                        responseValues.location = result;
                        getUseCaseCallback().onSuccess(responseValues);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        ResponseValues responseValues = new ResponseValues();
                        // On error location stays null, so location() cannot tell a failure from a
                        // missing place.
                        responseValues.errorMessage = errorMessage;
                        getUseCaseCallback().onError(responseValues);
                    }
                });
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private SearchLocationEntity location;
        private String errorMessage;

        public SearchLocationEntity location() {
            return location;
        }

        public String errorMessage() {
            return errorMessage;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final String placeId;
        /**
         * Kept as given, with no check for null.
         */
        private final AutocompleteSessionToken sessionToken;

        public RequestValues(String placeId, AutocompleteSessionToken sessionToken) {
            this.placeId = placeId;
            this.sessionToken = sessionToken;
        }
    }
}
