/*
 * Builds a UserModel from the five registration fields and hands it to the repository's
 * registerETF. The returned item is ignored; only success or failure is reported, each with an
 * empty ResponseValues.
 */
package at.renrovia.autostrom.domain.account;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.generated.api.data.UserModel;

import com.melvitra.support.domain.UseCase;

/**
 * Registers an ETF account; the user logs in afterwards.
 */
public class RegisterETF extends UseCase<RegisterETF.RequestValues, RegisterETF.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        ETFMobilityApplication.get().repository().registerETF(requestValues.user, (item, info) -> {
            if (info.isSuccessful()) {
                getUseCaseCallback().onSuccess(new ResponseValues());
            } else {
                // No status or message is passed on, so callers learn only that registration
                // failed, not why.
                getUseCaseCallback().onError(new ResponseValues());
            }
        });
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final UserModel user;

        /**
         * The UserModel is built here, so the argument order matters: email, password, first name,
         * last name, phone.
         */
        public RequestValues(String email, String password, String firstname, String lastname, String phone) {
            this.user = new UserModel(email, password, firstname, lastname, phone);
        }
    }
}
