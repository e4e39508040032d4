/*
 * Hands identification and password to the repository's mobility login and forwards the outcome as
 * ResponseValues to the use case callback. Unlike the ETF use cases, the repository answers with
 * one result object that carries success(), result(), errorCode() and errorMessage(), instead of
 * an item plus a status object.
 */
package at.renrovia.autostrom.domain.account;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.data.Repository;
import at.renrovia.mobilitydatasource.domain.IssLoginItem;

import com.melvitra.support.domain.UseCase;

/**
 * Logs in to the mobility service with a contract identification or user name and its password.
 */
public class LoginMobility extends UseCase<LoginMobility.RequestValues, LoginMobility.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final Repository repository = ETFMobilityApplication.get().repository();
        // The callback receives a single result; neither identification nor password is checked
        // before the call.
        repository.mobilityLogin(requestValues.identification, requestValues.password, result -> {
            ResponseValues responseValues = new ResponseValues();
            if (result.success()) {
                // Only this field is set on success, so errorCode stays 0 and errorMessage null.
                responseValues.issLoginItem = result.result();
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                // On failure issLoginItem stays null; the code is whatever result.errorCode()
                // reports.
                responseValues.errorCode = result.errorCode();
                responseValues.errorMessage = result.errorMessage();
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private IssLoginItem issLoginItem;
        private int errorCode;
        private String errorMessage;

        public IssLoginItem issLoginItem() {
            return issLoginItem;
        }

        public int errorCode() {
            return errorCode;
        }

        public String errorMessage() {
            return errorMessage;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * Either a contract identification or a user name; both are passed on unchanged.
         */
        private final String identification;
        private final String password;

        public RequestValues(String identification, String password) {
            this.identification = identification;
            this.password = password;
        }
    }
}
