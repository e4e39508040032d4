/*
 * Wraps email and password in a UserModel, hands it to the repository's ETF login and reports
 * either the returned auth item or the HTTP status and message through the use case callback. The
 * lambda runs once per reply and builds a new ResponseValues each time.
 */
package at.renrovia.autostrom.domain.account;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.data.Repository;
import at.renrovia.etfdatasource.domain.UserAuthItem;
import at.renrovia.generated.api.data.UserModel;

import com.melvitra.support.domain.UseCase;

/**
 * Logs in to the ETF service with email and password; the repository keeps the session.
 */
public class LoginETF extends UseCase<LoginETF.RequestValues, LoginETF.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final Repository repository = ETFMobilityApplication.get().repository();
        // UserModel's last three arguments are null; RegisterETF shows them to be first name, last
        // name and phone, which login does not need.
        repository.loginETF(new UserModel(requestValues.email, requestValues.password, null, null, null),
                (item, info) -> {
                    ResponseValues responseValues = new ResponseValues();
                    // Success sets only userAuthItem, failure only errorCode and errorMessage, so
                    // errorCode is 0 after success and userAuthItem is null after failure.
                    if (info.isSuccessful()) {
                        responseValues.userAuthItem = item;
                        getUseCaseCallback().onSuccess(responseValues);
                    } else {
                        // The code comes from httpStatusCode(), so a rejected password shows as
                        // whatever status the service sends, for example 401.
                        responseValues.errorCode = info.httpStatusCode();
                        responseValues.errorMessage = info.errorMessage();
                        getUseCaseCallback().onError(responseValues);
                    }
                });
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private UserAuthItem userAuthItem;
        private int errorCode;
        private String errorMessage;

        public UserAuthItem userAuthItem() {
            return userAuthItem;
        }

        public int errorCode() {
            return errorCode;
        }

        public String errorMessage() {
            return errorMessage;
        }
    }

    /**
     * The enclosing class reads these private fields directly, which Java permits for nested
     * classes; null or empty values are not checked here and go into the request as given.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private final String email;
        private final String password;

        public RequestValues(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }
}
