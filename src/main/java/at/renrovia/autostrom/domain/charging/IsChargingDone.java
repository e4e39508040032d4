/*
 * Asks the repository whether a charging data record exists for a session id and reports its
 * cdrFound flag as chargingDone. A false answer on success means no record yet, which is not the
 * same as onError, where the request itself failed.
 */
package at.renrovia.autostrom.domain.charging;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.data.Repository;

import com.melvitra.support.domain.UseCase;

/**
 * Asks whether a charging data record exists for the session, which means the charging is done.
 */
public class IsChargingDone
        extends UseCase<IsChargingDone.RequestValues, IsChargingDone.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final Repository repository = ETFMobilityApplication.get().repository();
        // The callback receives a single result object carrying success(), result(), errorCode()
        // and errorMessage().
        repository.cdrForSessionExists(requestValues.sessionId, result -> {
            ResponseValues responseValues = new ResponseValues();
            if (result.success()) {
                // Assumes result() is non-null whenever success() is true; errorCode stays 0 on
                // this path.
                responseValues.chargingDone = result.result().cdrFound();
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                // chargingDone stays false here, so callers must go by which callback fired, not
                // by chargingDone alone.
                responseValues.errorCode = result.errorCode();
                responseValues.errorMessage = result.errorMessage();
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        /**
         * False both when no record exists and after an error.
         */
        private boolean chargingDone;
        private int errorCode;
        private String errorMessage;

        public boolean chargingDone() {
            return chargingDone;
        }

        public int errorCode() {
            return errorCode;
        }

        public String errorMessage() {
            return errorMessage;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * Passed to the repository unchanged, with no null check.
         */
        private final String sessionId;

        public RequestValues(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
