/*
 * Loads the charging stations for a map area and reports the outcome through the use case
 * callback. It passes the request's centre, four edges and optional filter to the repository. The
 * repository callback supplies a list plus a call-info object, and only the info's success flag
 * picks the branch. On success the stations are copied into the response's own list. On failure
 * the info's HTTP status code and message are copied instead.
 */
package at.renrovia.autostrom.domain.charging_station;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.data.Repository;
import at.renrovia.etfdatasource.domain.ChargingStationItem;
import at.renrovia.etfdatasource.domain.FilterItem;

import com.melvitra.support.domain.UseCase;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the charging stations inside a bounding box that match the filter (null for none).
 */
public class LoadChargingStations
        extends UseCase<LoadChargingStations.RequestValues, LoadChargingStations.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final Repository repository = ETFMobilityApplication.get().repository();
        // The first two repository arguments are always null here. The rest follow the request
        // fields in the order latitude, longitude, north, south, east and west, then the filter.
        repository.getListOfChargingStations(null, null, requestValues.latitude,
                requestValues.longitude, requestValues.north, requestValues.south,
                requestValues.east, requestValues.west, requestValues.filter, (list, info) -> {
                    ResponseValues responseValues = new ResponseValues();
                    if (info.isSuccessful()) {
                        // addAll copies the stations into the response's list, so the response
                        // does not share the repository's list object. A successful call with no
                        // stations yields an empty list, not null.
                        responseValues.chargingStations.addAll(list);
                        getUseCaseCallback().onSuccess(responseValues);
                    } else {
                        // On this path chargingStations() is an empty list too. Callers must go by
                        // which callback fired, not by the list.
                        responseValues.errorCode = info.httpStatusCode();
                        responseValues.errorMessage = info.errorMessage();
                        getUseCaseCallback().onError(responseValues);
                    }
                });
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private final List<ChargingStationItem> chargingStations = new ArrayList<>();
        private int errorCode;
        private String errorMessage;

        public List<ChargingStationItem> chargingStations() {
            return chargingStations;
        }

        public int errorCode() {
            return errorCode;
        }

        public String errorMessage() {
            return errorMessage;
        }
    }

    /**
     * The box's centre and its edges in degrees.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * Boxed Double values let a caller leave a coordinate null. Every value is passed on to
         * the repository unchanged.
         */
        private final Double latitude;
        private final Double longitude;
        private final Double north;
        private final Double south;
        private final Double east;
        private final Double west;
        private final FilterItem filter;

        public RequestValues(Double latitude, Double longitude, Double north, Double south,
                             Double east, Double west, FilterItem filter) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.north = north;
            this.south = south;
            this.east = east;
            this.west = west;
            this.filter = filter;
        }
    }
}
