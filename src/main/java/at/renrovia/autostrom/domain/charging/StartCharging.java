/*
 * Asks the application-wide repository to start charging with the request's contract id, pin and
 * EVSE id, and turns its single result object into a response. The repository answers through a
 * callback. Inside it a fresh ResponseValues is filled and passed to one of the use case
 * callback's two methods. Success carries the charging result, and failure carries the error code
 * and message.
 */
package at.renrovia.autostrom.domain.charging;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.data.Repository;
import at.renrovia.mobilitydatasource.domain.ChargingResultItem;

import com.melvitra.support.domain.UseCase;

/**
 * Starts a charging session with a contract at an EVSE; the result holds the new session id.
 */
public class StartCharging
        extends UseCase<StartCharging.RequestValues, StartCharging.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        // The repository is looked up from the application singleton on each execution rather than
        // held in a field.
        final Repository repository = ETFMobilityApplication.get().repository();
        repository.startCharging(
                requestValues.contractId,
                requestValues.pin,
                requestValues.evseId,
                result -> {
                    // A new response for each result keeps values from earlier calls out. On
                    // success errorCode stays 0 and errorMessage stays null. On failure
                    // chargingResultItem stays null.
                    ResponseValues responseValues = new ResponseValues();
                    if (result.success()) {
                        responseValues.chargingResultItem = result.result();
                        getUseCaseCallback().onSuccess(responseValues);
                    } else {
                        responseValues.errorCode = result.errorCode();
                        responseValues.errorMessage = result.errorMessage();
                        getUseCaseCallback().onError(responseValues);
                    }
                }
        );
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private ChargingResultItem chargingResultItem;
        private int errorCode;
        private String errorMessage;

        public ChargingResultItem chargingResultItem() {
            return chargingResultItem;
        }

        public int errorCode() {
            return errorCode;
        }

        public String errorMessage() {
            return errorMessage;
        }
    }

    /**
     * Immutable holder whose three strings are forwarded in the order they are stored: contract,
     * pin, EVSE. All three share a type, so a swapped argument compiles without warning.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private final String contractId;
        private final String pin;
        private final String evseId;

        public RequestValues(String contractId, String pin, String evseId) {
            this.contractId = contractId;
            this.pin = pin;
            this.evseId = evseId;
        }
    }
}
