/*
 * A use case that turns an EVSE ID into a station ID by asking the application repository, then
 * reports the outcome through the use-case callback. The callback is invoked inside the
 * repository's lambda, so the result arrives when the repository answers. Success needs both a
 * successful load and a non-empty station ID.
 */
package at.renrovia.autostrom.domain.charging;

import android.text.TextUtils;

import at.renrovia.autostrom.application.ETFMobilityApplication;

import com.melvitra.support.domain.UseCase;

public class GetStationIdByEvseId extends UseCase<GetStationIdByEvseId.RequestValues, GetStationIdByEvseId.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        ETFMobilityApplication.get().repository().getStationIdByEvseId(requestValues.evseId, (stationId, loadResult) -> {
            ResponseValues responseValues = new ResponseValues();
            // A successful load whose station ID is null or "" is still reported as an error. In
            // that case it carries the load's HTTP status code and message.
            if (loadResult.isSuccessful() && !TextUtils.isEmpty(stationId)) {
                responseValues.stationId = stationId;
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                responseValues.errorCode = loadResult.httpStatusCode();
                responseValues.errorMessage = loadResult.errorMessage();
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    /**
     * Only the fields for the reported outcome are set. On success errorCode stays 0 and
     * errorMessage null; on error stationId stays null.
     */
    public static final class ResponseValues implements UseCase.ResponseValues {

        private String stationId;
        private int errorCode;
        private String errorMessage;

        public String stationId() {
            return stationId;
        }

        public int errorCode() {
            return errorCode;
        }

        public String errorMessage() {
            return errorMessage;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final String evseId;

        public RequestValues(String evseId) {
            this.evseId = evseId;
        }

    }
}
