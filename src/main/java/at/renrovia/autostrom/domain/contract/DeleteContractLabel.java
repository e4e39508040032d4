/*
 * A use case that removes one label from a contract through the repository, passing the contract
 * ID, PIN and the label to delete. The callback receives a response built inside the repository's
 * result lambda. Unlike most use cases here, the response carries the result's code and message on
 * both success and failure. Only result.success() chooses which callback method runs.
 */
package at.renrovia.autostrom.domain.contract;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.mobilitydatasource.MobilityRepository;

import com.melvitra.support.domain.UseCase;

public class DeleteContractLabel
        extends UseCase<DeleteContractLabel.RequestValues, DeleteContractLabel.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final MobilityRepository contractRepository = ETFMobilityApplication.get().repository();
        contractRepository.deleteContractLabel(
                requestValues.contractId,
                requestValues.pin,
                requestValues.labelToDelete,
                result-> {
                    ResponseValues responseValues = new ResponseValues();
                    // The code and message are copied before the branch. So onSuccess also
                    // receives whatever errorCode and errorMessage the result reports.
                    responseValues.responseCode = result.errorCode();
                    responseValues.responseMessage = result.errorMessage();
                    if (result.success()) {
                        getUseCaseCallback().onSuccess(responseValues);
                    } else {
                        getUseCaseCallback().onError(responseValues);
                    }
                }
        );
    }

    /**
     * The fields are set from every result, so a caller may read responseCode even after a
     * success.
     */
    public static final class ResponseValues implements UseCase.ResponseValues {
        private int responseCode;
        private String responseMessage;

        public int responseCode() {
            return responseCode;
        }

        public String responseMessage() {
            return responseMessage;
        }
    }

    /**
     * The label to delete is passed as given, with no check for null or empty.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        private final String contractId;
        private final String pin;
        private final String labelToDelete;

        public RequestValues(String contractId, String pin, String labelToDelete) {
            this.contractId = contractId;
            this.pin = pin;
            this.labelToDelete = labelToDelete;
        }
    }
}
