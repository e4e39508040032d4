/*
 * Asks the repository for the contract list, which takes no input, and hands the list or the error
 * details to the use case callback. The empty RequestValues type is there only to fill the UseCase
 * generics, so callers pass an instance with no fields.
 */
package at.renrovia.autostrom.domain.contract;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.data.Repository;
import at.renrovia.mobilitydatasource.domain.ContractItem;

import com.melvitra.support.domain.UseCase;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the contracts of the session: the user's own without the deleted ones, then the added ones.
 */
public class LoadContracts
        extends UseCase<LoadContracts.RequestValues, LoadContracts.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final Repository repository = ETFMobilityApplication.get().repository();
        repository.getContracts(result -> {
            ResponseValues responseValues = new ResponseValues();
            if (result.success()) {
                // This uses listResult() rather than result(). The entries are copied into the
                // response's own list, so a failed call leaves contracts() empty rather than null.
                responseValues.contracts.addAll(result.listResult());
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                responseValues.errorCode = result.errorCode();
                responseValues.errorMessage = result.errorMessage();
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private final List<ContractItem> contracts = new ArrayList<>();
        /**
         * On success this stays 0 and errorMessage stays null.
         */
        private int errorCode;
        private String errorMessage;

        public List<ContractItem> contracts() {
            return contracts;
        }

        public int errorCode() {
            return errorCode;
        }

        public String errorMessage() {
            return errorMessage;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
    }
}
