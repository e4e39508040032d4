/*
 * Sends a UserModel that holds only the email to the repository's resetPassword and reports
 * success or failure through the use case callback, each time with an empty ResponseValues.
 */
package at.renrovia.autostrom.domain.account;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.generated.api.data.UserModel;

import com.melvitra.support.domain.UseCase;

/**
 * Asks the ETF service to mail a link that sets a new password.
 */
public class ResetPasswordETF extends UseCase<ResetPasswordETF.RequestValues, ResetPasswordETF.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        ETFMobilityApplication.get().repository().resetPassword(
                new UserModel(requestValues.email, null, null, null, null), info -> {
                    if (info.isSuccessful()) {
                        getUseCaseCallback().onSuccess(new ResponseValues());
                    } else {
                        // No status or message is passed on, so callers learn only that the
                        // request failed.
                        getUseCaseCallback().onError(new ResponseValues());
                    }
                });
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
    }

    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * Not checked for null or format before it is sent.
         */
        private final String email;

        public RequestValues(String email) {
            this.email = email;
        }
    }
}
