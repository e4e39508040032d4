/*
 * Asks the repository to end the session and reports the outcome through the use case callback.
 * The status code and message are copied on both outcomes, so callers can read them whichever
 * callback fires.
 */
package at.renrovia.autostrom.domain.account;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.data.Repository;

import com.melvitra.support.domain.UseCase;

/**
 * Ends the mobility session, or keeps only its added contracts; the repository puts in the
 * session's credentials.
 */
public class Logout extends UseCase<Logout.RequestValues, Logout.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final Repository repository = ETFMobilityApplication.get().repository();
        repository.logout(null, null, info -> {
            ResponseValues responseValues = new ResponseValues();
            // Both fields are filled before the branch, so even onSuccess carries the HTTP status,
            // for example 200, along with whatever errorMessage() returns.
            responseValues.errorCode = info.httpStatusCode();
            responseValues.errorMessage = info.errorMessage();
            if (info.isSuccessful()) {
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        /**
         * Holds the HTTP status on success too, not only on failure.
         */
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
    }
}
