/*
 * Sends a contract id and pin to the repository's addContract and maps its single result object to
 * the use case callback. Success carries the ContractDataValidItem, and failure carries the error
 * code and message. A new ResponseValues is built inside the repository callback, so nothing is
 * kept between executions.
 */
package at.renrovia.autostrom.domain.contract;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.data.Repository;
import at.renrovia.mobilitydatasource.domain.ContractDataValidItem;

import com.melvitra.support.domain.UseCase;

/**
 * Adds a contract by id and pin; the repository checks it with the service and keeps it.
 */
public class AddContract
        extends UseCase<AddContract.RequestValues, AddContract.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final Repository repository = ETFMobilityApplication.get().repository();
        repository.addContract(requestValues.contractId, requestValues.pin, result -> {
            ResponseValues responseValues = new ResponseValues();
            // Only result.success() decides the branch. On success errorCode remains 0 and
            // errorMessage remains null.
            if (result.success()) {
                responseValues.contractDataValidItem = result.result();
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                responseValues.errorCode = result.errorCode();
                responseValues.errorMessage = result.errorMessage();
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        /**
         * Null on the error path.
         */
        private ContractDataValidItem contractDataValidItem;
        private int errorCode;
        private String errorMessage;

        public ContractDataValidItem contractDataValidItem() {
            return contractDataValidItem;
        }

        public int errorCode() {
            return errorCode;
        }

        public String errorMessage() {
            return errorMessage;
        }
    }

    /**
     * Both values are final and set only by the constructor. They are forwarded to the repository
     * in the same order, contract id then pin.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private final String contractId;
        private final String pin;

        public RequestValues(String contractId, String pin) {
            this.contractId = contractId;
            this.pin = pin;
        }
    }
}
