/*
 * Fetches one charging station by its id from the repository and reports it through the use case
 * callback. On failure it reports the call info's HTTP status and message instead. The first two
 * repository arguments are null, and only the station id comes from the request.
 */
package at.renrovia.autostrom.domain.charging_station;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.data.Repository;
import at.renrovia.etfdatasource.domain.ChargingStationItem;

import com.melvitra.support.domain.UseCase;

/**
 * Loads the detail of one charging station by its id.
 */
public class LoadStationDetail
        extends UseCase<LoadStationDetail.RequestValues, LoadStationDetail.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final Repository repository = ETFMobilityApplication.get().repository();
        repository.getDetailOfChargingStation(null, null, requestValues.stationId, (item, info) -> {
            ResponseValues responseValues = new ResponseValues();
            if (info.isSuccessful()) {
                // The item is stored as given, and success is decided by the info alone. Unlike
                // LoadFilter, no null check is made on the item here.
                responseValues.chargingStation = item;
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                responseValues.errorCode = info.httpStatusCode();
                responseValues.errorMessage = info.errorMessage();
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        /**
         * Unlike the other fields this one is public and has no accessor, so callers read it
         * directly. It stays null on the error path.
         */
        public ChargingStationItem chargingStation;
        private int errorCode;
        private String errorMessage;

        public int errorCode() {
            return errorCode;
        }

        public String errorMessage() {
            return errorMessage;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final String stationId;

        public RequestValues(String stationId) {
            this.stationId = stationId;
        }
    }
}
