/*
 * Asks the application's repository for the user's profile and turns its reply into a
 * ResponseValues for the use case callback. On success only the user item is set; on failure only
 * the HTTP status and message, so callers must go by which callback fired rather than by the field
 * values.
 */
package at.renrovia.autostrom.domain.account;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.data.Repository;
import at.renrovia.etfdatasource.domain.UserItem;

import com.melvitra.support.domain.UseCase;

/**
 * Loads the ETF profile of the logged-in user; the repository puts in the session's credentials.
 */
public class GetProfileETF extends UseCase<GetProfileETF.RequestValues, GetProfileETF.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final Repository repository = ETFMobilityApplication.get().repository();
        // The lambda gets the returned item and a status object, and builds a fresh ResponseValues
        // for each reply.
        repository.getETFProfile(null, null, (item, info) -> {
            ResponseValues responseValues = new ResponseValues();
            if (info.isSuccessful()) {
                responseValues.userItem = item;
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                // After a failure userItem stays null and errorCode holds the HTTP status, for
                // example 401.
                responseValues.errorCode = info.httpStatusCode();
                responseValues.errorMessage = info.errorMessage();
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        /**
         * Set only on success; null when onError fired.
         */
        private UserItem userItem;
        /**
         * Stays 0 after success, since it is only set in the error branch.
         */
        private int errorCode;
        private String errorMessage;

        public UserItem getUserItem() {
            return userItem;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
    }
}
