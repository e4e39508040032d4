/*
 * A use case that asks the repository to stop a charging session and forwards the outcome to the
 * use-case callback. The request carries the EVSE, session, contract and PIN values, which go to
 * the repository unchanged. The repository's result lambda decides whether onSuccess or onError is
 * called, and it fills only the matching fields of a new response.
 */
package at.renrovia.autostrom.domain.charging;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.mobilitydatasource.MobilityRepository;
import at.renrovia.mobilitydatasource.domain.ChargingResultItem;

import com.melvitra.support.domain.UseCase;

public class StopCharging
        extends UseCase<StopCharging.RequestValues, StopCharging.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        // The repository is fetched from the application object each time the use case runs.
        final MobilityRepository dataSource = ETFMobilityApplication.get().repository();
        // The arguments are passed in the order EVSE, session, contract, PIN. None of them is
        // checked for null here.
        dataSource.stopCharging(
                requestValues.evseId,
                requestValues.sessionId,
                requestValues.contractId,
                requestValues.pin,
                result -> {
                    ResponseValues responseValues = new ResponseValues();
                    // On success only the result item is copied; on failure only the code and
                    // message. The other fields keep their defaults of 0 or null.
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

    /**
     * Holds the outcome the callback receives. Which fields are meaningful depends on whether
     * onSuccess or onError was called.
     */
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
     * Immutable inputs. All four values are fixed at construction and read only by executeUseCase.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private final String evseId;
        private final String sessionId;
        private final String contractId;
        private final String pin;

        public RequestValues(String evseId, String sessionId, String contractId, String pin) {
            this.evseId = evseId;
            this.sessionId = sessionId;
            this.contractId = contractId;
            this.pin = pin;
        }
    }
}
