/*
 * A use case that sets a contract label. It either replaces an existing label or adds a new one,
 * depending on whether a current label was supplied. Either repository call reports back through a
 * lambda that copies the result's code and message into one shared response. The lambda then calls
 * onSuccess or onError based on result.success().
 */
package at.renrovia.autostrom.domain.contract;

import android.text.TextUtils;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.mobilitydatasource.MobilityRepository;

import com.melvitra.support.domain.UseCase;

public class RenameContract
        extends UseCase<RenameContract.RequestValues, RenameContract.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        // A single response object is created before the branch and captured by whichever lambda
        // runs.
        ResponseValues responseValues = new ResponseValues();
        // TextUtils.isEmpty treats both null and "" as empty. For example, currentLabel "Home"
        // with newLabel "Work" calls updateContractLabel(id, pin, "Home", "Work"). A currentLabel
        // of "" calls addContractLabel(id, pin, "Work").
        if (!TextUtils.isEmpty(requestValues.currentLabel)) {
            final MobilityRepository contractRepository = ETFMobilityApplication.get().repository();
            contractRepository.updateContractLabel(
                    requestValues.contractId,
                    requestValues.pin,
                    requestValues.currentLabel,
                    requestValues.newLabel,
                    result-> {
                        // The code and message are copied on both outcomes, so onSuccess also
                        // carries them.
                        responseValues.responseCode = result.errorCode();
                        responseValues.responseMessage = result.errorMessage();
                        if (result.success()) {
                            getUseCaseCallback().onSuccess(responseValues);
                        } else {
                            getUseCaseCallback().onError(responseValues);
                        }
                    }
            );
        } else {
            final MobilityRepository contractRepository = ETFMobilityApplication.get().repository();
            contractRepository.addContractLabel(
                    requestValues.contractId,
                    requestValues.pin,
                    requestValues.newLabel,
                    result-> {
                        // The add path fills the response the same way as the update path, so
                        // callers cannot tell from the response which repository call ran.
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
    }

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
     * The constructor takes newLabel before currentLabel. Swapping the two would rename the wrong
     * label, or add the old label instead of the new one.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        private final String contractId;
        private final String pin;
        private final String newLabel;
        private final String currentLabel;

        public RequestValues(String contractId, String pin, String newLabel, String currentLabel) {
            this.contractId = contractId;
            this.pin = pin;
            this.newLabel = newLabel;
            this.currentLabel = currentLabel;
        }
    }
}
